/*
 * Runs a three-step sign-up flow inside one activity by swapping fragments in the R.id.content
 * container: credentials first, then personal details, then interests. onCreate picks the starting
 * step from the stored user's authed and profileSetUp flags, and the public setters move the flow
 * forward. Gender and age from the personal step wait in fields until setUserInterests supplies
 * the list, and then one profile request sends all three. Both server calls are Rx completables
 * kept as disposables, which onDestroy disposes. A successful profile call ends the task and opens
 * the motion tutorial.
 */
package com.brimevel.screenstash.ui.sign_up;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.model.entities.InterestItem;
import com.brimevel.screenstash.model.error.EmailAlreadyTakenException;
import com.brimevel.screenstash.ui.base.activity.BasePlainStatusBarActivity;
import com.brimevel.screenstash.ui.sign_up.credentials.CredentialsFragment;
import com.brimevel.screenstash.ui.sign_up.interests.InterestsFragment;
import com.brimevel.screenstash.ui.sign_up.personal.PersonalFragment;
import com.brimevel.screenstash.utils.KeyboardUtils;
import com.brimevel.screenstash.utils.RxUtils;
import com.brimevel.screenstash.utils.UtilsHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SignUpActivity extends BasePlainStatusBarActivity {

    private static final String TAG = "SignUpActivity";

    private Disposable signUpDisposable;
    private Disposable setupUserProfileDisposable;

    @Inject
    UserInteractor userInteractor;

    /**
     * Boxed, so null means the personal step has not been completed yet; setupUserProfile will not
     * run while this or age is null.
     */
    private Boolean maleGender;
    private String age;
    /**
     * Only setUserInterests sets this; it is passed on to setupUserProfile as received.
     */
    private List<InterestItem> interests;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, SignUpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so userInteractor and the base-class fields are
        // set before anything below reads them.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        // There are three cases: a user who is not authed starts at credentials, an authed user
        // with a set-up profile goes straight to the tutorial, and an authed user without a
        // profile resumes at the personal step.
        if (!userInteractor.getUser().authed) {
            // user not signed up nor logged in yet
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, new CredentialsFragment(), CredentialsFragment.FRAGMENT_TAG)
                    .commit();
        } else {
            if (userInteractor.getUser().profileSetUp) {
                // user signed up, has setup profile
                onSetupUserProfileSuccess();
                // Returns before the back-stack listener is registered, because the activity is
                // already finishing.
                return;
            }
            // user finished the first (credentials) sign up step
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, new PersonalFragment(), PersonalFragment.FRAGMENT_TAG)
                    .commit();
        }
        // Re-showing a hidden fragment does not run its onResume. So when back pops the interests
        // step and reveals the personal step, the visible fragment's onResume is called here by
        // hand to reapply things such as the status bar colour.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment == null) {
                Timber.e("Current fragment is null!");
                return;
            }
            fragment.onResume();
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending callbacks from touching this activity after it is destroyed; a
        // null field means that request was never started.
        if (signUpDisposable != null) signUpDisposable.dispose();
        if (setupUserProfileDisposable != null) setupUserProfileDisposable.dispose();
        super.onDestroy();
    }

    private void setupUserProfile() {
        if (maleGender == null || age == null) {
            Timber.e("Gender or age is null!");
            return;
        }

        showProgressDialog();

        // doFinally dismisses the progress dialog on completion, on error or on dispose.
        setupUserProfileDisposable = userInteractor.setupUserProfile(
                maleGender, age, interests)
                .doFinally(this::dismissProgressDialog)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(this::onSetupUserProfileSuccess, e -> {
                    // Any failure here shows a generic toast and the flow does not advance.
                    UtilsHelper.showToastSafe(this, R.string.server_error);
                    Timber.wtf(e);
                });
    }

    private void onSetupUserProfileSuccess() {
        // finishAffinity also closes the activities below this one in the task, so pressing back
        // in the tutorial cannot return to sign-up.
        finishAffinity();
        navigator.navigateToMotionTutorial(this);
    }

    public void setUserCredentials(String name, String email, String phone) {
        showProgressDialog();
        // The argument order differs from this method's own: email, phone, name.
        signUpDisposable = userInteractor.emailSignUp(email, phone, name)
                .doFinally(this::dismissProgressDialog)
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(this::onSignedUp, e -> {
                    Timber.wtf(e);
                    // Only EmailAlreadyTakenException is reported on the email field; every other
                    // error becomes a toast.
                    if (e instanceof EmailAlreadyTakenException) {
                        showEmailAlreadyTakenError();
                    } else {
                        UtilsHelper.showToastSafe(this, R.string.server_error);
                    }
                });
    }

    private void onSignedUp() {
        // Reuses a PersonalFragment already registered under its tag, or else creates a new one.
        Fragment personalFragment = getSupportFragmentManager()
                .findFragmentByTag(PersonalFragment.FRAGMENT_TAG);
        if (personalFragment == null) {
            personalFragment = new PersonalFragment();
        }
        KeyboardUtils.hideKeyboard(this);
        // Uses replace with no back-stack entry, so the credentials step is removed and pressing
        // back on the personal step leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, personalFragment, PersonalFragment.FRAGMENT_TAG)
                .commit();
    }

    private void showEmailAlreadyTakenError() {
        CredentialsFragment credentialsFragment = (CredentialsFragment)
                getSupportFragmentManager().findFragmentByTag(CredentialsFragment.FRAGMENT_TAG);
        // If the credentials fragment is no longer present when the error arrives, the error is
        // only logged.
        if (credentialsFragment == null) {
            Timber.e("Credentials fragment is null!");
            return;
        }
        credentialsFragment.setEmailAlreadyTakenError();
    }

    public void setUserPersonalInfo(Boolean isMale, String theAge) {
        this.maleGender = isMale;
        this.age = theAge;

        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (currentFragment == null) {
            Timber.e("Current fragment is null!");
            return;
        }
        Fragment interestsFragment =
                getSupportFragmentManager().findFragmentByTag(InterestsFragment.FRAGMENT_TAG);
        if (interestsFragment == null) {
            interestsFragment = new InterestsFragment();
        }

        // Adds interests on top and hides the current fragment in one back-stack transaction.
        // Pressing back pops both operations and shows the personal step again with its inputs
        // still in place.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, interestsFragment, InterestsFragment.FRAGMENT_TAG)
                .addToBackStack(PersonalFragment.FRAGMENT_TAG)
                .hide(currentFragment)
                .commit();
    }

    /**
     * This is the final step: storing the list immediately triggers the profile request.
     */
    public void setUserInterests(List<InterestItem> interests) {
        this.interests = interests;
        setupUserProfile();
    }
}
