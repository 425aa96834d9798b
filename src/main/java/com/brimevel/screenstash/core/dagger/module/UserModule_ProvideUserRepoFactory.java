/*
 * Factory form of UserModule.provideUserRepo: get() reads a SharedPreferencesManager and a
 * NetworkApi from their providers, builds the repo through the module and fails on null. create()
 * and the constructor only store the providers, so nothing is resolved until get().
 */
package com.brimevel.screenstash.core.dagger.module;

import com.brimevel.screenstash.core.network.NetworkApi;
import com.brimevel.screenstash.managers.SharedPreferencesManager;
import com.brimevel.screenstash.repo.UserRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserRepoFactory implements Factory<UserRepo> {
  private final UserModule module;

  private final Provider<SharedPreferencesManager> managerProvider;

  /**
   * Resolved on each get(), like the manager provider, so repeated calls may see new instances.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public UserModule_ProvideUserRepoFactory(
      UserModule module,
      Provider<SharedPreferencesManager> managerProvider,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public UserRepo get() {
    // The manager is fetched before the API, matching the parameter order of provideUserRepo.
    return Preconditions.checkNotNull(
        module.provideUserRepo(managerProvider.get(), networkApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepo> create(
      UserModule module,
      Provider<SharedPreferencesManager> managerProvider,
      Provider<NetworkApi> networkApiProvider) {
    return new UserModule_ProvideUserRepoFactory(module, managerProvider, networkApiProvider);
  }

  /** Proxies {@link UserModule#provideUserRepo(SharedPreferencesManager, NetworkApi)}. */
  public static UserRepo proxyProvideUserRepo(
      UserModule instance, SharedPreferencesManager manager, NetworkApi api) {
    // Calls the module directly with caller-supplied arguments and skips the null check.
    return instance.provideUserRepo(manager, api);
  }
}
