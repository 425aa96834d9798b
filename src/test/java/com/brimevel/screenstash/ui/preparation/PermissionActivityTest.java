/*
 * Checks where Next on the permission screen leads, with Robolectric's overlay permission set each
 * way. Without the permission it leads to the system overlay settings, with it to content
 * preparation, and with the ad SDK active to the lock screen.
 */
package com.brimevel.screenstash.ui.preparation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.lockscreen.CustomLockerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest extends ScreenTest {

    @Test
    public void withoutTheOverlayPermissionNextAsksForIt() {
        // Set before launch, so the screen sees this permission state from its start.
        ShadowSettings.setCanDrawOverlays(false);
        PermissionActivity permission = launch(PermissionActivity.class);

        click(permission.findViewById(R.id.nextButton));

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(permission).getNextStartedActivity().getAction());
    }

    @Test
    public void grantedPermissionOpensContentPreparation() {
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity permission = launch(PermissionActivity.class);

        click(permission.findViewById(R.id.nextButton));

        follow(permission, PrepareContentActivity.class);
    }

    @Test
    public void activeAdSdkOpensTheLockScreen() {
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity permission = launch(PermissionActivity.class);
        // The ad SDK is activated through the screen's own settings interactor before Next is
        // clicked.
        permission.appSettingsInteractor.activateBuzzscreen(permission, null);

        click(permission.findViewById(R.id.nextButton));

        follow(permission, CustomLockerActivity.class);
    }
}
