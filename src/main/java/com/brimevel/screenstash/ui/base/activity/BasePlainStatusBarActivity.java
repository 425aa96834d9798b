package com.brimevel.screenstash.ui.base.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.brimevel.screenstash.R;

/**
 * Colours the status bar plainly: with getStatusBarColor() when created, or with a given colour.
 */
public abstract class BasePlainStatusBarActivity extends BaseProgressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStatusBarColor() gives a colour resource id, not a colour, so it is resolved through
        // ContextCompat.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
    }

    /**
     * The colour resource of the status bar; screens with another colour override it.
     */
    protected int getStatusBarColor() {
        return R.color.login_status_bar;
    }

    /**
     * @param color a "#RRGGBB" colour, as in MotionTutorialActivity.STATUS_BAR_COLORS
     */
    public void setStatusBarColor(Activity activity, String color) {
        // Acts on the given activity, not necessarily this one. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
    }
}
