/*
 * Drives the motion tutorial: four swipe steps, then a tap step whose pulse circle leads to the
 * permission screen. Each step change waits on a delay, so tests let 300 ms pass after each
 * gesture or click before reading the step text. One test checks that this pending change is
 * dropped when the screen is closed.
 */
package com.brimevel.screenstash.ui.motion_tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.preparation.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MotionTutorialActivityTest extends ScreenTest {

    private static String step(MotionTutorialActivity tutorial) {
        return ((TextView) tutorial.findViewById(R.id.contentTextView)).getText().toString();
    }

    @Test
    public void fiveGesturesEndOnThePermissionScreen() {
        MotionTutorialActivity tutorial = launch(MotionTutorialActivity.class);
        View container = tutorial.findViewById(R.id.tutorialContainer);
        assertEquals("Swipe up", step(tutorial));

        // A 20 pixel swipe is too short to count, so the step stays at Swipe up.
        swipe(container, 0, -20);
        pass(300);
        assertEquals("Swipe up", step(tutorial));

        swipe(container, 0, -200);
        pass(300);
        assertEquals("Swipe down", step(tutorial));
        swipe(container, 0, 200);
        pass(300);
        assertEquals("Swipe left", step(tutorial));
        swipe(container, -200, 0);
        pass(300);
        assertEquals("Swipe right", step(tutorial));
        swipe(container, 200, 0);
        pass(300);
        assertEquals("Tap for more options", step(tutorial));
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.pulseCircleContainer).getVisibility());

        click(tutorial.findViewById(R.id.pulseCircleView));
        follow(tutorial, PermissionActivity.class);
    }

    @Test
    public void gotItPassesEachStep() {
        MotionTutorialActivity tutorial = launch(MotionTutorialActivity.class);

        // Got it passes the four swipe steps without any gesture.
        for (int step = 0; step < 4; step++) {
            click(tutorial.findViewById(R.id.gotItTextView));
            pass(300);
        }
        assertEquals("Tap for more options", step(tutorial));
        click(tutorial.findViewById(R.id.gotItTextView));
        // Of these two clicks only one may start the next screen; the check after follow confirms
        // that no second start was recorded.
        click(tutorial.findViewById(R.id.gotItTextView));

        // the pulse ends with the tutorial
        assertEquals(1f, tutorial.findViewById(R.id.pulseCircleView).getScaleX(), 0f);
        follow(tutorial, PermissionActivity.class);
        assertNull(shadowOf(tutorial).getNextStartedActivity());
    }

    @Test
    public void backDuringThePauseEndsTheTutorialWithoutItsNextStep() {
        // The controller is kept so the activity can be paused, stopped and destroyed while the
        // delay is pending.
        ActivityController<MotionTutorialActivity> controller = Robolectric.buildActivity(MotionTutorialActivity.class).setup();
        idle();
        click(controller.get().findViewById(R.id.gotItTextView));

        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // The delay runs out after destroy, and the step must not advance.
        pass(300);

        assertEquals("Swipe up", step(controller.get()));
    }
}
