/*
 * Dagger module that builds a singleton-scoped AppSettingsInteractor from the graph's
 * SharedPreferencesManager, the binding that CoreSharedHelperModule provides.
 */
package com.brimevel.screenstash.core.dagger.module;

import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.managers.SharedPreferencesManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppSettingsInteractorModule {



    public AppSettingsInteractorModule() {

    }


    @Provides
    @Singleton
    AppSettingsInteractor provideAppSettingsInteractor(SharedPreferencesManager manager) {
        return new AppSettingsInteractor(manager);
    }



}
