/*
 * Drives the account tab of HomeActivity for a user signed up with a profile of age 25-34 and six
 * interests. Tests click list rows and the save and cancel buttons. They then read the age marks,
 * the toast and the backend's ManageUserProfile request count.
 */
package com.brimevel.screenstash.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.ui.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen lets the list lay out rows down to 29, since findViewHolderForAdapterPosition
 * only finds holders that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AccountFragmentTest extends ScreenTest {

    // Rows of the account list: ages from 6 ("15-24"), interests from 13, save and cancel at 29.
    private static final int AGE_25_34 = 7;
    private static final int AGE_35_44 = 8;
    private static final int FIRST_INTEREST = 13;
    private static final int SAVE_CHANGES = 29;

    private UserInteractor interactor;
    private RecyclerView account;

    @Before
    public void openAccount() throws Exception {
        interactor = signUp(true);
        account = launch(HomeActivity.class).findViewById(R.id.accountRecyclerView);
    }

    private Button button(int id) {
        // Save and cancel both sit in the row at SAVE_CHANGES and are found by id inside its item
        // view.
        return account.findViewHolderForAdapterPosition(SAVE_CHANGES).itemView.findViewById(id);
    }

    private boolean selected(int row) {
        ImageView mark = account.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ageImageView);
        // A row counts as selected when its mark's drawable was created from the selected circle
        // resource.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_sign_up_circle_selected;
    }

    @Test
    public void changingTheAgeEnablesSaveAndCancelRestoresIt() {
        assertFalse(button(R.id.buttonSaveChanges).isEnabled());

        clickItem(account, AGE_35_44);
        assertTrue(button(R.id.buttonSaveChanges).isEnabled());
        assertTrue(selected(AGE_35_44));

        click(button(R.id.buttonCancel));
        assertFalse(button(R.id.buttonSaveChanges).isEnabled());
        assertTrue(selected(AGE_25_34));
        assertFalse(selected(AGE_35_44));
    }

    @Test
    public void savingFiveInterestsShowsTheToast() {
        // Unchecking the first interest leaves five of the six chosen at sign-up.
        clickItem(account, FIRST_INTEREST);

        click(button(R.id.buttonSaveChanges));

        assertEquals("Please choose at least six interests", ShadowToast.getTextOfLatestToast());
        // The refused save sends nothing, so the count stays at the one request made before the
        // screen opened.
        assertEquals(1, server.requestCount("ManageUserProfile"));
    }

    @Test
    public void aValidSaveReachesTheServer() {
        clickItem(account, AGE_35_44);

        click(button(R.id.buttonSaveChanges));

        // The sign-up's request plus this save.
        assertEquals(2, server.requestCount("ManageUserProfile"));
        assertEquals("35-44", interactor.getUser().age);
        // Both the local user and the one reloaded through updateUser carry the new age.
        assertEquals("35-44", interactor.updateUser().blockingGet().age);
        assertFalse(button(R.id.buttonSaveChanges).isEnabled());
    }
}
