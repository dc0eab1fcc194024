/*
 * Binds the Service passed at construction and returns that same instance whenever the graph asks.
 */
package com.privetix.framework.core;

import android.app.Service;

import dagger.Provides;

@dagger.Module
public class BaseServiceModule {

    private Service mService;

    public BaseServiceModule(Service service) {
        mService = service;
    }

    @Provides
    public Service provideService() {
        return mService;
    }

}
