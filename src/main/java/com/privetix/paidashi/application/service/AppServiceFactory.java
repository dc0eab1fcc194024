/*
 * Builds AppServiceImpl instances from an Application provider. Both get and newService create a
 * new instance on every call, with no caching.
 */
package com.privetix.paidashi.application.service;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppServiceFactory implements Factory<AppServiceImpl> {
    private final Provider<Application> appProvider;

    public AppServiceFactory(Provider<Application> provider) {
        // Enforced only when assertions are enabled.
        assert provider != null;
        this.appProvider = provider;
    }

    @Override
    public AppServiceImpl get() {
        return newService();
    }

    public static Factory<AppServiceImpl> create(Provider<Application> provider) {
        return new AppServiceFactory(provider);
    }

    public AppServiceImpl newService() {
        return new AppServiceImpl(this.appProvider.get());
    }
}
