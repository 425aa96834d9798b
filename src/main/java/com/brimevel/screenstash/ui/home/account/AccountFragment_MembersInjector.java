/*
 * Fills an AccountFragment's four @Inject fields from the providers it holds. injectMembers sets
 * all four at once, while each static inject method sets one field from a provider it is given.
 * Every assignment calls get() on its provider at that moment, so what an instance receives
 * depends on how that provider is scoped. The fields are written directly, which works because
 * they are package-private and this class is in the same package.
 */
package com.brimevel.screenstash.ui.home.account;

import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.utils.ValidationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Keeps the four providers for later injections; nothing is fetched from them here.
   */
  public AccountFragment_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<Navigator> navigatorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory that does the same as the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<AccountFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<Navigator> navigatorProvider) {
    return new AccountFragment_MembersInjector(userInteractorProvider, appSettingsInteractorProvider, validationUtilsProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // A null fragment fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInteractor = userInteractorProvider.get();
    instance.appSettingsInteractor = appSettingsInteractorProvider.get();
    instance.validationUtils = validationUtilsProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Sets only userInteractor and leaves the other three fields untouched; the three methods below
   * do the same for their own field.
   */
  public static void injectUserInteractor(AccountFragment instance,
      Provider<UserInteractor> userInteractorProvider) {
    instance.userInteractor = userInteractorProvider.get();
  }

  public static void injectAppSettingsInteractor(AccountFragment instance,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    instance.appSettingsInteractor = appSettingsInteractorProvider.get();
  }

  public static void injectValidationUtils(AccountFragment instance,
      Provider<ValidationUtils> validationUtilsProvider) {
    instance.validationUtils = validationUtilsProvider.get();
  }

  public static void injectNavigator(AccountFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
