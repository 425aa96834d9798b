/*
 * Factory form of UserModule.provideUserInteractor: get() pulls the manager, repo and settings
 * interactor from three providers in that order, passes them to the module and rejects a null
 * result. Because the repo arrives through its own provider, asking for a UserInteractor can also
 * trigger building a UserRepo and its dependencies.
 */
package com.brimevel.screenstash.core.dagger.module;

import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.SharedPreferencesManager;
import com.brimevel.screenstash.repo.UserRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final UserModule module;

  private final Provider<SharedPreferencesManager> managerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  public UserModule_ProvideUserInteractorFactory(
      UserModule module,
      Provider<SharedPreferencesManager> managerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    // All four references are stored as given, and nothing is resolved until get().
    this.module = module;
    this.managerProvider = managerProvider;
    this.userRepoProvider = userRepoProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public UserInteractor get() {
    // The three providers are read left to right before the module runs; if any provider throws,
    // the module is never called.
    return Preconditions.checkNotNull(
        module.provideUserInteractor(
            managerProvider.get(), userRepoProvider.get(), appSettingsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInteractor> create(
      UserModule module,
      Provider<SharedPreferencesManager> managerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new UserModule_ProvideUserInteractorFactory(
        module, managerProvider, userRepoProvider, appSettingsInteractorProvider);
  }

  /**
   * Proxies {@link UserModule#provideUserInteractor(SharedPreferencesManager, UserRepo, AppSettingsInteractor)}.
   */
  public static UserInteractor proxyProvideUserInteractor(
      UserModule instance,
      SharedPreferencesManager manager,
      UserRepo userRepo,
      AppSettingsInteractor appSettingsInteractor) {
    // Uses no providers and no null check: the caller passes all three dependencies, in the
    // module's parameter order.
    return instance.provideUserInteractor(manager, userRepo, appSettingsInteractor);
  }
}
