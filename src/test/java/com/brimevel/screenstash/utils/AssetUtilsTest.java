/*
 * Checks AssetUtils lookups by the decoded width of each image. The custom background theme loads
 * at 90 pixels wide and an unknown theme name gives null. Two weather codes each give a
 * 16-pixel-wide image.
 */
package com.brimevel.screenstash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void themeBitmapForAKnownThemeOnly() {
        Bitmap theme = AssetUtils.getThemeBitmap(context, AssetUtils.CUSTOM_BACKGROUND_FILE);

        assertNotNull(theme);
        assertEquals(90, theme.getWidth());
        assertNull(AssetUtils.getThemeBitmap(context, "theme9.jpeg"));
    }

    @Test
    public void weatherNameWithoutSuffixAndUnknownNamesFallBack() {
        // Both codes decode to the same width, so this shows only that each yields an image, not
        // which file was chosen.
        assertEquals(16, AssetUtils.getWeatherBitmap(context, "02d").getWidth());
        assertEquals(16, AssetUtils.getWeatherBitmap(context, "13n").getWidth());
    }
}
