/*
 * Implements AppComponent by wiring providers once in initialize and then handing each inject call
 * to a per-screen MembersInjector. The Builder collects modules and build() passes it to the
 * private constructor. initialize then creates the shared providers in dependency order, before
 * the injectors that read them. Shared bindings such as the tracking manager and user interactor
 * are therefore the same objects on every screen, while each screen gets a fresh Navigator.
 */
package com.brimevel.screenstash.core.dagger;

import android.content.Context;

import com.brimevel.screenstash.core.dagger.module.ApiModule;
import com.brimevel.screenstash.core.dagger.module.ApiModule_ProvideApiFactory;
import com.brimevel.screenstash.core.dagger.module.AppSettingsInteractorModule;
import com.brimevel.screenstash.core.dagger.module.AppSettingsInteractorModule_ProvideAppSettingsInteractorFactory;
import com.brimevel.screenstash.core.dagger.module.ContextModule;
import com.brimevel.screenstash.core.dagger.module.ContextModule_GetContextFactory;
import com.brimevel.screenstash.core.dagger.module.CoreSharedHelperModule;
import com.brimevel.screenstash.core.dagger.module.CoreSharedHelperModule_ProvideSharedPreferencesManagerFactory;
import com.brimevel.screenstash.core.dagger.module.TrackingModule;
import com.brimevel.screenstash.core.dagger.module.TrackingModule_ProvideTrackingManagerFactory;
import com.brimevel.screenstash.core.dagger.module.UserModule;
import com.brimevel.screenstash.core.dagger.module.UserModule_ProvideUserInteractorFactory;
import com.brimevel.screenstash.core.dagger.module.UserModule_ProvideUserRepoFactory;
import com.brimevel.screenstash.core.dagger.module.ValidationModule;
import com.brimevel.screenstash.core.dagger.module.ValidationModule_ProvideValidationUtilsFactory;
import com.brimevel.screenstash.core.network.NetworkApi;
import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.SharedPreferencesManager;
import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.navigation.Navigator_Factory;
import com.brimevel.screenstash.repo.UserRepo;
import com.brimevel.screenstash.ui.home.HomeActivity;
import com.brimevel.screenstash.ui.home.HomeActivity_MembersInjector;
import com.brimevel.screenstash.ui.home.account.AccountFragment;
import com.brimevel.screenstash.ui.home.account.AccountFragment_MembersInjector;
import com.brimevel.screenstash.ui.home.redeem.RedeemFragment;
import com.brimevel.screenstash.ui.home.redeem.RedeemFragment_MembersInjector;
import com.brimevel.screenstash.ui.home.saves.MySavesFragment;
import com.brimevel.screenstash.ui.home.saves.MySavesFragment_MembersInjector;
import com.brimevel.screenstash.ui.home.saves.details.DetailsActivity;
import com.brimevel.screenstash.ui.home.saves.details.DetailsActivity_MembersInjector;
import com.brimevel.screenstash.ui.language.LanguageActivity;
import com.brimevel.screenstash.ui.language.LanguageActivity_MembersInjector;
import com.brimevel.screenstash.ui.login.LoginActivity;
import com.brimevel.screenstash.ui.login.LoginActivity_MembersInjector;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity_MembersInjector;
import com.brimevel.screenstash.ui.preparation.PermissionActivity;
import com.brimevel.screenstash.ui.preparation.PermissionActivity_MembersInjector;
import com.brimevel.screenstash.ui.preparation.PrepareContentActivity;
import com.brimevel.screenstash.ui.preparation.PrepareContentActivity_MembersInjector;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity_MembersInjector;
import com.brimevel.screenstash.ui.sign_up.credentials.CredentialsFragment;
import com.brimevel.screenstash.ui.sign_up.credentials.CredentialsFragment_MembersInjector;
import com.brimevel.screenstash.ui.sign_up.interests.InterestsFragment;
import com.brimevel.screenstash.ui.sign_up.interests.InterestsFragment_MembersInjector;
import com.brimevel.screenstash.ui.sign_up.personal.PersonalFragment;
import com.brimevel.screenstash.ui.sign_up.personal.PersonalFragment_MembersInjector;
import com.brimevel.screenstash.utils.ValidationUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The component as Dagger generates it: every module binding is scoped with DoubleCheck, the
 * unscoped Navigator is made anew for each injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned in initialize and wrapped in DoubleCheck. Its module method
   * therefore runs at most once, on the first get(), and later calls return that cached instance,
   * thread-safely.
   */
  private Provider<Context> getContextProvider;

  private Provider<TrackingManager> provideTrackingManagerProvider;

  private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

  private Provider<NetworkApi> provideApiProvider;

  private Provider<UserRepo> provideUserRepoProvider;

  private Provider<AppSettingsInteractor> provideAppSettingsInteractorProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<ValidationUtils> provideValidationUtilsProvider;

  /**
   * Injector fields are built once and reused. Each holds the providers for one screen type's
   * members and sets them on every instance passed to the matching inject call.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<LanguageActivity> languageActivityMembersInjector;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private MembersInjector<CredentialsFragment> credentialsFragmentMembersInjector;

  private MembersInjector<PersonalFragment> personalFragmentMembersInjector;

  private MembersInjector<InterestsFragment> interestsFragmentMembersInjector;

  private MembersInjector<MotionTutorialActivity> motionTutorialActivityMembersInjector;

  private MembersInjector<PermissionActivity> permissionActivityMembersInjector;

  private MembersInjector<PrepareContentActivity> prepareContentActivityMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<MySavesFragment> mySavesFragmentMembersInjector;

  private MembersInjector<DetailsActivity> detailsActivityMembersInjector;

  private MembersInjector<RedeemFragment> redeemFragmentMembersInjector;

  private MembersInjector<AccountFragment> accountFragmentMembersInjector;

  /**
   * Private, so a component only comes from Builder.build(), which has already filled in default
   * modules and checked the context module.
   */
  private DaggerAppComponent(Builder builder) {
    // The assert takes effect only when the JVM runs with assertions enabled; build() always
    // passes a non-null builder anyway.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point used by LockScreenApp as builder().contextModule(...).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields it is given at that
   * moment. A provider must be assigned before any later line passes it; moving one below its
   * users would hand those factories null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The context is the root of the graph: tracking, shared preferences and validation utils are
    // all built from it.
    this.getContextProvider =
        DoubleCheck.provider(ContextModule_GetContextFactory.create(builder.contextModule));

    // Scoped like every binding here, so all screens that take a tracking manager share one
    // instance.
    this.provideTrackingManagerProvider =
        DoubleCheck.provider(
            TrackingModule_ProvideTrackingManagerFactory.create(
                builder.trackingModule, getContextProvider));

    // The shared preferences manager is reused below by the user repo, the settings interactor and
    // the user interactor, so all three see the same object.
    this.provideSharedPreferencesManagerProvider =
        DoubleCheck.provider(
            CoreSharedHelperModule_ProvideSharedPreferencesManagerFactory.create(
                builder.coreSharedHelperModule, getContextProvider));

    // The network API depends on no other binding.
    this.provideApiProvider =
        DoubleCheck.provider(ApiModule_ProvideApiFactory.create(builder.apiModule));

    // The user repo takes the shared preferences manager and the API, so both providers above must
    // already exist.
    this.provideUserRepoProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserRepoFactory.create(
                builder.userModule, provideSharedPreferencesManagerProvider, provideApiProvider));

    // The settings interactor reads only the shared preferences manager.
    this.provideAppSettingsInteractorProvider =
        DoubleCheck.provider(
            AppSettingsInteractorModule_ProvideAppSettingsInteractorFactory.create(
                builder.appSettingsInteractorModule, provideSharedPreferencesManagerProvider));

    // The user interactor depends on three scoped bindings. Because each is scoped, the repo and
    // settings interactor it receives are the same instances that other screens get directly.
    this.provideUserInteractorProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserInteractorFactory.create(
                builder.userModule,
                provideSharedPreferencesManagerProvider,
                provideUserRepoProvider,
                provideAppSettingsInteractorProvider));

    // Validation utils come from the context alone and are shared by the sign-up fragments and the
    // account fragment.
    this.provideValidationUtilsProvider =
        DoubleCheck.provider(
            ValidationModule_ProvideValidationUtilsFactory.create(
                builder.validationModule, getContextProvider));

    // Navigator_Factory.create() returns one shared factory, but its get() builds a new Navigator,
    // so each injected screen receives its own.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            Navigator_Factory.create(), provideTrackingManagerProvider);

    this.languageActivityMembersInjector =
        LanguageActivity_MembersInjector.create(
            Navigator_Factory.create(),
            provideTrackingManagerProvider,
            provideUserInteractorProvider);

    // Language and sign-up screens add the user interactor to the navigator and tracking manager.
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(
            Navigator_Factory.create(),
            provideTrackingManagerProvider,
            provideUserInteractorProvider);

    // The sign-up fragments need only the validation utils; they get no navigator or tracking
    // manager.
    this.credentialsFragmentMembersInjector =
        CredentialsFragment_MembersInjector.create(provideValidationUtilsProvider);

    this.personalFragmentMembersInjector =
        PersonalFragment_MembersInjector.create(provideValidationUtilsProvider);

    this.interestsFragmentMembersInjector =
        InterestsFragment_MembersInjector.create(provideValidationUtilsProvider);

    // The tutorial, permission and content-preparation screens share one injector shape:
    // navigator, tracking manager and settings interactor, but no user interactor.
    this.motionTutorialActivityMembersInjector =
        MotionTutorialActivity_MembersInjector.create(
            Navigator_Factory.create(),
            provideTrackingManagerProvider,
            provideAppSettingsInteractorProvider);

    this.permissionActivityMembersInjector =
        PermissionActivity_MembersInjector.create(
            Navigator_Factory.create(),
            provideTrackingManagerProvider,
            provideAppSettingsInteractorProvider);

    this.prepareContentActivityMembersInjector =
        PrepareContentActivity_MembersInjector.create(
            Navigator_Factory.create(),
            provideTrackingManagerProvider,
            provideAppSettingsInteractorProvider);

    // HomeActivity is the only screen here given both interactors alongside the navigator and
    // tracking manager.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            Navigator_Factory.create(),
            provideTrackingManagerProvider,
            provideUserInteractorProvider,
            provideAppSettingsInteractorProvider);

    // My Saves and Redeem fragments receive only the user interactor.
    this.mySavesFragmentMembersInjector =
        MySavesFragment_MembersInjector.create(provideUserInteractorProvider);

    this.detailsActivityMembersInjector =
        DetailsActivity_MembersInjector.create(
            Navigator_Factory.create(),
            provideTrackingManagerProvider,
            provideUserInteractorProvider);

    this.redeemFragmentMembersInjector =
        RedeemFragment_MembersInjector.create(provideUserInteractorProvider);

    // AccountFragment's arguments come in a different order, with the Navigator factory last. The
    // order follows its injector's create signature, not the activities' pattern.
    this.accountFragmentMembersInjector =
        AccountFragment_MembersInjector.create(
            provideUserInteractorProvider,
            provideAppSettingsInteractorProvider,
            provideValidationUtilsProvider,
            Navigator_Factory.create());
  }

  /**
   * Each inject override just delegates. Calling it again on the same object sets the members
   * again: scoped values stay the same and the Navigator is new.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LanguageActivity activity) {
    languageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CredentialsFragment fragment) {
    credentialsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PersonalFragment fragment) {
    personalFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InterestsFragment fragment) {
    interestsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MotionTutorialActivity activity) {
    motionTutorialActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PermissionActivity activity) {
    permissionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PrepareContentActivity activity) {
    prepareContentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MySavesFragment fragment) {
    mySavesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DetailsActivity activity) {
    detailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedeemFragment fragment) {
    redeemFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AccountFragment fragment) {
    accountFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Only contextModule has a setter, so the remaining modules are always the default instances
   * created in build().
   */
  public static final class Builder {
    private ContextModule contextModule;

    private TrackingModule trackingModule;

    private CoreSharedHelperModule coreSharedHelperModule;

    private ApiModule apiModule;

    private UserModule userModule;

    private AppSettingsInteractorModule appSettingsInteractorModule;

    private ValidationModule validationModule;

    private Builder() {}

    /**
     * The context module must be supplied or build() throws IllegalStateException. Every other
     * missing module is replaced by a new no-argument instance before the component is made.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (coreSharedHelperModule == null) {
        this.coreSharedHelperModule = new CoreSharedHelperModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (appSettingsInteractorModule == null) {
        this.appSettingsInteractorModule = new AppSettingsInteractorModule();
      }
      if (validationModule == null) {
        this.validationModule = new ValidationModule();
      }
      // initialize reads the module fields from this builder, so the defaults filled in above are
      // the ones captured.
      return new DaggerAppComponent(this);
    }

    /**
     * Dagger's Preconditions rejects null right here with a NullPointerException. Never calling
     * this at all is caught later by build().
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
