/*
 * Sets the validationUtils field of a PersonalFragment from a Provider. create wraps a provider
 * into a reusable injector, injectMembers refuses a null fragment with a NullPointerException, and
 * the static injectValidationUtils assigns without that null check.
 */
package com.brimevel.screenstash.ui.sign_up.personal;

import com.brimevel.screenstash.utils.ValidationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  public PersonalFragment_MembersInjector(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  public static MembersInjector<PersonalFragment> create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new PersonalFragment_MembersInjector(validationUtilsProvider);
  }

  @Override
  public void injectMembers(PersonalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether two fragments share one ValidationUtils depends
    // on how the provider is scoped.
    instance.validationUtils = validationUtilsProvider.get();
  }

  public static void injectValidationUtils(PersonalFragment instance,
      Provider<ValidationUtils> validationUtilsProvider) {
    instance.validationUtils = validationUtilsProvider.get();
  }
}
