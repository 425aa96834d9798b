/*
 * Checks the credentials step of sign-up by filling the name, e-mail and phone fields of a
 * launched sign-up activity and pressing next. Validation failures are read back from each field's
 * error text, and the register call is counted on the test server. A good entry must mark the user
 * as authed and swap the content to the personal step. One test replaces the RxJava io scheduler
 * and error handler to check that destroying the screen mid-request leaves no undelivered error.
 */
package com.brimevel.screenstash.ui.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.TestBackend;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.sign_up.personal.PersonalFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CredentialsFragmentTest extends ScreenTest {

    /**
     * Types all three values and presses next in one call, so each test starts from the same step;
     * the activity is returned for reading the outcome.
     */
    private SignUpActivity enter(String name, String email, String phone) {
        SignUpActivity signUp = launch(SignUpActivity.class);
        ((EditText) signUp.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) signUp.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) signUp.findViewById(R.id.phoneEditText)).setText(phone);
        click(signUp.findViewById(R.id.nextButton));
        return signUp;
    }

    private static String error(SignUpActivity signUp, int field) {
        CharSequence error = ((EditText) signUp.findViewById(field)).getError();
        // A missing error stays null, so a clean field can be asserted as null rather than
        // compared with a text.
        return error == null ? null : error.toString();
    }

    @Test
    public void badEmailAndShortPhoneSetTheirFieldErrors() {
        SignUpActivity signUp = enter("Ann", "ann@", "9123456");

        assertEquals("The e-mail is incorrect", error(signUp, R.id.emailEditText));
        assertEquals("The phone number is incorrect", error(signUp, R.id.phoneEditText));
        // Zero register requests shows that local validation stops the submit before any network
        // call.
        assertEquals(0, server.requestCount("OScreenRegister"));
    }

    @Test
    public void goodInputRegistersAndShowsThePersonalStep() throws Exception {
        SignUpActivity signUp = enter("Ann", "ann@mail.example", "91234567");

        assertTrue(TestBackend.userInteractor().getUser().authed);
        assertTrue(signUp.getSupportFragmentManager().findFragmentById(R.id.content) instanceof PersonalFragment);
    }

    @Test
    public void leavingWhileTheSignUpRunsEndsItWithTheScreen() {
        TestScheduler io = new TestScheduler();
        // Work scheduled on io then runs only when triggerActions is called, which lets the test
        // destroy the screen while the request is still held.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot hand to a subscriber land in this list instead of being
        // thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class).setup();
        idle();
        ((EditText) controller.get().findViewById(R.id.nameEditText)).setText("Ann");
        ((EditText) controller.get().findViewById(R.id.emailEditText)).setText("ann@mail.example");
        ((EditText) controller.get().findViewById(R.id.phoneEditText)).setText("91234567");
        click(controller.get().findViewById(R.id.nextButton));

        controller.pause().stop().destroy();
        // Running the held io work after destroy makes its result arrive at a gone screen; an
        // empty list afterwards means nothing went undelivered.
        io.triggerActions();
        idle();

        assertTrue(crashes.isEmpty());
    }

    @Test
    public void takenEmailSetsTheErrorOnTheEmailField() throws Exception {
        // The error expected below relies on the account left by this call holding the same e-mail
        // as the second sign-up.
        signUp(false).logout();

        SignUpActivity signUp = enter("Bob", "ann@mail.example", "97654321");

        assertEquals("A user with this e-mail already exists", error(signUp, R.id.emailEditText));
    }
}
