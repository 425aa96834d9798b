/*
 * Fills the four injected fields of HomeActivity from providers given at construction. The
 * inherited navigator and trackingManager fields are set through the static helpers of
 * BaseActivity_MembersInjector. The two interactor fields are then written here directly, in that
 * order, with one get call per provider for each injection. The static injectUserInteractor and
 * injectAppSettingsInteractor each set a single field.
 */
package com.brimevel.screenstash.ui.home;

import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.ui.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  public HomeActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new HomeActivity_MembersInjector(navigatorProvider, trackingManagerProvider, userInteractorProvider, appSettingsInteractorProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null HomeActivity throws before any provider is asked, so no field is left partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class helpers set the inherited fields the same way BaseActivity_MembersInjector
    // sets them for a BaseActivity.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    // HomeActivity.onCreate reads userInteractor right after injection, so this field must be
    // filled by the time injectMembers returns.
    instance.userInteractor = userInteractorProvider.get();
    instance.appSettingsInteractor = appSettingsInteractorProvider.get();
  }

  public static void injectUserInteractor(HomeActivity instance,
      Provider<UserInteractor> userInteractorProvider) {
    // Fetches a value from the provider on each call, so calling it twice may give the field a
    // different instance, depending on the provider's scope.
    instance.userInteractor = userInteractorProvider.get();
  }

  public static void injectAppSettingsInteractor(HomeActivity instance,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    instance.appSettingsInteractor = appSettingsInteractorProvider.get();
  }
}
