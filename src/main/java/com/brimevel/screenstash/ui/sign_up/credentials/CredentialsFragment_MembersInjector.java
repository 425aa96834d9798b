/*
 * Sets CredentialsFragment's validationUtils from a Dagger provider, either through injectMembers
 * or through the static single-field helper; both call get() on each use.
 */
package com.brimevel.screenstash.ui.sign_up.credentials;

import com.brimevel.screenstash.utils.ValidationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CredentialsFragment_MembersInjector implements MembersInjector<CredentialsFragment> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  public CredentialsFragment_MembersInjector(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  public static MembersInjector<CredentialsFragment> create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new CredentialsFragment_MembersInjector(validationUtilsProvider);
  }

  @Override
  public void injectMembers(CredentialsFragment instance) {
    // A null target is rejected before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.validationUtils = validationUtilsProvider.get();
  }

  public static void injectValidationUtils(
      CredentialsFragment instance, Provider<ValidationUtils> validationUtilsProvider) {
    instance.validationUtils = validationUtilsProvider.get();
  }
}
