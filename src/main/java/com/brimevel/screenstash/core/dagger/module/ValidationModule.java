/*
 * Dagger module that builds a singleton-scoped ValidationUtils from the graph's Context, passing
 * the context through unchanged.
 */
package com.brimevel.screenstash.core.dagger.module;

import android.content.Context;

import com.brimevel.screenstash.utils.ValidationUtils;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ValidationModule {



    public ValidationModule() {

    }


    @Provides
    @Singleton
    ValidationUtils provideValidationUtils(Context context){ return new ValidationUtils(context);}



}
