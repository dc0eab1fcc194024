/*
 * Binds the given Context as it is under the packageContext qualifier, so it can sit beside other
 * Context bindings in one graph.
 */
package com.privetix.framework.core;

import android.content.Context;

import dagger.Provides;

@dagger.Module
public class BasePackageContextModule {

    Context context;

    public BasePackageContextModule(Context context){
        this.context = context;
    }

    @Provides
    @QualifierPackageContext.packageContext
    public Context provideAppContext() {
        return this.context;
    }
}
