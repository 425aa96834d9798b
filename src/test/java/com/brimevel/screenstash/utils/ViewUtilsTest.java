/*
 * Tests ViewUtils number formatting and view animations inside a plain activity with a FrameLayout
 * root. The Choreographer is paused in setup, so animation frames advance only as the test moves
 * time on through ScreenTest.frames. That lets the bounce test show that a click is held back
 * until the scale-out has played. It also lets the background test check both image views once the
 * swap has run.
 */
package com.brimevel.screenstash.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private static void touch(View view, int action) {
        long time = SystemClock.uptimeMillis();
        // Touches at (10, 10), inside the 100 by 100 view, with down time and event time both now
        // and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10, 10, 0));
    }

    @Test
    public void separatesThousandsWithCommas() {
        // 1234567 gets a comma every three digits from the right; 999 has too few digits to need
        // one.
        assertEquals("1,234,567", ViewUtils.separateWithCommas(1234567));
        assertEquals("999", ViewUtils.separateWithCommas(999));
    }

    @Test
    public void bounceAnimatedViewClicksOnlyAfterItsScaleOut() {
        View button = new View(activity);
        root.addView(button, new FrameLayout.LayoutParams(100, 100));
        AtomicInteger clicks = new AtomicInteger();
        button.setOnClickListener(v -> clicks.incrementAndGet());
        ViewUtils.addBounceAnimation(button);
        ScreenTest.idle();

        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        // A down and an up alone give no click yet, so the listener call waits for the animation.
        assertEquals(0, clicks.get());

        // After 300 worth of frames, exactly one click has arrived.
        ScreenTest.frames(300);
        assertEquals(1, clicks.get());
    }

    @Test
    public void replacedBackgroundEndsOnBothViews() {
        ImageView background = new ImageView(activity);
        ImageView surface = new ImageView(activity);
        root.addView(background, new FrameLayout.LayoutParams(100, 100));
        root.addView(surface, new FrameLayout.LayoutParams(100, 100));
        ScreenTest.idle();

        ViewUtils.replaceBackground(R.drawable.shape_login_02, background, surface);
        // Both views are expected to end showing drawables made from the same resource id, read
        // back through Robolectric's drawable shadow.
        ScreenTest.frames(400);

        assertEquals(R.drawable.shape_login_02, shadowOf(background.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.shape_login_02, shadowOf(surface.getDrawable()).getCreatedFromResId());
    }
}
