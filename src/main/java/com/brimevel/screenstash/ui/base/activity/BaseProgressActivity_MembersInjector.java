/*
 * Injects navigator and trackingManager into a BaseProgressActivity, taking one value from each
 * stored provider per injectMembers call. The static create factory and the public constructor
 * build the same injector.
 */
package com.brimevel.screenstash.ui.base.activity;

import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseProgressActivity_MembersInjector implements MembersInjector<BaseProgressActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public BaseProgressActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<BaseProgressActivity> create(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider) {
    return new BaseProgressActivity_MembersInjector(navigatorProvider, trackingManagerProvider);
  }

  @Override
  public void injectMembers(BaseProgressActivity instance) {
    // A null instance throws NullPointerException before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Navigator is assigned before trackingManager, so if the second provider throws, only the
    // first field is set.
    instance.navigator = navigatorProvider.get();
    instance.trackingManager = trackingManagerProvider.get();
  }
}
