/*
 * Declares the app's dependency graph. The listed modules supply the bindings, and each inject
 * overload fills the @Inject members of one screen type, activities and fragments alike. A screen
 * calls its overload on the shared instance from LockScreenApp.getAppComponent(), as
 * DetailsActivity does at the start of onCreate. @Singleton lets scoped bindings live as one
 * instance for the component's lifetime.
 */
package com.brimevel.screenstash.core.dagger;

import com.brimevel.screenstash.core.dagger.module.ApiModule;
import com.brimevel.screenstash.core.dagger.module.AppSettingsInteractorModule;
import com.brimevel.screenstash.core.dagger.module.ContextModule;
import com.brimevel.screenstash.core.dagger.module.CoreSharedHelperModule;
import com.brimevel.screenstash.core.dagger.module.TrackingModule;
import com.brimevel.screenstash.core.dagger.module.UserModule;
import com.brimevel.screenstash.core.dagger.module.ValidationModule;
import com.brimevel.screenstash.ui.home.HomeActivity;
import com.brimevel.screenstash.ui.home.account.AccountFragment;
import com.brimevel.screenstash.ui.home.redeem.RedeemFragment;
import com.brimevel.screenstash.ui.home.saves.MySavesFragment;
import com.brimevel.screenstash.ui.home.saves.details.DetailsActivity;
import com.brimevel.screenstash.ui.language.LanguageActivity;
import com.brimevel.screenstash.ui.login.LoginActivity;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;
import com.brimevel.screenstash.ui.preparation.PermissionActivity;
import com.brimevel.screenstash.ui.preparation.PrepareContentActivity;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity;
import com.brimevel.screenstash.ui.sign_up.credentials.CredentialsFragment;
import com.brimevel.screenstash.ui.sign_up.interests.InterestsFragment;
import com.brimevel.screenstash.ui.sign_up.personal.PersonalFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ContextModule.class, ApiModule.class, AppSettingsInteractorModule.class,
        CoreSharedHelperModule.class, TrackingModule.class, UserModule.class, ValidationModule.class})
public interface AppComponent {
    // Overloads are chosen by the static type of the argument, so a screen must pass itself as its
    // own class. Adding a new screen means adding an overload here and a matching injector in
    // DaggerAppComponent.
    void inject(LoginActivity activity);

    void inject(LanguageActivity activity);

    void inject(SignUpActivity activity);

    void inject(CredentialsFragment fragment);

    void inject(PersonalFragment fragment);

    void inject(InterestsFragment fragment);

    void inject(MotionTutorialActivity activity);

    void inject(PermissionActivity activity);

    void inject(PrepareContentActivity activity);

    void inject(HomeActivity activity);

    void inject(MySavesFragment fragment);

    void inject(DetailsActivity activity);

    void inject(RedeemFragment fragment);

    void inject(AccountFragment fragment);
}
