/*
 * Dagger module that builds a singleton-scoped TrackingManager and hands it the application
 * context taken from the injected Context.
 */
package com.brimevel.screenstash.core.dagger.module;

import android.content.Context;

import com.brimevel.screenstash.managers.TrackingManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TrackingModule {



    public TrackingModule() {

    }


    @Provides
    @Singleton
    TrackingManager provideTrackingManager(Context context) {
        return new TrackingManager(context.getApplicationContext());
    }



}
