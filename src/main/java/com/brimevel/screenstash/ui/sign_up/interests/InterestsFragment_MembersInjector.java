/*
 * Sets the injected validationUtils field of an InterestsFragment from a Provider. create wraps a
 * provider into a reusable injector, injectMembers rejects a null fragment with a
 * NullPointerException, and the static injectValidationUtils does the same assignment without that
 * null check.
 */
package com.brimevel.screenstash.ui.sign_up.interests;

import com.brimevel.screenstash.utils.ValidationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestsFragment_MembersInjector implements MembersInjector<InterestsFragment> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  public InterestsFragment_MembersInjector(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  public static MembersInjector<InterestsFragment> create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new InterestsFragment_MembersInjector(validationUtilsProvider);
  }

  @Override
  public void injectMembers(InterestsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on each injection, so whether fragments share one ValidationUtils depends on how
    // the provider is scoped.
    instance.validationUtils = validationUtilsProvider.get();
  }

  public static void injectValidationUtils(InterestsFragment instance,
      Provider<ValidationUtils> validationUtilsProvider) {
    instance.validationUtils = validationUtilsProvider.get();
  }
}
