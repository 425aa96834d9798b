/*
 * Fills RedeemFragment's userInteractor field from a held provider, through either injectMembers
 * or the static injectUserInteractor. Each call fetches a value with get() at that moment.
 */
package com.brimevel.screenstash.ui.home.redeem;

import com.brimevel.screenstash.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemFragment_MembersInjector implements MembersInjector<RedeemFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public RedeemFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<RedeemFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new RedeemFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(RedeemFragment instance) {
    // A null fragment fails fast with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInteractor = userInteractorProvider.get();
  }

  public static void injectUserInteractor(RedeemFragment instance,
      Provider<UserInteractor> userInteractorProvider) {
    instance.userInteractor = userInteractorProvider.get();
  }
}
