/*
 * Asks for the draw-over-other-apps permission where the platform needs it, then moves on. A tap
 * on the next button calls askForPermission, which either opens the system overlay settings screen
 * or goes straight to navigateToNextScreen. When the user comes back from settings,
 * onActivityResult checks the permission again. navigateToNextScreen clears this screen and opens
 * either the lock screen or content preparation, depending on whether BuzzScreen is already
 * activated.
 */
package com.brimevel.screenstash.ui.preparation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.ui.base.activity.BasePlainStatusBarActivity;
import com.brimevel.screenstash.utils.ViewUtils;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import javax.inject.Inject;

public class PermissionActivity extends BasePlainStatusBarActivity {
    private static final String TAG = PermissionActivity.class.getSimpleName();

    @Inject AppSettingsInteractor appSettingsInteractor;

    @BindView(R.id.nextButtonContainer) View nextButtonContainer;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, PermissionActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that navigator and the other fields are already
        // set if the base class uses them there.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Binding must follow setContentView, because the views it looks up come from that layout.
        ButterKnife.bind(this);

        ViewUtils.addBounceAnimation(findViewById(R.id.nextButton));
    }

    public void askForPermission() {
        // canDrawOverlays exists only from API 23, so older versions go on without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // Request code 0 is not checked later: onActivityResult reacts to any returning
                // result.
                startActivityForResult(intent, 0);
            } else {
                navigateToNextScreen();
            }
        } else {
            navigateToNextScreen();
        }
    }

    @OnClick(R.id.nextButton)
    public void nextButtonClicked(View view) {
        askForPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's result code says nothing about the grant, so the permission is
        // read again. If it is still denied, the user stays here and can tap next to retry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                navigateToNextScreen();
            }
        } else {
            navigateToNextScreen();
        }
    }

    private void navigateToNextScreen() {
        // finishAffinity ends this activity and those below it with the same affinity, so back
        // from the next screen does not return here.
        finishAffinity();
        if (BuzzScreen.getInstance().isActivated()) {
            navigator.navigateToLockScreen(this);
        } else {
            navigator.navigateToContentPreparation(this);
        }
    }
}
