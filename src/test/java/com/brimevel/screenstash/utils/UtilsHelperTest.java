/*
 * Covers three UtilsHelper helpers: right-to-left detection read from the JVM default locale, the
 * toast helper given a null context, and opening the store listing when nothing can handle the
 * intent. That last case is expected to log an error under the UtilsHelper tag.
 */
package com.brimevel.screenstash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Log;

import com.brimevel.screenstash.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsHelperTest {

    /**
     * Captured at construction so the after-hook can restore the locale the tests change; a leaked
     * default would carry into later tests in the same JVM.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void rtlFollowsTheDefaultLocale() {
        Locale.setDefault(Locale.ENGLISH);
        assertFalse(UtilsHelper.isRTL());

        // Arabic is written right to left, so the same call turns true.
        Locale.setDefault(new Locale("ar"));
        assertTrue(UtilsHelper.isRTL());
    }

    @Test
    public void toastWithoutContextIsSkipped() {
        UtilsHelper.showToastSafe(null, R.string.server_error);

        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void storeWithoutAnAppToOpenItIsLogged() {
        // With activity checking on, starting an intent that no activity resolves fails, which is
        // the case the helper must log.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        UtilsHelper.openAppInStore(Robolectric.buildActivity(Activity.class).setup().get());

        assertTrue(ShadowLog.getLogsForTag("UtilsHelper").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.startsWith("Error starting play market")));
    }
}
