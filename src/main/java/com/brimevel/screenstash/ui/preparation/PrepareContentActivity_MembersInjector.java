/*
 * Fills a PrepareContentActivity's injected fields from three providers. The constructor or create
 * stores the providers. injectMembers then sets the navigator and tracking manager through
 * BaseActivity_MembersInjector's static helpers and assigns appSettingsInteractor directly, so
 * that field must stay non-private and in this package.
 */
package com.brimevel.screenstash.ui.preparation;

import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.ui.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepareContentActivity_MembersInjector
    implements MembersInjector<PrepareContentActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  public PrepareContentActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  public static MembersInjector<PrepareContentActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new PrepareContentActivity_MembersInjector(
        navigatorProvider, trackingManagerProvider, appSettingsInteractorProvider);
  }

  @Override
  public void injectMembers(PrepareContentActivity instance) {
    // A null activity fails fast with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own field. Each value comes from one get
    // call on its provider.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    instance.appSettingsInteractor = appSettingsInteractorProvider.get();
  }

  /**
   * Sets only appSettingsInteractor, for callers that inject fields one at a time instead of
   * through injectMembers.
   */
  public static void injectAppSettingsInteractor(
      PrepareContentActivity instance, Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    instance.appSettingsInteractor = appSettingsInteractorProvider.get();
  }
}
