/*
 * Dagger members injector that sets NetStateBeanImpl's context field from a Context provider,
 * either through injectMembers on an instance or through the static injectContext helper.
 */
package com.privetix.paidashi.library.bean.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetStateBeanImpl_MembersInjector implements MembersInjector<NetStateBeanImpl> {
    private final Provider<Context> contextProvider;

    public NetStateBeanImpl_MembersInjector(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<NetStateBeanImpl> create(Provider<Context> contextProvider) {
        return new NetStateBeanImpl_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(NetStateBeanImpl instance) {
        // Rejects a null instance with a descriptive message before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again; whether that yields the same Context depends on the
        // provider.
        instance.context = contextProvider.get();
    }

    public static void injectContext(NetStateBeanImpl instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
