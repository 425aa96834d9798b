/*
 * Creates the single dependency graph when the process starts and exposes it statically. Screens
 * fetch it through getAppComponent, which returns null until onCreate has run, and Timber's debug
 * logging is planted first.
 */
package com.brimevel.screenstash;

import android.app.Application;

import com.brimevel.screenstash.core.dagger.AppComponent;
import com.brimevel.screenstash.core.dagger.DaggerAppComponent;
import com.brimevel.screenstash.core.dagger.module.ContextModule;

import timber.log.Timber;

public class LockScreenApp extends Application {

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
    }
}
