/*
 * Fills the injected fields of a LanguageActivity from three providers: navigator and
 * trackingManager, which belong to the base activity, are set through
 * BaseActivity_MembersInjector, and userInteractor is set directly. create is a static factory
 * over the constructor, and injectUserInteractor sets that one field on its own.
 */
package com.brimevel.screenstash.ui.language;

import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.TrackingManager;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.ui.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LanguageActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<LanguageActivity> create(Provider<Navigator> navigatorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new LanguageActivity_MembersInjector(navigatorProvider, trackingManagerProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    // A null activity fails at once with a NullPointerException rather than inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    // This direct assignment needs the activity's package-private userInteractor field to stay
    // visible from this class in the same package.
    instance.userInteractor = userInteractorProvider.get();
  }

  public static void injectUserInteractor(LanguageActivity instance,
      Provider<UserInteractor> userInteractorProvider) {
    instance.userInteractor = userInteractorProvider.get();
  }
}
