/*
 * Wraps AppSettingsInteractorModule.provideAppSettingsInteractor as a Factory: each get() pulls a
 * SharedPreferencesManager from the injected provider, passes it to the module and rejects a null
 * result.
 */
package com.brimevel.screenstash.core.dagger.module;

import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingsInteractorModule_ProvideAppSettingsInteractorFactory
    implements Factory<AppSettingsInteractor> {
  private final AppSettingsInteractorModule module;

  /**
   * Resolved on each get() rather than at construction, so the manager binding's own scoping
   * decides whether the same instance is reused.
   */
  private final Provider<SharedPreferencesManager> managerProvider;

  public AppSettingsInteractorModule_ProvideAppSettingsInteractorFactory(
      AppSettingsInteractorModule module, Provider<SharedPreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppSettingsInteractor get() {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAppSettingsInteractor(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppSettingsInteractor> create(
      AppSettingsInteractorModule module, Provider<SharedPreferencesManager> managerProvider) {
    return new AppSettingsInteractorModule_ProvideAppSettingsInteractorFactory(
        module, managerProvider);
  }

  /**
   * Proxies {@link AppSettingsInteractorModule#provideAppSettingsInteractor(SharedPreferencesManager)}.
   */
  public static AppSettingsInteractor proxyProvideAppSettingsInteractor(
      AppSettingsInteractorModule instance, SharedPreferencesManager manager) {
    // Bypasses both the provider and the null check, because the caller supplies the manager
    // directly.
    return instance.provideAppSettingsInteractor(manager);
  }
}
