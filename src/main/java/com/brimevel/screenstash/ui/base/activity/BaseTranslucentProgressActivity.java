/*
 * Adds a spinner-style ProgressView on top of the translucent status bar layout, with its own
 * private copies of the colour and direction constants. Because BaseTranslucentStatusBarActivity
 * extends BaseProgressActivity, these methods override the inherited ones and this dialog field
 * hides the parent's field of the same name.
 */
package com.brimevel.screenstash.ui.base.activity;

import android.graphics.Color;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.brimevel.screenstash.ui.base.interfaces.ProgressView;

public abstract class BaseTranslucentProgressActivity extends BaseTranslucentStatusBarActivity implements ProgressView {

    private static final int THEME_COLOR = Color.WHITE;
    private static final int FADE_COLOR = Color.DKGRAY;
    private static final int DIRECTION = 100;

    protected ACProgressFlower dialog;

    @Override
    public void showProgressDialog() {
        // Unlike BaseProgressActivity, a repeat call while the spinner is visible returns without
        // logging.
        if (dialog != null && dialog.isShowing()) return;

        dialog = new ACProgressFlower.Builder(this)
                .direction(DIRECTION)
                .themeColor(THEME_COLOR)
                .fadeColor(FADE_COLOR).build();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // This class's dialog is dismissed first; super.onDestroy then dismisses the parent's
        // hidden dialog field if it was ever set.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }
}
