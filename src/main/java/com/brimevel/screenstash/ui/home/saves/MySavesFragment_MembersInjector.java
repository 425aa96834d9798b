/*
 * Sets a MySavesFragment's userInteractor field from a Provider. It works either through an
 * instance made by create and its injectMembers, or through the static injectUserInteractor.
 */
package com.brimevel.screenstash.ui.home.saves;

import com.brimevel.screenstash.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySavesFragment_MembersInjector implements MembersInjector<MySavesFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public MySavesFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<MySavesFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new MySavesFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(MySavesFragment instance) {
    // A null target fails here with a clear message instead of on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInteractor = userInteractorProvider.get();
  }

  public static void injectUserInteractor(MySavesFragment instance,
      Provider<UserInteractor> userInteractorProvider) {
    // This static form takes the instance as given, with no null check.
    instance.userInteractor = userInteractorProvider.get();
  }
}
