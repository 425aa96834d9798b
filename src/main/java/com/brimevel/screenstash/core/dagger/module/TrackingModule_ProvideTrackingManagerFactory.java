/*
 * Factory form of TrackingModule.provideTrackingManager: each get() reads a Context from its
 * provider and lets the module turn it into the application context and build the manager. It then
 * checks that the result is non-null.
 */
package com.brimevel.screenstash.core.dagger.module;

import android.content.Context;

import com.brimevel.screenstash.managers.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackingManagerFactory
    implements Factory<TrackingManager> {
  private final TrackingModule module;

  /**
   * Consulted on every get(), so each call makes a fresh TrackingManager unless something wrapping
   * this factory caches it.
   */
  private final Provider<Context> contextProvider;

  public TrackingModule_ProvideTrackingManagerFactory(
      TrackingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingManager get() {
    // A NullPointerException here means the module returned null.
    return Preconditions.checkNotNull(
        module.provideTrackingManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackingManager> create(
      TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingModule_ProvideTrackingManagerFactory(module, contextProvider);
  }

  /** Proxies {@link TrackingModule#provideTrackingManager(Context)}. */
  public static TrackingManager proxyProvideTrackingManager(
      TrackingModule instance, Context context) {
    return instance.provideTrackingManager(context);
  }
}
