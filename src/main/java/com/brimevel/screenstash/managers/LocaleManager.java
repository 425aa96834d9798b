/*
 * Applies a stored language choice to a Context. setLanguage writes a code under the default
 * shared preferences, and setLocale reads it back, sets the JVM-wide default Locale and returns a
 * new Context built from a copied Configuration with that locale. If no code was ever stored,
 * setLocale returns the given Context untouched.
 */
package com.brimevel.screenstash.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleManager {

    private static final String PREF_LANGUAGE_NAME = "language_name";

    private static final String DEFAULT_LANGUAGE_CODE = "EN";

    public static Context setLocale(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        // Testing contains first means a device with no stored choice keeps its system locale,
        // rather than being switched to the "EN" fallback.
        if (!prefs.contains(PREF_LANGUAGE_NAME))
            return c;
        else {
        String lang = getLanguage(c);
        return updateResources(c, lang);
        }
    }

    private static Context updateResources(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // Copying leaves the shared Resources configuration as it was; the new locale reaches only
        // the returned Context.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    private static String getLanguage(Context c) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(PREF_LANGUAGE_NAME, DEFAULT_LANGUAGE_CODE);
    }

    public static void setLanguage(Context c, String lang) {
        // commit() writes synchronously, so a setLocale call made right afterwards already sees
        // the new code.
        PreferenceManager.getDefaultSharedPreferences(c)
                .edit().putString(PREF_LANGUAGE_NAME, lang).commit();
    }
}
