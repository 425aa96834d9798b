/*
 * Checks how CircleProgressView clamps and draws its progress, and the ImageView saturation
 * extension. The clamped progress is read back through reflection on the view's private field.
 * Drawing is rendered into a 100 by 100 bitmap under native graphics and sampled on the ring by
 * clock angle. The saturation filter is compared entry by entry with a reference zero-saturation
 * ColorMatrix.
 */
package com.zenvitec.buzzresource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class BuzzResourceViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reflection reads the stored value directly, so renaming the field breaks this helper at run
     * time rather than at compile time.
     */
    private static int progressAfter(CircleProgressView view, int progress) throws Exception {
        view.setProgress(progress);
        Field field = CircleProgressView.class.getDeclaredField("progress");
        field.setAccessible(true);
        return field.getInt(view);
    }

    @Test
    public void circleProgressIsClampedToItsRange() throws Exception {
        CircleProgressView view = new CircleProgressView(context);
        view.setProgressSettings(10, 50);

        // With the range set to 10 to 50, values below move up to 10, values above move down to
        // 50, and values in range stay as they are.
        assertEquals(10, progressAfter(view, 10));
        assertEquals(10, progressAfter(view, 3));
        assertEquals(30, progressAfter(view, 30));
        assertEquals(50, progressAfter(view, 70));
    }

    /** The view's pixel at the given clock angle (0 at twelve, clockwise) on the ring. */
    private static int ringPixel(Bitmap drawn, double degrees) {
        double radians = Math.toRadians(degrees - 90);
        // Subtracting 90 degrees moves zero from three o'clock to twelve. Radius 48 around (50,
        // 50) keeps the sample two pixels inside the edge. For 170 degrees this picks about (58,
        // 97).
        return drawn.getPixel((int) Math.round(50 + 48 * Math.cos(radians)), (int) Math.round(50 + 48 * Math.sin(radians)));
    }

    private static Bitmap draw(CircleProgressView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleProgressDrawsItsShareOfTheRangeOnItsGuide() {
        CircleProgressView view = new CircleProgressView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.color_progress, "@android:color/black").build());
        // 60 lies halfway through the range 10 to 110, so the arc should cover 180 degrees from
        // twelve. A sample at 170 falls on the arc and one at 190 falls on the uncovered guide.
        view.setProgressSettings(10, 110);
        view.setProgress(60);

        Bitmap drawn = draw(view);

        assertEquals(Color.BLACK, ringPixel(drawn, 170));
        assertEquals(ContextCompat.getColor(context, R.color.bz_circle_progress_view_guide), ringPixel(drawn, 190));
    }

    @Test
    public void saturationFiltersTheImage() {
        ImageView image = new ImageView(context);

        ImageViewKt.setImageViewSaturation(image, 0f);

        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) image.getColorFilter()).getColorMatrix(applied);
        ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0f);
        // The 0.0001 tolerance absorbs float rounding between the two matrices.
        assertArrayEquals(grayscale.getArray(), applied.getArray(), 0.0001f);
    }
}
