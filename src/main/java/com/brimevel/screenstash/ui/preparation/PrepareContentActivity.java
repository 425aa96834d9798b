/*
 * Shows a content-preparation screen while BuzzScreen activation is started, then lets the user
 * continue to home. onCreate sizes the progress bar and calls prepareContent. prepareContent
 * starts activation and, separately, a fixed 3000 ms timer that fires onContentPrepared, which
 * cross-fades from the preparing view to the ready view and reveals the next button. The
 * activation callback only sets buzzscreenActivated, which navigateToNextScreen reads later, so
 * leaving early passes false. onDestroy cancels the timer.
 */
package com.brimevel.screenstash.ui.preparation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.ui.base.activity.BasePlainStatusBarActivity;
import com.brimevel.screenstash.utils.RxUtils;
import com.brimevel.screenstash.utils.ViewUtils;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PrepareContentActivity extends BasePlainStatusBarActivity {
    private static final String TAG = PrepareContentActivity.class.getSimpleName();

    @Inject AppSettingsInteractor appSettingsInteractor;

    @BindView(R.id.backgroundImageView) ImageView backgroundImageView;
    @BindView(R.id.backgroundImageViewSurface) ImageView backgroundImageViewSurface;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.contentIsReadyContainer) View contentIsReadyContainer;
    @BindView(R.id.preparingContentContainer) View preparingContentContainer;
    @BindView(R.id.nextButtonContainer) View nextButtonContainer;

    /**
     * Set only by a successful activation callback. It stays false on cancel, on network error, or
     * if the user leaves before the callback arrives.
     */
    private boolean buzzscreenActivated = false;

    /**
     * Kept so onDestroy can cancel the pending timer.
     */
    private Disposable contentPreparedDisposable;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, PrepareContentActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_preparation);
        ButterKnife.bind(this);

        ViewUtils.addBounceAnimation(findViewById(R.id.nextButton));

        View finishedProgressView = findViewById(R.id.finishedProgressView);
        // Posting defers the sizing until after layout, when the finished view has its real width
        // and height. Read earlier, both would be 0.
        finishedProgressView.post(() -> {
            ViewGroup.LayoutParams params = progressBar.getLayoutParams();
            params.width = finishedProgressView.getWidth();
            params.height = finishedProgressView.getHeight();
            progressBar.setLayoutParams(params);
        });

        prepareContent();
    }

    private void prepareContent() {
        appSettingsInteractor.activateBuzzscreen(this, new BuzzScreen.OnActivateListener() {
            @Override
            public void onActivated() {
                buzzscreenActivated = true;
            }

            @Override
            public void onCancelledByUser() {

            }

            @Override
            public void onNetworkError() {

            }
        });

        // The delay does not wait for activation. Content is shown as ready 3000 ms after onCreate
        // whether or not onActivated has fired.
        contentPreparedDisposable = Completable.complete()
                .delay(3000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(this::onContentPrepared);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so onContentPrepared cannot start animations on a destroyed screen.
        contentPreparedDisposable.dispose();
        super.onDestroy();
    }

    private void onContentPrepared() {
        // The fade-out has no fill-after, so the view would snap back to full opacity when it
        // ends. That is why onAnimationEnd hides it.
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1500);
        fadeOutAnimation.setAnimationListener(new ViewUtils.EmptyListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                preparingContentContainer.setVisibility(View.INVISIBLE);
                contentIsReadyContainer.setVisibility(View.VISIBLE);

                AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setDuration(1500);
                // Worked timing: a 3000 ms delay, plus a 1500 ms fade-out, plus a 1500 ms fade-in
                // makes the ready view fully visible about 6000 ms after onCreate.
                contentIsReadyContainer.startAnimation(fadeInAnimation);
                nextButtonContainer.setVisibility(View.VISIBLE);

                ViewUtils.replaceBackground(R.drawable.shape_sign_up_background_05,
                        backgroundImageView, backgroundImageViewSurface);
            }
        });
        preparingContentContainer.startAnimation(fadeOutAnimation);
    }

    @OnClick(R.id.nextButton)
    public void nextButtonClicked(View view) {
        navigateToNextScreen();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it moves forward to home exactly as the next button does.
        navigateToNextScreen();
    }

    private void navigateToNextScreen() {
        finishAffinity();

        // Both branches finish the task and go home. The flag passed tells navigateToHome whether
        // activation succeeded before the user left.
        if (buzzscreenActivated) {
            navigator.navigateToHome(this, true);
        } else {
            navigator.navigateToHome(this, false);
        }
    }

    @Override
    protected int getStatusBarColor() {
        // Returns a color resource id for the base class's status bar hook.
        return R.color.login_status_bar;
    }
}
