/*
 * Exercises BitmapUtils cropping and photo loading under Robolectric's native graphics, so real
 * pixels can be drawn and read back. A three-band test image shows by colour which part each crop
 * kept. Temporary PNG and JPEG files, one tagged with an EXIF quarter turn, feed
 * rotateCropScaledown to check the size it returns.
 */
package com.brimevel.screenstash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    /** 100x300: red top third, green middle, blue bottom. */
    private static Bitmap bands() {
        Bitmap bitmap = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            paint.setColor(colors[i]);
            // Band i covers rows i*100 to (i+1)*100, so red ends at row 100 and blue starts at row
            // 200.
            canvas.drawRect(0, i * 100, 100, (i + 1) * 100, paint);
        }
        return bitmap;
    }

    @Test
    public void cropAnchorsTheKeptPart() {
        // Each crop is 50 by 50 from the 100 by 300 image, sampled at (25, 25). A top crop stays
        // in red. A centre crop starts at row 125 and lands in green. A bottom crop starts at row
        // 250 and lands in blue.
        assertEquals(Color.RED, BitmapUtils.topCrop(bands(), 50, 50).getPixel(25, 25));
        assertEquals(Color.GREEN, BitmapUtils.centerCrop(bands(), 50, 50).getPixel(25, 25));
        assertEquals(Color.BLUE, BitmapUtils.bottomCrop(bands(), 50, 50).getPixel(25, 25));
        assertEquals(50, BitmapUtils.centerCrop(bands(), 50, 50).getWidth());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anchorOutsideZeroToOneThrows() {
        // The last anchor, 1.5, lies outside 0 to 1, and the test expects that to throw.
        BitmapUtils.crop(bands(), 50, 50, 0.5f, 1.5f);
    }

    @Test
    public void sameSizeReturnsTheSource() {
        Bitmap source = bands();
        // Asking for the source's own size is expected to hand back the same object.
        assertSame(source, BitmapUtils.centerCrop(source, 100, 300));
    }

    private static String write(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An empty ARGB bitmap is enough, since only the file's dimensions are asserted.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A camera shot stored sideways: a JPEG whose EXIF asks for a quarter turn. */
    private static String writeSideways(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // ORIENTATION_ROTATE_90 asks readers to turn the stored pixels a quarter turn, so width
        // and height swap when the file is shown.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return file.getPath();
    }

    @Test
    public void rotateCropScaledownCropsToTheRatioAndCapsTheWidth() throws Exception {
        // 2000 by 1000 at a 1080:1920 ratio keeps the full height, giving 1000 * 1080 / 1920 =
        // 562.5, cut to 562. 2400 by 2000 crops to 1125 by 2000 and is then scaled to 1080 by
        // 1920. A 2000 square at 500:500 comes out 1080 by 1080, so the width cap is 1080 whatever
        // target size is passed.
        Bitmap cropped = BitmapUtils.rotateCropScaledown(write(2000, 1000), 1080, 1920);
        assertEquals(562, cropped.getWidth());
        assertEquals(1000, cropped.getHeight());

        Bitmap capped = BitmapUtils.rotateCropScaledown(write(2400, 2000), 1080, 1920);
        assertEquals(1080, capped.getWidth());
        assertEquals(1920, capped.getHeight());

        Bitmap square = BitmapUtils.rotateCropScaledown(write(2000, 2000), 500, 500);
        assertEquals(1080, square.getWidth());
        assertEquals(1080, square.getHeight());
    }

    @Test
    public void rotateCropScaledownKeepsTheRatioAfterTheQuarterTurn() throws Exception {
        // After the turn, 2000 by 1000 reads as 1000 by 2000. Keeping the width gives 1000 * 1920
        // / 1080 = 1777.7, cut to 1777, which fits in 2000. No scaling follows, since 1000 is
        // under 1080.
        Bitmap portrait = BitmapUtils.rotateCropScaledown(writeSideways(2000, 1000), 1080, 1920);

        assertEquals(1000, portrait.getWidth());
        assertEquals(1777, portrait.getHeight());
    }

    @Test
    public void rotateCropScaledownGivesNullForAFileThatIsNoImage() throws Exception {
        File text = File.createTempFile("note", ".txt");
        Files.writeString(text.toPath(), "not an image");

        // A readable file that does not decode as an image gives null rather than an exception.
        assertNull(BitmapUtils.rotateCropScaledown(text.getPath(), 1080, 1920));
    }
}
