/*
 * Checks the personal step of sign-up for a user who has already registered. Pressing next with
 * only an age chosen must toast the missing gender. Choosing both gender and age must bring up the
 * interests step, which is found by its fragment tag and must be visible.
 */
package com.brimevel.screenstash.ui.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.sign_up.interests.InterestsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest extends ScreenTest {

    @Test
    public void nextWithoutGenderShowsItsToast() throws Exception {
        signUp(false);
        SignUpActivity signUp = launch(SignUpActivity.class);

        // Only the age list is clicked, so gender is the field left empty and its toast is the one
        // expected.
        clickItem((RecyclerView) signUp.findViewById(R.id.ageRecyclerView), 1);
        click(signUp.findViewById(R.id.nextButton));

        assertEquals("Please choose your gender", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void genderAndAgeShowTheInterestsStep() throws Exception {
        signUp(false);
        SignUpActivity signUp = launch(SignUpActivity.class);

        clickItem((RecyclerView) signUp.findViewById(R.id.genderRecyclerView), 1);
        clickItem((RecyclerView) signUp.findViewById(R.id.ageRecyclerView), 1);
        click(signUp.findViewById(R.id.nextButton));

        Fragment interests = signUp.getSupportFragmentManager().findFragmentByTag("InterestsFragment");
        // The instanceof check also covers a failed lookup, since null is not an instance of any
        // type.
        assertTrue(interests instanceof InterestsFragment && interests.isVisible());
    }
}
