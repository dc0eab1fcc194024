package com.privetix.system.beans.login;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginTaskInjector implements MembersInjector<AccountLoginTask> {
    private final Provider<SimpleHttpClient> httpClientProvider;
    private final Provider<HttpParamsFactory> paramsFactoryProvider;
    private final Provider<Context> contextProvider;

    public AccountLoginTaskInjector(Provider<SimpleHttpClient> httpClientProvider, Provider<HttpParamsFactory> paramsFactoryProvider, Provider<Context> contextProvider) {  
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
        assert paramsFactoryProvider != null;
        this.paramsFactoryProvider = paramsFactoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(AccountLoginTask instance) {
        injectFields(instance);
    }

    public static MembersInjector<AccountLoginTask> create(Provider<SimpleHttpClient> httpClientProvider, Provider<HttpParamsFactory> paramsFactoryProvider, Provider<Context> contextProvider) {
        return new AccountLoginTaskInjector(httpClientProvider, paramsFactoryProvider, contextProvider);
    }

    public void injectFields(AccountLoginTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.httpClient = httpClientProvider.get();
        instance.paramsFactory = paramsFactoryProvider.get();
        instance.context = contextProvider.get();
    }

    public static void injectHttpClient(AccountLoginTask instance, Provider<SimpleHttpClient> httpClientProvider) {
        instance.httpClient = httpClientProvider.get();
    }

    public static void injectParamsFactory(AccountLoginTask instance, Provider<HttpParamsFactory> paramsFactoryProvider) {
        instance.paramsFactory = paramsFactoryProvider.get();
    }

    public static void injectContext(AccountLoginTask instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
