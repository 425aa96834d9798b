/*
 * Factory form of CoreSharedHelperModule.provideSharedPreferencesManager: get() asks the Context
 * provider for a context, hands it to the module and refuses a null manager. create() only builds
 * an instance, and the static proxy calls the module directly.
 */
package com.brimevel.screenstash.core.dagger.module;

import android.content.Context;

import com.brimevel.screenstash.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreSharedHelperModule_ProvideSharedPreferencesManagerFactory
    implements Factory<SharedPreferencesManager> {
  private final CoreSharedHelperModule module;

  /**
   * Queried on each get() instead of being stored as a Context, so each new manager receives
   * whatever the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public CoreSharedHelperModule_ProvideSharedPreferencesManagerFactory(
      CoreSharedHelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesManager> create(
      CoreSharedHelperModule module, Provider<Context> contextProvider) {
    return new CoreSharedHelperModule_ProvideSharedPreferencesManagerFactory(
        module, contextProvider);
  }

  /** Proxies {@link CoreSharedHelperModule#provideSharedPreferencesManager(Context)}. */
  public static SharedPreferencesManager proxyProvideSharedPreferencesManager(
      CoreSharedHelperModule instance, Context context) {
    return instance.provideSharedPreferencesManager(context);
  }
}
