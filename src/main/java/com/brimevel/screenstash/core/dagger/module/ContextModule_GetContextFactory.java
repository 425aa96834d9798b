/*
 * Supplies the context held by ContextModule to the graph. It fails fast with a
 * NullPointerException if getContext() returns null, since the binding is not @Nullable. The
 * component caches the result through DoubleCheck, so get() runs once.
 */
package com.brimevel.screenstash.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_GetContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_GetContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextModule_GetContextFactory(module);
  }

  /** Proxies {@link ContextModule#getContext()}. */
  public static Context proxyGetContext(ContextModule instance) {
    return instance.getContext();
  }
}
