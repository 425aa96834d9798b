package com.brimevel.screenstash.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

import timber.log.Timber;

public abstract class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Center, top and bottom crops differ only in the vertical anchor passed to crop.
     */
    public static Bitmap centerCrop(Bitmap src, int dstWidth, int dstHeight) {
        return crop(src, dstWidth, dstHeight, 0.5f, 0.5f);
    }

    public static Bitmap topCrop(Bitmap src, int dstWidth, int dstHeight) {
        return crop(src, dstWidth, dstHeight, 0.5f, 0f);
    }

    public static Bitmap bottomCrop(Bitmap src, int dstWidth, int dstHeight) {
        return crop(src, dstWidth, dstHeight, 0.5f, 1f);
    }
    /**
     * Crop given bitmap by height and width and preserve the scaling ratio.
     * @param src bitmap to process.
     * @param dstWidth desired width of result.
     * @param dstHeight desired height of result.
     * @param horizontalCenterPercent 0.0f to align horizontally left, 1.0f to align right, 0.5f
     *                                align center
     * @param verticalCenterPercent 0.0f to align vertically up, 1.0f to align down, 0.5f
     *                               to align center
     * @return bitmap cropped by calculated initials.
     */
    public static Bitmap crop(Bitmap src, int dstWidth, int dstHeight, float horizontalCenterPercent, float verticalCenterPercent)
    {
        if (horizontalCenterPercent < 0 || horizontalCenterPercent > 1 || verticalCenterPercent < 0 || verticalCenterPercent > 1)
            throw new IllegalArgumentException("horizontalCenterPercent and verticalCenterPercent must be between 0.0f and "
                    + "1.0f, inclusive.");

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        // if the bitmap already has the desired size, then don't crop
        if (dstWidth == srcWidth && dstHeight == srcHeight)
            return src;

        Matrix m = new Matrix();
        // The larger ratio is used so the scaled source covers both target sides. For example,
        // 1000x500 into 200x200 gives max(0.2, 0.4) = 0.4.
        float scale = Math.max(dstWidth / (float) srcWidth, dstHeight / (float) srcHeight);
        m.setScale(scale, scale);

        // This is the source region that scales to the target size. In the example, 200/0.4 = 500,
        // so a 500x500 region is taken.
        int outWidth = Math.round(dstWidth / scale);
        int outHeight = Math.round(dstHeight / scale);

        int x = (int) ((srcWidth * horizontalCenterPercent) - (outWidth / 2));
        int y = (int) ((srcHeight * verticalCenterPercent) - (outHeight / 2));
        // The offset is clamped to keep the region inside the source. An anchor of 0 or 1
        // therefore lands on the edge instead of going out of bounds.
        x = Math.max(Math.min(x, srcWidth - outWidth), 0);
        y = Math.max(Math.min(y, srcHeight - outHeight), 0);

        Bitmap result = Bitmap.createBitmap(src, x, y, outWidth, outHeight, m, true);
        Timber.tag(TAG).d("IN centerCrop, srcW/H=%s/%s desiredW/H=%s/%s srcX/Y=%s/%s innerW/H=%s/%s scale=%s resultW/H=%s/%s",
                srcWidth, srcHeight, dstWidth, dstHeight, x, y, outWidth, outHeight, scale, result.getWidth(), result.getHeight());

        return result;
    }

    /**
     * Reads the EXIF rotation, crops the center to the target aspect ratio, rotates, and caps the
     * width at 1080. Returns null only if the file cannot be decoded. If EXIF fails to read, no
     * rotation is applied.
     */
    public static Bitmap rotateCropScaledown(String path, float targetWidth, float targetHeight) {
        int rotation = 0;

        try {
            ExifInterface exif = new ExifInterface(path);
            int rotationProperty = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (rotationProperty) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap originalMap = BitmapFactory.decodeFile(path);
        if (originalMap == null)
            return null;

        Matrix matrix = new Matrix();
        if (rotation != 0) {
            // The crop region is measured in unrotated source pixels, so the rotation is applied
            // by the same createBitmap call after cropping.
            matrix.preRotate(rotation);
        }
        if (rotation == 90 || rotation == 270) {
            // A quarter turn swaps the sides, so the unrotated crop takes the inverse ratio.
            float targetSide = targetWidth;
            targetWidth = targetHeight;
            targetHeight = targetSide;
        }

        Bitmap cropped;
        // When the source is relatively wider than the target, it keeps full height and trims the
        // width. Otherwise it keeps full width and trims the height. For example, 4000x3000 to
        // 1080x1920 gives a width of (3000/1920)*1080 = 1687, starting at x=1156.
        if (originalMap.getWidth() / targetWidth >= originalMap.getHeight() / targetHeight) {
            int newWidth = (int) ((originalMap.getHeight() / targetHeight) * targetWidth);
            cropped = Bitmap.createBitmap(originalMap, originalMap.getWidth() / 2 - newWidth / 2, 0, newWidth, originalMap.getHeight(), matrix, true);
        } else {
            int newHeight = (int) ((originalMap.getWidth() / targetWidth) * targetHeight);
            cropped = Bitmap.createBitmap(originalMap, 0, originalMap.getHeight() / 2 - newHeight / 2, originalMap.getWidth(), newHeight, matrix, true);
        }

        // createBitmap can return its input, so the source is recycled only when a new bitmap was
        // made.
        if (originalMap != cropped)
            originalMap.recycle();

        if (cropped.getWidth() <= 1080)
            return cropped;

        // The height follows the width's scale, so the crop keeps its proportions.
        Bitmap resultBitmap = Bitmap.createScaledBitmap(cropped, 1080, Math.round(cropped.getHeight() * 1080f / cropped.getWidth()), true);
        if (cropped != resultBitmap)
            cropped.recycle();
        return resultBitmap;
    }
}
