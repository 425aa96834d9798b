/*
 * Fills a MotionTutorialActivity's injected fields from the providers given at construction.
 * injectMembers first sets navigator and trackingManager through the base activity's injector,
 * then sets appSettingsInteractor; it calls get on each provider at every injection. A null
 * instance throws NullPointerException before any field is set. create is a static factory taking
 * the same three providers, and injectAppSettingsInteractor sets only the one field.
 */
package com.brimevel.screenstash.ui.motion_tutorial;

import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.ui.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionTutorialActivity_MembersInjector implements MembersInjector<MotionTutorialActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  public MotionTutorialActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  public static MembersInjector<MotionTutorialActivity> create(
      Provider<Navigator> navigatorProvider, Provider<TrackingManager> trackingManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new MotionTutorialActivity_MembersInjector(navigatorProvider, trackingManagerProvider, appSettingsInteractorProvider);
  }

  @Override
  public void injectMembers(MotionTutorialActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    // The field is package-private in the activity, which is what allows this class, in the same
    // package, to assign it directly.
    instance.appSettingsInteractor = appSettingsInteractorProvider.get();
  }

  public static void injectAppSettingsInteractor(MotionTutorialActivity instance,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    instance.appSettingsInteractor = appSettingsInteractorProvider.get();
  }
}
