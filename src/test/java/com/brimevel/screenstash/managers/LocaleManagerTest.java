/*
 * Checks LocaleManager.setLocale. With no stored language it returns the very context it was
 * given. After setLanguage(context, "AR") it returns a context whose configuration lists Arabic
 * first, and it also changes the JVM's default locale. restoreLocale puts that process-wide
 * default back after each test.
 */
package com.brimevel.screenstash.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void withoutAStoredLanguageTheContextStays() {
        assertSame(context, LocaleManager.setLocale(context));
    }

    @Test
    public void storedLanguageGivesItsLocaleAndTheDefault() {
        LocaleManager.setLanguage(context, "AR");

        Context localized = LocaleManager.setLocale(context);

        // The stored code "AR" comes back as the lowercase language "ar".
        assertEquals("ar", localized.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ar", Locale.getDefault().getLanguage());
    }
}
