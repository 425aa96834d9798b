/*
 * Factory form of ValidationModule.provideValidationUtils: each get() takes a Context from its
 * provider, builds ValidationUtils through the module and checks that it is non-null. The static
 * proxy calls the module without that check.
 */
package com.brimevel.screenstash.core.dagger.module;

import android.content.Context;

import com.brimevel.screenstash.utils.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidationModule_ProvideValidationUtilsFactory
    implements Factory<ValidationUtils> {
  private final ValidationModule module;

  /**
   * Read on every get(), so each call creates a new ValidationUtils unless the caller caches the
   * factory's output.
   */
  private final Provider<Context> contextProvider;

  public ValidationModule_ProvideValidationUtilsFactory(
      ValidationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValidationUtils get() {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        module.provideValidationUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ValidationUtils> create(
      ValidationModule module, Provider<Context> contextProvider) {
    return new ValidationModule_ProvideValidationUtilsFactory(module, contextProvider);
  }

  /** Proxies {@link ValidationModule#provideValidationUtils(Context)}. */
  public static ValidationUtils proxyProvideValidationUtils(
      ValidationModule instance, Context context) {
    return instance.provideValidationUtils(context);
  }
}
