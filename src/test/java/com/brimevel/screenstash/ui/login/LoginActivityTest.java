/*
 * Checks that the login screen's logo gives way to the about and login blocks, and that Next opens
 * the language screen.
 */
package com.brimevel.screenstash.ui.login;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ScreenTest {

    @Test
    public void logoFadesIntoTheLoginBlocksAndNextOpensLanguage() {
        LoginActivity login = launch(LoginActivity.class);

        // Moves the Rx clock and the main looper frames by 2100 ms, long enough for the logo
        // sequence to end.
        pass(2100);

        assertEquals(View.GONE, login.findViewById(R.id.logoContainer).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.aboutContainer).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginContainer).getVisibility());
        click(login.findViewById(R.id.nextButton));
        follow(login, LanguageActivity.class);
    }
}
