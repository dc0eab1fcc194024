/*
 * Binds the Application given at construction, unqualified, and returns that same object on every
 * request.
 */
package com.privetix.framework.core;

import android.app.Application;

import dagger.Provides;

@dagger.Module
public class BaseApplicationModule {

    Application mApp;

    public BaseApplicationModule(Application app) {
        mApp = app;
    }

    @Provides
    public Application provideApplication() {
        return mApp;
    }
}
