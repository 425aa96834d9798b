/*
 * Displays one saved item passed in its starting intent and lets the user remove it from their
 * saves. Removal calls the user interactor and shows a progress dialog until the call ends. On
 * success the activity finishes with RESULT_OK and the same item; on failure it shows a toast and
 * stays open.
 */
package com.brimevel.screenstash.ui.home.saves.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.ui.base.activity.BaseTranslucentProgressActivity;
import com.brimevel.screenstash.utils.RxUtils;
import com.brimevel.screenstash.utils.UtilsHelper;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows one saved item; removing it from the saves hands the item back to the caller as "content".
 */
public class DetailsActivity extends BaseTranslucentProgressActivity {

    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_FROM_LOCKER_SCREEN = "DetailsActivity.fromLockerScreen";

    @Inject
    UserInteractor userInteractor;

    private SavedContentItem content;

    /**
     * Builds the intent that onCreate expects: the item under "content", plus the locker-screen
     * flag.
     */
    public static Intent getStartingIntent(Activity activity, SavedContentItem content, boolean isFromLockerScreen) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_FROM_LOCKER_SCREEN, isFromLockerScreen);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the navigator, tracking manager and interactor
        // are set before any base-class onCreate code runs.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // Expects the item put in by getStartingIntent; without it content is null and the next
        // line throws.
        content = (SavedContentItem) getIntent().getSerializableExtra(EXTRA_CONTENT);
        setTitle(content.title);
        ((TextView) findViewById(R.id.titleTextView)).setText(content.title);
        ((TextView) findViewById(R.id.channelTextView)).setText(content.channelName);
        ((TextView) findViewById(R.id.textTextView)).setText(content.text);
        ImageView imageView = findViewById(R.id.detailsImageView);
        Glide.with(this).load(content.imageUrl).centerCrop().into(imageView);

        findViewById(R.id.removeButton).setOnClickListener(v -> removeFromSaves());
    }

    private void removeFromSaves() {
        showProgressDialog();
        // doFinally dismisses the progress dialog whether the call completes or fails, so neither
        // branch below needs to.
        userInteractor.onContentUnBookmarked(content.id)
                .doFinally(this::dismissProgressDialog)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(() -> {
                    // The result carries the removed item under the same "content" key, so the
                    // caller can tell which item was dropped.
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_CONTENT, content));
                    finish();
                }, e -> {
                    // The activity stays open so removal can be tried again; Timber.wtf logs the
                    // error at assert priority.
                    UtilsHelper.showToastSafe(this, R.string.server_error);
                    Timber.wtf(e);
                });
    }
}
