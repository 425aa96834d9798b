/*
 * Fills a DetailsActivity's injected fields from three stored providers. The constructor and
 * create only keep the providers, and each injectMembers call asks them for values at that moment.
 * The navigator and tracking manager go through BaseActivity_MembersInjector, and userInteractor
 * is assigned here directly.
 */
package com.brimevel.screenstash.ui.home.saves.details;

import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.ui.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public DetailsActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<DetailsActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new DetailsActivity_MembersInjector(navigatorProvider, trackingManagerProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are handed over, not resolved values, so
    // BaseActivity_MembersInjector decides when get is called for these two fields.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    // get runs once per injection, so each injected activity holds whatever instance the provider
    // returned for that call.
    instance.userInteractor = userInteractorProvider.get();
  }
}
