/*
 * Android view helpers: dp-to-pixel conversion, grouped number formatting, press feedback on
 * touch, and a crossfade for swapping background images. The press feedback installs a touch
 * listener that plays a scale-in animation on press and a scale-out on release or cancel,
 * optionally driving a Tinter from 0 to 1 and back in step with it. The click itself goes through
 * performClick only after the scale-out ends, and only when the touch ended inside the view.
 */
package com.brimevel.screenstash.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.brimevel.screenstash.R;

import java.text.DecimalFormat;

public class ViewUtils {

    public static int convertDip2Pixels(Context context, int dip){
        // The cast truncates, so 10 dp at a density of 2.625 gives 26.25 and returns 26.
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * One formatter is shared by all calls. The # pattern drops decimals, and grouping every three
     * digits turns 1234567 into 1,234,567, with the separator taken from the default locale.
     */
    private static DecimalFormat formatter = new DecimalFormat("#");
    static {
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
    }

    public static String separateWithCommas(int value) {
        return formatter.format(value);
    }

    public static void addTwoImageAnimation(View view, int drawableId1, int drawableId2) {
        // Crossfades to the pressed drawable on touch without scaling, since false selects the
        // no-op scale resource.
        addBounceAnimation(view, false, new DoubleLayerTinter(view, drawableId1, drawableId2));
    }

    public static void addTwoImageBounceAnimation(View view, int drawableId1, int drawableId2) {
        addBounceAnimation(view, true, new DoubleLayerTinter(view, drawableId1, drawableId2));
    }

    public static void addBounceAnimation(View view) {
        // Scale feedback only, with no tint.
        addBounceAnimation(view, true, null);
    }


    /**
     *  Adds scale animation or tint animation to changing background color of view
     * @param view
     * @param scale true for scale animation, false for no animation
     * @param tintAnimation value not null when use tint animation
     */
    public static void addBounceAnimation(View view, final boolean scale, Tinter tintAnimation) {
        view.clearAnimation();
        view.setOnTouchListener(new View.OnTouchListener() {
            // Touch state is shared by the press and release handlers because the release can
            // arrive before or after the scale-in ends.
            boolean scaleInFinished = false, tapReleased = false, tapCanceled = false;

            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A release outside the view's bounds is turned into a cancel, so it plays the
                    // scale-out without a click.
                    if (motionEvent.getX() < 0.0f || motionEvent.getY() < 0.0f || motionEvent.getX() > view.getWidth() || motionEvent.getY() > view.getHeight()) {
                        motionEvent.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // While the view still holds an animation, a new press is consumed and
                        // ignored, so overlapping presses do not restart the effect.
                        if (view.getAnimation() != null) {
                            return true;
                        }
                        scaleInFinished = tapReleased = tapCanceled = false;
                        Animation animation = AnimationUtils.loadAnimation(view.getContext(), scale ? R.anim.scale_in_animation : R.anim.scale_no_animation);
                        // Fill-after keeps the pressed scale on screen until the scale-out
                        // replaces it.
                        animation.setFillAfter(true);
                        ValueAnimator animator = null;
                        if (tintAnimation != null) {
                            animator = ValueAnimator.ofFloat(0, 1);
                            // The tint runs over the same duration as the scale animation, so both
                            // reach the pressed state together.
                            animator.setDuration(animation.getDuration());
                            animator.addUpdateListener(valueAnimator -> tintAnimation.setTint((float) valueAnimator.getAnimatedValue()));
                            animator.start();
                        }
                        final ValueAnimator finalAnimator = animator;
                        animation.setAnimationListener(new EmptyListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                scaleInFinished = true;
                                // If the finger lifted or left during the scale-in, the deferred
                                // scale-out runs now and clicks only when the touch was not
                                // canceled. Otherwise the tint is snapped to its end and held
                                // while the finger stays down.
                                if (tapReleased || tapCanceled) {
                                    playScaleOut(!tapCanceled);
                                } else if (finalAnimator != null){
                                    finalAnimator.end();
                                }
                            }
                        });
                        view.startAnimation(animation);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (scaleInFinished) {
                            playScaleOut(true);
                        } else {
                            // Released before the scale-in ended, so the scale-out is deferred to
                            // the scale-in's end.
                            tapReleased = true;
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        tapCanceled = true;
                        if (scaleInFinished) {
                            playScaleOut(false);
                        }
                        return true;
                    }
                }
                // Other actions, such as moves, are not consumed.
                return false;
            }

            private void playScaleOut(boolean click) {
                Animation animation = AnimationUtils.loadAnimation(view.getContext(), scale ?
                        R.anim.scale_out_animation : R.anim.scale_no_animation);
                ValueAnimator animator = null;
                if (tintAnimation != null) {
                    // Runs the tint back from pressed to normal over the scale-out's duration.
                    animator = ValueAnimator.ofFloat(1, 0);
                    animator.setDuration(animation.getDuration());
                    animator.addUpdateListener(valueAnimator -> tintAnimation.setTint((float) valueAnimator.getAnimatedValue()));
                    animator.start();
                }
                final ValueAnimator finalAnimator = animator;
                animation.setAnimationListener(new EmptyListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (click) {
                            // The click fires after the release animation ends, so click handlers
                            // run once the view looks released.
                            view.performClick();
                        }
                        if (finalAnimator != null) {
                            finalAnimator.end();
                        }
                    }
                });
                view.startAnimation(animation);
            }
        });
    }

    public static void replaceBackground(int resId, ImageView backgroundView, ImageView additionalImageView) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300);

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300);

        // The new image goes onto the overlay view, which fades in while the background fades out.
        // The background takes the same image when its fade-out ends, so both views show it
        // afterwards.
        backgroundView.startAnimation(fadeOut);
        additionalImageView.setImageResource(resId);
        additionalImageView.startAnimation(fadeIn);

        fadeOut.setAnimationListener(new EmptyListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                backgroundView.setImageResource(resId);
            }
        });
    }

    /**
     * Receives the animator's progress, 0 for normal and 1 for pressed, and applies it to the
     * view.
     */
    private abstract static class Tinter {
        protected View view;

        public Tinter(View view) {
            this.view = view;
        }
        abstract void setTint(float value);
    }

    private static class BackgroundTinter extends Tinter {
        private int colorStart;
        private int colorEnd;

        private BackgroundTinter(View view, int colorStart, int colorEnd) {
            super(view);
            this.colorStart = colorStart;
            this.colorEnd = colorEnd;
        }

        @Override
        public void setTint(float value) {
            ArgbEvaluator evaluator = new ArgbEvaluator();
            // Blends between the two colors, so 0 gives colorStart and 1 gives colorEnd.
            int newcolor = (int) evaluator.evaluate(value, colorStart, colorEnd);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The background is mutated before tinting so other views sharing the same
                // drawable keep their color; older APIs use a color filter instead.
                DrawableCompat.setTint(view.getBackground().mutate(), newcolor);
            } else {
                view.getBackground().mutate();
                view.getBackground().setColorFilter(newcolor, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    private static class DoubleLayerTinter extends Tinter {
        private final Drawable pressedDrawable;
        private final Drawable layerDrawable;

        private DoubleLayerTinter(View view, int normalDrawableId, int pressedDrawableId) {
            super(view);

            Drawable resDrawable = view.getResources().getDrawable(normalDrawableId);
            pressedDrawable = view.getResources().getDrawable(pressedDrawableId).mutate();
            // Stacks the pressed drawable above the normal one and starts it fully transparent, so
            // only the normal image shows until a press.
            layerDrawable = new LayerDrawable(new Drawable[]{resDrawable, pressedDrawable});
            pressedDrawable.setAlpha(0);
            // The stack replaces the image of an ImageView, or the background of any other view.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(layerDrawable);
            } else {
                view.setBackground(layerDrawable);
            }
        }

        @Override
        public void setTint(float value) {
            // Progress maps to alpha, so 0.5 gives (int) 127.5 = 127 and the pressed image shows
            // about half through.
            pressedDrawable.setAlpha((int) (value * 255));
            layerDrawable.invalidateSelf();
        }
    }

    public static class MakeInvisibleListener extends EmptyListener {
        private View view;

        public MakeInvisibleListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A no-op listener, so subclasses override only the callbacks they need.
     */
    public static class EmptyListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {}

        @Override
        public void onAnimationRepeat(Animation animation) {}

    }
}
