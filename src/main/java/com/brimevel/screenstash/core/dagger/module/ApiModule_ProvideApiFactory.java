/*
 * Adapts ApiModule.provideApi to Dagger's Factory interface, so a component can obtain NetworkApi
 * through get() or create(), or through the static proxy, which skips the null check.
 */
package com.brimevel.screenstash.core.dagger.module;

import com.brimevel.screenstash.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiFactory implements Factory<NetworkApi> {
  private final ApiModule module;

  public ApiModule_ProvideApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public NetworkApi get() {
    // Each get() calls provideApi again, so any reuse of one instance must come from whatever
    // wraps this factory; a null result throws.
    return Preconditions.checkNotNull(
        module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkApi> create(ApiModule module) {
    return new ApiModule_ProvideApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideApi()}. */
  public static NetworkApi proxyProvideApi(ApiModule instance) {
    return instance.provideApi();
  }
}
