/*
 * Fills the two injected fields of a BaseActivity, navigator and trackingManager, from providers
 * kept since construction. Each injectMembers call asks each provider for a value again, so
 * whether the same object comes back depends on how that provider is scoped. The static
 * injectNavigator and injectTrackingManager methods set one field each, and HomeActivity's
 * injector calls them to fill the same inherited fields.
 */
package com.brimevel.screenstash.ui.base.activity;

import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider) {
    return new BaseActivity_MembersInjector(navigatorProvider, trackingManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails right away, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.trackingManager = trackingManagerProvider.get();
  }

  public static void injectNavigator(BaseActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectTrackingManager(BaseActivity instance, Provider<TrackingManager> trackingManagerProvider) {
    instance.trackingManager = trackingManagerProvider.get();
  }
}
