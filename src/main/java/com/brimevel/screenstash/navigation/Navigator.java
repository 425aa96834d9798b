/*
 * Starts each screen of the app from one place. Every method checks its argument for null, gets an
 * Intent from the target activity's static getStartingIntent and launches it. Navigator holds no
 * state, and its @Inject constructor lets a javax.inject-based injector supply it.
 */
package com.brimevel.screenstash.navigation;

import android.app.Activity;
import android.content.Context;

import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.ui.home.HomeActivity;
import com.brimevel.screenstash.ui.home.saves.details.DetailsActivity;
import com.brimevel.screenstash.ui.language.LanguageActivity;
import com.brimevel.screenstash.ui.lockscreen.CustomLockerActivity;
import com.brimevel.screenstash.ui.login.LoginActivity;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;
import com.brimevel.screenstash.ui.preparation.PermissionActivity;
import com.brimevel.screenstash.ui.preparation.PrepareContentActivity;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity;

import javax.inject.Inject;

public class Navigator {

    @Inject
    public Navigator() {
    }

    /**
     * A null context is ignored without notice, so the caller gets no signal that no screen
     * opened; the other methods behave the same way.
     */
    public void navigateToLanguage(Context context) {
        if (context != null) {
            context.startActivity(LanguageActivity.getStartingIntent(context));
        }
    }

    public void navigateToEmailSignUp(Context context) {
        if (context != null) {
            context.startActivity(SignUpActivity.getStartingIntent(context));
        }
    }

    public void navigateToLogin(Context context) {
        if (context != null) {
            context.startActivity(LoginActivity.getStartingIntent(context));
        }
    }

    public void navigateToLockScreen(Context context) {
        if (context != null) {
            context.startActivity(CustomLockerActivity.getStartingIntent(context));
        }
    }

    public void navigateToPermission(Context context) {
        if (context != null) {
            context.startActivity(PermissionActivity.getStartingIntent(context));
        }
    }

    public void navigateToContentPreparation(Context context) {
        if (context != null) {
            context.startActivity(PrepareContentActivity.getStartingIntent(context));
        }
    }

    /**
     * keepContentActivity is only passed through to HomeActivity's intent factory, and its effect
     * is decided there.
     */
    public void navigateToHome(Context context, boolean keepContentActivity) {
        if (context != null) {
            context.startActivity(HomeActivity.getStartingIntent(context, keepContentActivity));
        }
    }

    public void navigateToMotionTutorial(Context context) {
        if (context != null) {
            context.startActivity(MotionTutorialActivity.getStartingIntent(context));
        }
    }

    /**
     * Needs an Activity rather than a Context because startActivityForResult exists only on
     * Activity. The caller's onActivityResult later receives the result under request code 128, so
     * any handler must check for that same number.
     */
    public void navigateToContentDetails(Activity activity, SavedContentItem savedContentModel, boolean isFromLockerScreen) {
        if (activity != null) {
            activity.startActivityForResult(DetailsActivity.getStartingIntent(activity, savedContentModel, isFromLockerScreen), 128);
        }
    }
}
