/*
 * Binds the given Context unqualified and unchanged; unlike the application-context module, it
 * never calls getApplicationContext.
 */
package com.privetix.framework.core;

import android.content.Context;

import dagger.Provides;

@dagger.Module
public class BaseContextModule {
    private Context mContext;

    public BaseContextModule(Context context) {
        this.mContext = context;
    }

    @Provides
    public Context provideActivityContext() {
        return this.mContext;
    }

}
