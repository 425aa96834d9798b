/*
 * Drives LanguageActivity. Next without a main language only shows a toast; with both languages
 * chosen, Next stores them on the user and in preferences, then opens sign-up.
 */
package com.brimevel.screenstash.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.TestBackend;
import com.brimevel.screenstash.model.entities.User;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest extends ScreenTest {

    @Test
    public void nextWithoutAMainLanguageShowsItsToast() {
        LanguageActivity language = launch(LanguageActivity.class);

        click(language.findViewById(R.id.nextButton));

        assertEquals("Please choose your main language", ShadowToast.getTextOfLatestToast());
        // The toast is all that happens; no next screen is started.
        assertNull(shadowOf(language).getNextStartedActivity());
    }

    @Test
    public void bothLanguagesAreStoredAndSignUpOpens() throws Exception {
        LanguageActivity language = launch(LanguageActivity.class);

        // Stored values are list positions plus one: main row 1 is stored as 2 and secondary row 0
        // as 1.
        clickItem((RecyclerView) language.findViewById(R.id.languageRecyclerView), 1);
        clickItem((RecyclerView) language.findViewById(R.id.secondaryLanguageRecyclerView), 0);
        click(language.findViewById(R.id.nextButton));

        User user = TestBackend.userInteractor().getUser();
        assertEquals(2, user.selectedLanguage);
        assertEquals(1, user.selectedSecondaryLanguage);
        // The main language's name is also kept under language_name in the default shared
        // preferences.
        assertEquals("AR", PreferenceManager.getDefaultSharedPreferences(language).getString("language_name", null));
        // follow asserts that sign-up was the screen started.
        follow(language, SignUpActivity.class);
    }
}
