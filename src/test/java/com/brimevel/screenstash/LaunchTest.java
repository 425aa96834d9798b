/*
 * Launches HomeActivity and checks which screen it forwards to. A fresh user goes to
 * LoginActivity, while a user created by signUp(false) goes to SignUpActivity.
 */
package com.brimevel.screenstash;

import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.home.HomeActivity;
import com.brimevel.screenstash.ui.login.LoginActivity;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ScreenTest {

    @Test
    public void freshUserIsSentToLogin() {
        follow(launch(HomeActivity.class), LoginActivity.class);
    }

    @Test
    public void authedUserWithoutProfileIsSentToSignUp() throws Exception {
        signUp(false);

        follow(launch(HomeActivity.class), SignUpActivity.class);
    }
}
