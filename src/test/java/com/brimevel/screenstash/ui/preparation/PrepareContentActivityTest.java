/*
 * Drives the content-preparation screen through the ScreenTest helpers and judges it by the
 * visibility of its views. The next-button container must stay invisible after the first wait and
 * appear with the ready message after the second. Leaving early must keep it hidden. The first
 * test then presses next and follows the screens that open, from home to the lock screen.
 */
package com.brimevel.screenstash.ui.preparation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.home.HomeActivity;
import com.brimevel.screenstash.ui.lockscreen.CustomLockerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrepareContentActivityTest extends ScreenTest {

    @Test
    public void readyAfterThreeSecondsThenHomeOpensTheLockScreen() throws Exception {
        signUp(true);
        PrepareContentActivity preparation = launch(PrepareContentActivity.class);
        // The two waits, 2900 and then 1700 more, bracket the moment the ready state is expected;
        // moving either one across that moment flips the assertion that follows it.
        pass(2900);
        assertEquals(View.INVISIBLE, preparation.findViewById(R.id.nextButtonContainer).getVisibility());

        pass(1700);

        assertEquals(View.VISIBLE, preparation.findViewById(R.id.contentIsReadyContainer).getVisibility());
        assertEquals(View.VISIBLE, preparation.findViewById(R.id.nextButtonContainer).getVisibility());
        click(preparation.findViewById(R.id.nextButton));
        // The inner follow's result is the source for the outer one, so the home screen is
        // expected to open the lock screen itself.
        follow(follow(preparation, HomeActivity.class), CustomLockerActivity.class);
    }

    @Test
    public void leavingBeforeTheThreeSecondsEndsTheWait() throws Exception {
        signUp(true);
        ActivityController<PrepareContentActivity> controller = Robolectric.buildActivity(PrepareContentActivity.class).setup();
        idle();

        controller.get().onBackPressed();
        // Destroying the screen before the wait ends is the point of this test. After 4600, which
        // is past the delay of the first test, the container must still be invisible.
        controller.pause().stop().destroy();
        pass(4600);

        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.nextButtonContainer).getVisibility());
    }
}
