/*
 * Dagger members injector for UserInfoLoader that sets its three injected fields from three
 * providers: the HTTP client that sends the request, the factory that builds request parameters,
 * and the application context. injectMembers delegates to injectFields, which fills all three in
 * one pass. The static inject methods set one field each, for callers that only need a single
 * dependency refreshed.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetUserInfoLoaderInjector implements MembersInjector<UserInfoLoader> {
    /**
     * Supplies the SimpleHttpClient that ends up in the netService field.
     */
    private final Provider<SimpleHttpClient> netServiceProvider;
    /**
     * Supplies the HttpParamsFactory that ends up in the netClient field, despite the provider's
     * name.
     */
    private final Provider<HttpParamsFactory> netClientProvider;
    /**
     * Supplies the context passed to BaseRequest.execute in UserInfoLoader.show.
     */
    private final Provider<Context> contextProvider;

    public NetUserInfoLoaderInjector(Provider<SimpleHttpClient> netServiceProvider, Provider<HttpParamsFactory> netClientProvider, Provider<Context> contextProvider) {  
        // Each assert is checked only when Java assertions are enabled.
        assert netServiceProvider != null;
        this.netServiceProvider = netServiceProvider;
        assert netClientProvider != null;
        this.netClientProvider = netClientProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(UserInfoLoader instance) {
        injectFields(instance);
    }

    public static MembersInjector<UserInfoLoader> create(Provider<SimpleHttpClient> netServiceProvider, Provider<HttpParamsFactory> netClientProvider, Provider<Context> contextProvider) {
        return new NetUserInfoLoaderInjector(netServiceProvider, netClientProvider, contextProvider);
    }

    public void injectFields(UserInfoLoader instance) {
        if (instance == null) {
            // Null check comes first so no provider is asked for a value when the target is
            // missing.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every provider is queried anew here, so injecting twice may give two different client
        // objects.
        instance.netService = netServiceProvider.get();
        instance.netClient = netClientProvider.get();
        instance.context = contextProvider.get();
    }

    /**
     * Unlike injectFields, these single-field setters do no null check; under Java's assignment
     * rules the provider is still asked for a value before a null instance raises
     * NullPointerException.
     */
    public static void injectNetService(UserInfoLoader instance, Provider<SimpleHttpClient> netServiceProvider) {
        instance.netService = netServiceProvider.get();
    }

    public static void injectNetClient(UserInfoLoader instance, Provider<HttpParamsFactory> netClientProvider) {
        instance.netClient = netClientProvider.get();
    }

    public static void injectContext(UserInfoLoader instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
