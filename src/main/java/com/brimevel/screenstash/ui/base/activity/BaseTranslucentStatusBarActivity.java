/*
 * Wraps every screen layout in a shared toolbar layout. setContentView inflates
 * activity_base_toolbar, installs its Toolbar as the action bar with an up arrow, and then
 * inflates the caller's layout into the content frame. On Lollipop and newer, the status bar is
 * made translucent and the toolbar area gets extra top padding equal to the status bar height.
 * Bottom window insets become bottom padding on the content frame, and the up arrow acts like the
 * back button.
 */
package com.brimevel.screenstash.ui.base.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.view.CenterCropDrawable;

/**
 * Base activity with a toolbar layout and a translucent status bar on Lollipop and above.
 */
public abstract class BaseTranslucentStatusBarActivity extends BaseProgressActivity {

    protected FrameLayout contentLayout;

    protected LinearLayout toolbarLayout;

    protected Toolbar toolbar;

    @Override
    public void setContentView(@LayoutRes final int layoutResID) {
        // The caller's layout id is not set directly; it is inflated into content_layout below.
        // The contentLayout, toolbarLayout and toolbar fields are only set after a subclass calls
        // setContentView.
        super.setContentView(R.layout.activity_base_toolbar);
        contentLayout = findViewById(R.id.content_layout);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Inflating with contentLayout as the parent attaches the caller's views to it.
        getLayoutInflater().inflate(layoutResID, contentLayout);

        toolbarLayout.setBackground(new CenterCropDrawable(getResources().getDrawable(R.drawable.app_bar_short)));

        // Translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            toolbarLayout.setPadding(toolbarLayout.getLeft(), toolbarLayout.getTop() + getStatusBarHeight(),
                    toolbarLayout.getRight(), toolbarLayout.getBottom());
        }

        ViewCompat.setOnApplyWindowInsetsListener(contentLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                contentLayout.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
                // Consuming the insets stops them from being passed further to the content frame's
                // children.
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up press as handled after it has been turned into a back
        // press.
        onBackPressed();
        return true;
    }
}
