/*
 * Fills a LoginActivity's navigator and tracking manager from the two providers supplied at
 * construction, delegating each field to the base activity's injector helpers. create is a static
 * shortcut to the constructor, and a null instance is rejected with a NullPointerException before
 * either field is touched.
 */
package com.brimevel.screenstash.ui.login;

import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.ui.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider) {
    return new LoginActivity_MembersInjector(navigatorProvider, trackingManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are inherited from the base activity, so its injector sets them: the navigator
    // first, then the tracking manager.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider);
  }
}
