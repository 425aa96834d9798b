package com.brimevel.screenstash.ui.base.activity;

import android.graphics.Color;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.brimevel.screenstash.ui.base.interfaces.ProgressView;

/**
 * Keeps its own dialog field and constants, separate from those of BaseProgressActivity.
 */
public abstract class BaseTranslucentProgressActivity extends BaseTranslucentStatusBarActivity implements ProgressView {

    private static final int THEME_COLOR = Color.WHITE;
    private static final int FADE_COLOR = Color.DKGRAY;
    private static final int DIRECTION = 100;

    protected ACProgressFlower dialog;

    @Override
    public void showProgressDialog() {
        // Each call builds and shows a new dialog with no visibility check, replacing the
        // reference to any earlier one.
        dialog = new ACProgressFlower.Builder(this)
                .direction(DIRECTION)
                .themeColor(THEME_COLOR)
                .fadeColor(FADE_COLOR).build();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Expects showProgressDialog to have run first; dialog is null until then.
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }
}
