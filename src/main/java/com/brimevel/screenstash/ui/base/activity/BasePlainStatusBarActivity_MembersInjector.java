/*
 * Sets the navigator and trackingManager fields of a BasePlainStatusBarActivity from two providers
 * supplied either to the constructor or through the static create factory. It writes both fields
 * directly and offers no per-field static helpers, and each injectMembers call fetches one value
 * from each provider.
 */
package com.brimevel.screenstash.ui.base.activity;

import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePlainStatusBarActivity_MembersInjector implements MembersInjector<BasePlainStatusBarActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public BasePlainStatusBarActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<BasePlainStatusBarActivity> create(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider) {
    return new BasePlainStatusBarActivity_MembersInjector(navigatorProvider, trackingManagerProvider);
  }

  @Override
  public void injectMembers(BasePlainStatusBarActivity instance) {
    // Null instances are rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.trackingManager = trackingManagerProvider.get();
  }
}
