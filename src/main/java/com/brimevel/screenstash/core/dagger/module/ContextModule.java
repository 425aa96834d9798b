/*
 * Dagger module that exposes the Context passed to its constructor as a singleton binding for the
 * rest of the graph.
 */
package com.brimevel.screenstash.core.dagger.module;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ContextModule {
    private Context mContext;


    public ContextModule(Context context) {
        this.mContext = context;
    }


    @Provides
    @Singleton
    Context getContext() {
        return mContext;
    }



}
