/*
 * Walks a registered user through the personal step into the interests step and checks the
 * six-interest minimum end to end. Five picks show a toast and send no profile request. A sixth
 * pick sends exactly one, marks the profile as set up, stores the chosen age range and opens the
 * motion tutorial. The class-level qualifier gives every test a 360 by 900 dp screen.
 */
package com.brimevel.screenstash.ui.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.TestBackend;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class InterestsFragmentTest extends ScreenTest {

    @Test
    public void fiveInterestsShowTheToastAndSixSendTheProfile() throws Exception {
        signUp(false);
        TestBackend.userInteractor().setLanguage(1, 2);
        SignUpActivity signUp = launch(SignUpActivity.class);
        clickItem((RecyclerView) signUp.findViewById(R.id.genderRecyclerView), 0);
        // Age item 2 is expected to be stored as the 35-44 range, which is checked later through
        // updateUser.
        clickItem((RecyclerView) signUp.findViewById(R.id.ageRecyclerView), 2);
        click(signUp.findViewById(R.id.nextButton));
        // The interests step is looked up by its fragment tag, and the next button pressed from
        // here on is the one inside that fragment's view.
        View interests = signUp.getSupportFragmentManager().findFragmentByTag("InterestsFragment").getView();
        RecyclerView list = interests.findViewById(R.id.interestsRecyclerView);

        for (int i = 0; i < 5; i++) clickItem(list, i);
        click(interests.findViewById(R.id.nextButton));
        assertEquals("Please choose at least six interests", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount("ManageUserProfile"));

        // The five earlier picks stay selected, so one more click reaches the minimum of six.
        clickItem(list, 5);
        click(interests.findViewById(R.id.nextButton));
        assertEquals(1, server.requestCount("ManageUserProfile"));
        assertTrue(TestBackend.userInteractor().getUser().profileSetUp);
        assertEquals("35-44", TestBackend.userInteractor().updateUser().blockingGet().age);
        follow(signUp, MotionTutorialActivity.class);
    }
}
