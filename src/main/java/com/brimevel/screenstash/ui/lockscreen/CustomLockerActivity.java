/*
 * Shows a full-screen lock screen with the current date over the custom background bitmap that
 * AssetUtils loads. getStartingIntent gives callers an explicit intent to launch it, and onCreate
 * does all of the setup.
 */
package com.brimevel.screenstash.ui.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.utils.AssetUtils;
import com.brimevel.screenstash.utils.UtilsHelper;

/**
 * The lock screen: today's date over the custom background, full screen.
 */
public class CustomLockerActivity extends AppCompatActivity {

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, CustomLockerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag hides the status bar for as long as this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // After the layout is set, the two views are filled once each. The date comes from the
        // clock only here, so it does not change while the screen stays open.
        setContentView(R.layout.activity_custom_locker);

        ((ImageView) findViewById(R.id.lockerBackgroundImageView))
                .setImageBitmap(AssetUtils.getThemeBitmap(this, AssetUtils.CUSTOM_BACKGROUND_FILE));
        ((TextView) findViewById(R.id.dateTextView)).setText(UtilsHelper.dateToString(System.currentTimeMillis()));
    }
}
