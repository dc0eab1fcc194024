package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import com.privetix.paidashi.domain.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of RootCheckManager, one get() per field on each call.
 */
public final class RootCheckManager_MembersInjector implements MembersInjector<RootCheckManager> {
    private final Provider<AppData> appDataProvider;
    private final Provider<Context> contextProvider;

    public RootCheckManager_MembersInjector(Provider<AppData> appDataProvider, Provider<Context> contextProvider) {
        assert appDataProvider != null;
        this.appDataProvider = appDataProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<RootCheckManager> create(Provider<AppData> appDataProvider, Provider<Context> contextProvider) {
        return new RootCheckManager_MembersInjector(appDataProvider, contextProvider);
    }

    @Override
    public void injectMembers(RootCheckManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appData = appDataProvider.get();
        instance.context = contextProvider.get();
    }
}
