package com.brimevel.screenstash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.backend.BackendServer;
import com.brimevel.screenstash.TestBackend;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.model.entities.InterestItem;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Base of the screen tests: the backend replacement runs, and screens are driven as a user
 * drives them, by clicks and touches, with the main looper and the app's delays run on demand.
 */
public abstract class ScreenTest {

    private static final long FRAME_MILLIS = 16;

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        // Frames then wait for the clock, so endless animations (spinners, the tutorial's hand)
        // run only as far as pass() moves it.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() {
        server.stop();
        TestBackend.reset();
    }

    /** Runs the main looper over a few frames, enough for pending work, layout and drawing. */
    public static void idle() {
        frames(50);
    }

    /** Lets the given time pass for the app's Rx delays and for the main looper's animations. */
    protected static void pass(long millis) {
        TestBackend.clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        frames(millis);
    }

    public static void frames(long millis) {
        for (long step = 0; step < millis; step += FRAME_MILLIS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        }
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Asserts that the activity started the given screen, and starts it from that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void clickItem(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger put down in the middle of the view and lifted dx, dy further. */
    protected static void swipe(View view, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** Signs a user up through the app, and with a profile also sets it up as its screens do. */
    protected static UserInteractor signUp(boolean withProfile) throws Exception {
        UserInteractor interactor = TestBackend.userInteractor();
        interactor.emailSignUp("ann@mail.example", "91234567", "Ann").blockingAwait();
        if (withProfile) {
            interactor.setLanguage(1, 2);
            interactor.setupUserProfile(true, "25-34",
                    InterestItem.getInterests(RuntimeEnvironment.getApplication()).subList(0, 6)).blockingAwait();
        }
        return interactor;
    }
}
