package com.zenvitec.buzzresource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuzzResourceViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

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

        assertEquals(0, progressAfter(view, 10));
        assertEquals(0, progressAfter(view, 3));
        assertEquals(30, progressAfter(view, 30));
        assertEquals(50, progressAfter(view, 70));
    }

    @Test
    public void saturationFiltersTheImage() {
        ImageView image = new ImageView(context);

        ImageViewKt.setImageViewSaturation(image, 0f);

        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) image.getColorFilter()).getColorMatrix(applied);
        ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0f);
        assertArrayEquals(grayscale.getArray(), applied.getArray(), 0.0001f);
    }
}
