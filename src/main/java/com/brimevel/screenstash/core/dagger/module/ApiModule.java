/*
 * Dagger module that supplies a singleton-scoped NetworkApi, built with its no-argument
 * constructor.
 */
package com.brimevel.screenstash.core.dagger.module;

import com.brimevel.screenstash.core.network.NetworkApi;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApiModule {



    public ApiModule() {

    }


    @Provides
    @Singleton
    NetworkApi provideApi() {
        return new NetworkApi();
    }



}
