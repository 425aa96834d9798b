/*
 * Runs a five-step gesture tutorial: swipe up, swipe down, swipe left, swipe right, then a tap on
 * a pulsing circle, after which it leaves for the permission screen. Each prepare method places
 * the hand image over tutorialContainer, calls setProgressContainerState to swap colors, artwork,
 * text and the got-it handler, starts a looping hand animation and installs a touch listener that
 * measures one swipe. The matching finish method removes the listeners, hides the hand and, after
 * TUTORIAL_DELAY_MS, calls the next prepare method. Every step shares the touch coordinates,
 * swipeMinDistance, nextStepDisposable and pulsingAnimation.
 */
package com.brimevel.screenstash.ui.motion_tutorial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.ui.base.activity.BasePlainStatusBarActivity;
import com.brimevel.screenstash.utils.RxUtils;
import com.brimevel.screenstash.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class MotionTutorialActivity extends BasePlainStatusBarActivity {

    private static final String TAG = "MotionTutorialActivity";

    /**
     * Pause between finishing one step and preparing the next; each finish method uses this same
     * value.
     */
    private static final long TUTORIAL_DELAY_MS = 300;

    /**
     * Step identifiers for setProgressContainerState, numbered in the order the tutorial shows
     * them.
     */
    private static final int MODE_SWIPE_UP_NEXT_STORY = 1;
    private static final int MODE_SWIPE_DOWN_PREVIOUS_STORY = 2;
    private static final int MODE_SWIPE_LEFT = 3;
    private static final int MODE_SWIPE_RIGHT = 4;
    private static final int MODE_WANT_TO_DO_MORE = 5;

    /**
     * Colors as hex strings, picked by index in setProgressContainerState; steps reuse entries, so
     * swipe up and swipe right share index 0, and swipe down and the last step share index 1.
     */
    public static final String[] STATUS_BAR_COLORS = new String[]{
            "#EB1E25",
            "#1F68B3",
            "#23BC9B",
            "#FFC500",
    };

    @BindView(R.id.backgroundImageView)
    ImageView backgroundImageView;
    @BindView(R.id.backgroundImageViewSurface)
    ImageView backgroundImageViewSurface;
    @BindView(R.id.tutorialContainer)
    View tutorialContainer;
    @BindView(R.id.phoneContentImageView)
    ImageView phoneContentImageView;
    @BindView(R.id.pulseCircleContainer)
    FrameLayout pulseCircleContainer;
    @BindView(R.id.pulseCircleView)
    ImageView pulseCircleView;
    @BindView(R.id.swipeHandImageView)
    ImageView swipeHandImageView;
    @BindView(R.id.contentTextView)
    TextView contentTextView;
    @BindView(R.id.gotItTextView)
    TextView gotItTextView;

    /**
     * Start and end points of the current gesture, written on ACTION_DOWN and ACTION_UP by
     * whichever step's listener is installed; vertical steps use y, horizontal steps use x.
     */
    private float x1, x2;
    private float y1, y2;
    /**
     * Least travel in pixels that counts as a swipe, set in onCreate from 40 dp; on a screen with
     * density 2.0 it is 80 px.
     */
    private float swipeMinDistance;

    /**
     * Pulse of the last step's circle; it stays null until applyPulseAnimation runs, which is why
     * each cancel checks for null first.
     */
    private ObjectAnimator pulsingAnimation;

    /**
     * The pause before the next step, released when the activity is destroyed.
     */
    private Disposable nextStepDisposable;

    @Inject
    AppSettingsInteractor appSettingsInteractor;

    /**
     * Plain explicit intent with no extras; the activity reads no input to start.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, MotionTutorialActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState keeps the framework from restoring saved view
        // state, and onCreate always begins at the swipe-up step.
        super.onCreate(null);
        Timber.tag(TAG).d("OnCreate");

        setContentView(R.layout.activity_motion_tutorial);

        // Binding must follow setContentView, because the views are found in the inflated layout.
        ButterKnife.bind(this);

        // Fills navigator, which finishMotionTutorial needs, and appSettingsInteractor.
        LockScreenApp.getAppComponent().inject(this);

        swipeMinDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics());

        prepareSwipeUpTutorial();
    }

    @Override
    public void onBackPressed() {
        // Back skips any remaining steps and takes the same exit as the last step.
        finishMotionTutorial();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending pause so that no prepare method runs after the activity is destroyed.
        if (nextStepDisposable != null) nextStepDisposable.dispose();
        super.onDestroy();
    }

    /**
     * First step: the hand starts at the horizontal center and 60% of the container's height and
     * moves up; only an upward swipe completes it.
     */
    private void prepareSwipeUpTutorial() {
        setProgressContainerState(MODE_SWIPE_UP_NEXT_STORY);

        // Placement is deferred with post because, before the first layout pass, getWidth and
        // getHeight return 0 and the hand would be misplaced.
        swipeHandImageView.post(() -> {

            swipeHandImageView.setVisibility(View.VISIBLE);

            final int[] location = new int[2];
            tutorialContainer.getLocationOnScreen(location);
            final int relativeX = location[0];
            final int relativeY = location[1];

            final FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) swipeHandImageView.getLayoutParams());
            // Example: container at screen x 0 and 1000 px wide, hand 100 px wide, gives a left
            // margin of 500 - 50 + 0 = 450, which centers the hand on the container.
            layoutParams.setMargins((int) (tutorialContainer.getWidth() * 0.5) - swipeHandImageView.getWidth() / 2 + relativeX,
                    (int) (tutorialContainer.getHeight() * 0.6 - swipeHandImageView.getHeight() / 2 + relativeY),
                    0,
                    0);
            swipeHandImageView.setLayoutParams(layoutParams);
        });

        setInfiniteAnimation(swipeHandImageView, R.anim.center_to_top_move_animation);

        // ACTION_DOWN returns true so the view keeps receiving the gesture; without that,
        // ACTION_UP would not arrive here.
        tutorialContainer.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    y1 = event.getY();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    y2 = event.getY();

                    float deltaY = y1 - y2;

                    // Example: down at y 500 and up at y 400 gives deltaY 100, which passes an 80
                    // px threshold; a shorter or downward move falls out of the switch and returns
                    // false.
                    if (deltaY > swipeMinDistance) {
                        swipeUpTutorialFinished();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Ends the swipe-up step, whether it was reached by a swipe or by the got-it tap bound in
     * setProgressContainerState.
     */
    private void swipeUpTutorialFinished() {
        // Listeners removed first so a second swipe or tap during the delay cannot schedule the
        // next step twice. The next step sets them again.
        tutorialContainer.setOnTouchListener(null);
        gotItTextView.setOnClickListener(null);

        // The hand is hidden before clearAnimation because clearing can deliver onAnimationEnd,
        // and setInfiniteAnimation restarts only while the view is VISIBLE.
        swipeHandImageView.setVisibility(View.INVISIBLE);
        swipeHandImageView.clearAnimation();

        // The stored disposable lets onDestroy cancel the pause; prepareSwipeDown runs when the
        // delay completes.
        nextStepDisposable = Completable.complete()
                .delay(TUTORIAL_DELAY_MS, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(this::prepareSwipeDown);
    }

    /**
     * By now layout has run, so the hand is placed directly without post, at 30% of the
     * container's height, and it moves down.
     */
    private void prepareSwipeDown() {

        swipeHandImageView.setVisibility(View.VISIBLE);

        final int[] location = new int[2];
        tutorialContainer.getLocationOnScreen(location);
        final int relativeX = location[0];
        final int relativeY = location[1];

        final FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) swipeHandImageView.getLayoutParams());
        layoutParams.setMargins((int) (tutorialContainer.getWidth() * 0.5) - swipeHandImageView.getWidth() / 2 + relativeX,
                (int) (tutorialContainer.getHeight() * 0.3 - swipeHandImageView.getHeight() / 2 + relativeY),
                0,
                0);
        swipeHandImageView.setLayoutParams(layoutParams);

        setProgressContainerState(MODE_SWIPE_DOWN_PREVIOUS_STORY);

        setInfiniteAnimation(swipeHandImageView, R.anim.center_to_bottom_move_animation);

        tutorialContainer.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    y1 = event.getY();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    y2 = event.getY();

                    // The subtraction is reversed: a downward move makes y2 larger, so deltaY is
                    // positive.
                    float deltaY = y2 - y1;

                    if (deltaY > swipeMinDistance) {
                        swipeDownTutorialFinished();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Same teardown as the swipe-up step, leading to prepareSwipeLeft after the pause.
     */
    private void swipeDownTutorialFinished() {
        tutorialContainer.setOnTouchListener(null);
        gotItTextView.setOnClickListener(null);

        swipeHandImageView.setVisibility(View.INVISIBLE);
        swipeHandImageView.clearAnimation();

        nextStepDisposable = Completable.complete()
                .delay(TUTORIAL_DELAY_MS, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(this::prepareSwipeLeft);
    }

    /**
     * The hand is placed at 65% of the width and 97% of the height, near the container's bottom,
     * with its rotation reset to 0 before it is shown.
     */
    private void prepareSwipeLeft() {

        final int[] location = new int[2];
        tutorialContainer.getLocationOnScreen(location);
        final int relativeX = location[0];
        final int relativeY = location[1];

        final FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) swipeHandImageView.getLayoutParams());
        layoutParams.setMargins((int) (tutorialContainer.getWidth() * 0.65 - swipeHandImageView.getWidth() / 2 + relativeX),
                (int) (tutorialContainer.getHeight() * 0.97 - swipeHandImageView.getHeight() / 2 + relativeY),
                0,
                0);
        swipeHandImageView.setLayoutParams(layoutParams);
        swipeHandImageView.setRotation(0);

        swipeHandImageView.setVisibility(View.VISIBLE);

        setProgressContainerState(MODE_SWIPE_LEFT);

        setInfiniteAnimation(swipeHandImageView, R.anim.center_to_left_move_animation);

        tutorialContainer.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    x1 = event.getX();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    x2 = event.getX();

                    // x1 - x2 is positive only for a right-to-left move.
                    float deltaX = x1 - x2;

                    if (deltaX > swipeMinDistance) {
                        onSwipeLeftTutorialFinished();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Leads to prepareSwipeRight after the pause.
     */
    private void onSwipeLeftTutorialFinished() {
        tutorialContainer.setOnTouchListener(null);
        gotItTextView.setOnClickListener(null);

        swipeHandImageView.setVisibility(View.INVISIBLE);
        swipeHandImageView.clearAnimation();

        nextStepDisposable = Completable.complete()
                .delay(TUTORIAL_DELAY_MS, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(this::prepareSwipeRight);
    }

    /**
     * Clears the circle's click listener instead of the touch and got-it listeners, then also
     * leads to prepareSwipeRight.
     */
    private void onGetBackTutorialFinished() {
        pulseCircleView.setOnClickListener(null);

        swipeHandImageView.setVisibility(View.INVISIBLE);
        swipeHandImageView.clearAnimation();

        nextStepDisposable = Completable.complete()
                .delay(TUTORIAL_DELAY_MS, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(this::prepareSwipeRight);
    }

    private void prepareSwipeRight() {
        // Stops any pulse and hides the circle so only the hand shows in this step; on the
        // swipe-left path no pulse has started and the field is still null.
        if (pulsingAnimation != null) {
            pulsingAnimation.cancel();
        }

        pulseCircleContainer.setVisibility(View.INVISIBLE);

        final int[] location = new int[2];
        tutorialContainer.getLocationOnScreen(location);
        final int relativeX = location[0];
        final int relativeY = location[1];

        final FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) swipeHandImageView.getLayoutParams());
        layoutParams.setMargins((int) (tutorialContainer.getWidth() * 0.65 - swipeHandImageView.getWidth() / 2 + relativeX),
                (int) (tutorialContainer.getHeight() * 0.97 - swipeHandImageView.getHeight() / 2 + relativeY),
                0,
                0);
        swipeHandImageView.setLayoutParams(layoutParams);

        swipeHandImageView.setVisibility(View.VISIBLE);

        setProgressContainerState(MODE_SWIPE_RIGHT);

        setInfiniteAnimation(swipeHandImageView, R.anim.center_to_right_move_animation);

        tutorialContainer.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    x1 = event.getX();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    x2 = event.getX();

                    // x2 - x1 is positive only for a left-to-right move.
                    float deltaX = x2 - x1;

                    if (deltaX > swipeMinDistance) {
                        onSwipeRightTutorialFinished();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private void onSwipeRightTutorialFinished() {
        tutorialContainer.setOnTouchListener(null);
        gotItTextView.setOnClickListener(null);

        // GONE instead of INVISIBLE, since no later step shows the hand; leaving VISIBLE still
        // stops the animation loop.
        swipeHandImageView.setVisibility(View.GONE);
        swipeHandImageView.clearAnimation();

        nextStepDisposable = Completable.complete()
                .delay(TUTORIAL_DELAY_MS, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(this::prepareWantToDoMore);
    }

    /**
     * Last step: no hand and no swipe; the circle is anchored to the container's top-end corner,
     * and a tap on it or on got-it ends the tutorial.
     */
    private void prepareWantToDoMore() {
        setProgressContainerState(MODE_WANT_TO_DO_MORE);

        final FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) pulseCircleContainer.getLayoutParams());
        layoutParams.gravity = Gravity.END;
        // Margins scale with the container: with height 2000 and width 1000, the top margin is 43
        // px and the right margin is 55 px.
        layoutParams.setMargins(0, (int) (tutorialContainer.getHeight() * 0.0215), (int) (tutorialContainer.getWidth() * 0.0553), 0);
        pulseCircleContainer.setLayoutParams(layoutParams);

        final FrameLayout.LayoutParams circleLayoutParams = ((FrameLayout.LayoutParams) pulseCircleView.getLayoutParams());
        // Left and bottom margins are 20% of the circle's current size; for a 100 px circle, that
        // is 20 px each.
        circleLayoutParams.setMargins((int) (pulseCircleView.getWidth() * 0.2f), 0, 0, (int) (pulseCircleView.getHeight() * 0.2f));
        pulseCircleView.setLayoutParams(circleLayoutParams);

        pulseCircleContainer.setVisibility(View.VISIBLE);

        pulseCircleView.setOnClickListener(v -> finishMotionTutorial());

        applyPulseAnimation();
    }

    /**
     * Shared exit for back, the last step's got-it and the circle tap; listeners and the pulse are
     * stopped first so that a further tap cannot trigger the exit again.
     */
    private void finishMotionTutorial() {
        pulseCircleView.setOnClickListener(null);
        gotItTextView.setOnClickListener(null);
        if (pulsingAnimation != null) {
            pulsingAnimation.cancel();
        }

        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity, so back from the permission screen does not return here.
        finishAffinity();
        navigator.navigateToPermission(MotionTutorialActivity.this);
    }

    /**
     * Sets each step's look and rebinds got-it to that step's finish method, so a tap completes
     * the step as a swipe would; a state with no matching case changes nothing.
     */
    private void setProgressContainerState(int state) {
        switch (state) {
            case MODE_SWIPE_UP_NEXT_STORY: {
                setStatusBarColor(this, STATUS_BAR_COLORS[0]);

                backgroundImageView.setImageResource(R.drawable.shape_tutorial_1);
                // The first step sets both images directly; later steps pass the change to
                // ViewUtils.replaceBackground.
                backgroundImageViewSurface.setImageResource(R.drawable.shape_tutorial_1);

                phoneContentImageView.setImageResource(R.drawable.ic_character_08);

                contentTextView.setText(getString(R.string.motion_tutorial_swipe_up));

                gotItTextView.setOnClickListener(v -> swipeUpTutorialFinished());
                break;
            }
            case MODE_SWIPE_DOWN_PREVIOUS_STORY: {
                setStatusBarColor(this, STATUS_BAR_COLORS[1]);

                ViewUtils.replaceBackground(R.drawable.shape_tutorial_2, backgroundImageView, backgroundImageViewSurface);

                phoneContentImageView.setImageResource(R.drawable.ic_character_09);

                contentTextView.setText(getString(R.string.motion_tutorial_swipe_down));

                gotItTextView.setOnClickListener(v -> swipeDownTutorialFinished());
                break;
            }
            case MODE_SWIPE_LEFT: {
                setStatusBarColor(this, STATUS_BAR_COLORS[2]);

                ViewUtils.replaceBackground(R.drawable.shape_tutorial_3, backgroundImageView, backgroundImageViewSurface);

                phoneContentImageView.setImageResource(R.drawable.ic_character_10);

                contentTextView.setText(getString(R.string.motion_tutorial_swipe_left));

                gotItTextView.setOnClickListener(v -> onSwipeLeftTutorialFinished());
                break;
            }
            case MODE_SWIPE_RIGHT: {
                setStatusBarColor(this, STATUS_BAR_COLORS[0]);

                ViewUtils.replaceBackground(R.drawable.shape_tutorial_5, backgroundImageView, backgroundImageViewSurface);

                phoneContentImageView.setImageResource(R.drawable.ic_character_12);

                contentTextView.setText(getString(R.string.motion_tutorial_swipe_right));

                gotItTextView.setOnClickListener(v -> onSwipeRightTutorialFinished());
                break;
            }
            case MODE_WANT_TO_DO_MORE: {
                setStatusBarColor(this, STATUS_BAR_COLORS[1]);

                ViewUtils.replaceBackground(R.drawable.shape_tutorial_6, backgroundImageView, backgroundImageViewSurface);

                phoneContentImageView.setImageResource(R.drawable.ic_character_13);

                contentTextView.setText(getString(R.string.motion_tutorial_tap_for_more_options));

                gotItTextView.setOnClickListener(v -> finishMotionTutorial());
                break;
            }
        }
    }

    /**
     * Loops a view animation by loading a fresh copy of the resource in each onAnimationEnd; the
     * loop ends once the view stops being VISIBLE, which the finish methods rely on.
     */
    private void setInfiniteAnimation(final View view, final int animationResource) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), animationResource);
        animation.setAnimationListener(new ViewUtils.EmptyListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (view.getVisibility() == View.VISIBLE) {
                    setInfiniteAnimation(view, animationResource);
                }
            }
        });
        view.startAnimation(animation);
    }

    private void applyPulseAnimation() {
        // Scales the circle to 1.2 over 310 ms and, with REVERSE, back again, so each full cycle
        // lasts 620 ms and repeats until cancelled.
        pulsingAnimation = ObjectAnimator.ofPropertyValuesHolder(pulseCircleView,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        pulsingAnimation.setDuration(310);
        pulsingAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        pulsingAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        pulsingAnimation.addListener(new AnimatorListenerAdapter() {
            // Restores scale 1 so that a cancelled pulse does not leave the circle enlarged, then
            // detaches itself from the animator.
            @Override
            public void onAnimationCancel(Animator animation) {
                pulseCircleView.setScaleX(1f);
                pulseCircleView.setScaleY(1f);
                pulsingAnimation.removeListener(this);
            }
        });
        pulseCircleView.requestLayout();
        pulsingAnimation.start();
    }

}
