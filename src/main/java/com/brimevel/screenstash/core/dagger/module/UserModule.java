/*
 * Dagger module for the user layer: it builds one UserRepo from the preferences manager and
 * NetworkApi. It then builds one UserInteractor from that repo, the AppSettingsInteractor and the
 * same manager.
 */
package com.brimevel.screenstash.core.dagger.module;

import com.brimevel.screenstash.core.network.NetworkApi;
import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.SharedPreferencesManager;
import com.brimevel.screenstash.repo.UserRepo;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UserModule {



    public UserModule() {

    }


    @Provides
    @Singleton
    UserRepo provideUserRepo(SharedPreferencesManager manager, NetworkApi api) {
        return new UserRepo(manager, api);
    }

    @Provides
    @Singleton
    UserInteractor provideUserInteractor(SharedPreferencesManager manager, UserRepo userRepo, AppSettingsInteractor appSettingsInteractor) {
        // Arguments are reordered here: the constructor takes the settings interactor first, then
        // the repo, then the manager.
        return new UserInteractor(appSettingsInteractor, userRepo, manager);
    }


}
