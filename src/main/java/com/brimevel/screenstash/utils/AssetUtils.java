/*
 * Loads bitmaps packed in the app's assets, from a themes folder and a weather folder. Each loader
 * first lists the folder to check the name, then opens and decodes the file, logging IO failures
 * and returning null when nothing was decoded.
 */
package com.brimevel.screenstash.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetUtils {

    public static final String CUSTOM_BACKGROUND_FILE = "theme1.jpeg";

    public static Bitmap getThemeBitmap(Context context, String fileName) {
        try {
            // An unknown name returns null, but if the listing itself fails the code still tries
            // to open the file directly.
            List<String> themes = new ArrayList<>(Arrays.asList(context.getAssets().list("themes")));
            if (!themes.contains(fileName))
                return null;
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = null;
        try (InputStream fileIS = context.getAssets().open("themes/" + fileName)) {
            bitmap = BitmapFactory.decodeStream(fileIS);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap getWeatherBitmap(Context context, String fileName) {
        // A name without the .png suffix gets it, so "x" and "x.png" load the same asset, and a
        // name missing from the folder falls back to one fixed default file.
        if (!fileName.endsWith(".png")) {
            fileName += ".png";
        }

        try {
            List<String> weather = new ArrayList<>(Arrays.asList(context.getAssets().list("weather")));
            if (!weather.contains(fileName))
                fileName = "02d.png";
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = null;
        try (InputStream fileIS = context.getAssets().open("weather/" + fileName)) {
            bitmap = BitmapFactory.decodeStream(fileIS);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
