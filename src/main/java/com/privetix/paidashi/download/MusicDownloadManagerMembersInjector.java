/*
 * Dagger members injector for MusicDownloadManager. It copies an HTTP client, a request-params
 * factory and a context from their providers into the manager's package-visible fields. create is
 * a static factory for the same injector. injectMembers sets all three fields after rejecting a
 * null instance, while each static helper sets one field without that check.
 */
package com.privetix.paidashi.download;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicDownloadManagerMembersInjector implements MembersInjector<MusicDownloadManager> {
    private final Provider<SimpleHttpClient> httpClientProvider;
    private final Provider<HttpParamsFactory> requestFactoryProvider;
    private final Provider<Context> contextProvider;

    public MusicDownloadManagerMembersInjector(Provider<SimpleHttpClient> httpClientProvider, Provider<HttpParamsFactory> requestFactoryProvider, Provider<Context> contextProvider) {
        // These checks take effect only when assertions are enabled; otherwise a null provider is
        // kept and fails at its first get().
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
        assert requestFactoryProvider != null;
        this.requestFactoryProvider = requestFactoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<MusicDownloadManager> create(Provider<SimpleHttpClient> httpClientProvider, Provider<HttpParamsFactory> requestFactoryProvider, Provider<Context> contextProvider) {
        return new MusicDownloadManagerMembersInjector(httpClientProvider, requestFactoryProvider, contextProvider);
    }

    @Override
    public void injectMembers(MusicDownloadManager instance) {
        // The explicit check reports a null target here with a message, instead of as a bare
        // failure on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.httpClient = httpClientProvider.get();
            instance.requestFactory = requestFactoryProvider.get();
            // Each injection calls get() once per field; whether that yields a shared or a new
            // object is up to the provider.
            instance.context = contextProvider.get();
        }
    }

    public static void injectHttpClient(MusicDownloadManager instance, Provider<SimpleHttpClient> httpClientProvider) {
        instance.httpClient = httpClientProvider.get();
    }

    public static void injectRequestFactory(MusicDownloadManager instance, Provider<HttpParamsFactory> requestFactoryProvider) {
        instance.requestFactory = requestFactoryProvider.get();
    }

    public static void injectContext(MusicDownloadManager instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
