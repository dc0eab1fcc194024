/*
 * Binds an application-wide context under the applicatonContext qualifier, taken from the given
 * context, so passing an Activity still yields its application context.
 */
package com.privetix.framework.core;

import android.content.Context;

import dagger.Provides;

@dagger.Module
public class BaseApplicationContextModule {

    Context context;

    public BaseApplicationContextModule(Context context){
        this.context = context;
    }

    @Provides
    @QualifierApplicationContext.applicatonContext
    public Context provideAppContext() {
        return this.context.getApplicationContext();
    }
}
