package com.privetix.paidashi.application.beans;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TestBeanImpl on every get(), with the application from the provider.
 */
public final class TestBeanImpl_Factory implements Factory<TestBeanImpl> {
    private final Provider<Application> applicationProvider;

    public TestBeanImpl_Factory(Provider<Application> applicationProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TestBeanImpl get() {
        return new TestBeanImpl(applicationProvider.get());
    }

    public static Factory<TestBeanImpl> create(Provider<Application> applicationProvider) {
        return new TestBeanImpl_Factory(applicationProvider);
    }
}
