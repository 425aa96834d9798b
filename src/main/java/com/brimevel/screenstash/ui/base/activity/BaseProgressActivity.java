/*
 * Gives activities a non-cancelable ACProgressFlower spinner behind the ProgressView show and
 * dismiss calls. The dialog field holds the most recently built spinner; asking to show it while
 * it is visible only logs a warning. onDestroy dismisses it before the activity goes away.
 */
package com.brimevel.screenstash.ui.base.activity;

import android.graphics.Color;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.brimevel.screenstash.ui.base.interfaces.ProgressView;

import timber.log.Timber;

public abstract class BaseProgressActivity extends BaseActivity implements ProgressView {

    public static final int THEME_COLOR = Color.WHITE;
    public static final int FADE_COLOR = Color.DKGRAY;
    public static final int DIRECTION = 100;

    protected ACProgressFlower dialog;

    @Override
    public void showProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            Timber.w("Dialog is showing");
            return;
        }

        dialog = new ACProgressFlower.Builder(this)
                .direction(DIRECTION)
                .themeColor(THEME_COLOR)
                .fadeColor(FADE_COLOR).build();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Calling this before any show does nothing because dialog is still null.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }
}
