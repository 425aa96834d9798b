/*
 * Fills SignUpActivity's injectable fields from three Dagger providers. The navigator and tracking
 * manager go through the base activity's injector helpers, and userInteractor is assigned
 * directly. The providers are kept from construction and get() is called only at injection time,
 * so the binding's scope decides whether instances are shared.
 */
package com.brimevel.screenstash.ui.sign_up;

import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.ui.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public SignUpActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new SignUpActivity_MembersInjector(
        navigatorProvider, trackingManagerProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before this class's own field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    instance.userInteractor = userInteractorProvider.get();
  }

  /**
   * This sets only userInteractor, calling get() on the provider each time it runs.
   */
  public static void injectUserInteractor(
      SignUpActivity instance, Provider<UserInteractor> userInteractorProvider) {
    instance.userInteractor = userInteractorProvider.get();
  }
}
