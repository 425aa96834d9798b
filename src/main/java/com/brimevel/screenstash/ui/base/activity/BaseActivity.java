/*
 * Sets the locale on the incoming context before the activity attaches to it. The navigator and
 * tracking manager stay null until the subclass calls its component's inject.
 */
package com.brimevel.screenstash.ui.base.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.brimevel.screenstash.managers.LocaleManager;
import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;

import javax.inject.Inject;

/**
 * Root of the app's activities: holds the injected navigator and tracking manager.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected Navigator navigator;

    @Inject
    protected TrackingManager trackingManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        LocaleManager.setLocale(newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * getIdentifier returns 0 when the platform dimension is missing, so the height then falls
     * back to 0 pixels.
     */
    protected int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
