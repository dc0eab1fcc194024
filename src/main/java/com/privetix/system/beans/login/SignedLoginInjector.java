package com.privetix.system.beans.login;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignedLoginInjector implements MembersInjector<SignedLogin> {
    private final Provider<SimpleHttpClient> netServiceProvider;
    private final Provider<HttpParamsFactory> netClientProvider;
    private final Provider<Context> contextProvider;

    public SignedLoginInjector(Provider<SimpleHttpClient> netServiceProvider, Provider<HttpParamsFactory> netClientProvider, Provider<Context> contextProvider) {  
        assert netServiceProvider != null;
        this.netServiceProvider = netServiceProvider;
        assert netClientProvider != null;
        this.netClientProvider = netClientProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(SignedLogin instance) {
        injectFields(instance);
    }

    public static MembersInjector<SignedLogin> create(Provider<SimpleHttpClient> netServiceProvider, Provider<HttpParamsFactory> netClientProvider, Provider<Context> contextProvider) {
        return new SignedLoginInjector(netServiceProvider, netClientProvider, contextProvider);
    }

    public void injectFields(SignedLogin instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.netService = netServiceProvider.get();
        instance.netClient = netClientProvider.get();
        instance.context = contextProvider.get();
    }

    public static void injectNetService(SignedLogin instance, Provider<SimpleHttpClient> netServiceProvider) {
        instance.netService = netServiceProvider.get();
    }

    public static void injectNetClient(SignedLogin instance, Provider<HttpParamsFactory> netClientProvider) {
        instance.netClient = netClientProvider.get();
    }

    public static void injectContext(SignedLogin instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
