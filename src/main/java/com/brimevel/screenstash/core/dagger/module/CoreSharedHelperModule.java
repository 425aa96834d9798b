/*
 * Dagger module that builds one SharedPreferencesManager per component from the graph's Context,
 * the binding that ContextModule supplies.
 */
package com.brimevel.screenstash.core.dagger.module;

import android.content.Context;

import com.brimevel.screenstash.managers.SharedPreferencesManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CoreSharedHelperModule {



    public CoreSharedHelperModule() {

    }


    @Provides
    @Singleton
    SharedPreferencesManager provideSharedPreferencesManager(Context context) {
        return new SharedPreferencesManager(context);
    }



}
