/*
 * Sets the six injected fields of an album list loader from providers. It can set them all at once
 * through injectMembers, or one at a time through the static helpers. The constructor and create
 * take the providers in a fixed order: key-value store, HTTP client, params factory, share config,
 * then application context and package context. The two context providers have the same type, so
 * only their position tells them apart. Swapping them would inject the wrong context without any
 * error.
 */
package com.privetix.paidashi.presentation.adapter.album;

import android.content.Context;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumListLoader_MembersInjector implements MembersInjector<AlbumListLoader> {
    private final Provider<Context> appContextProvider;
    private final Provider<Context> packageContextProvider;
    private final Provider<KeyValueStore> cacheStoreProvider;
    private final Provider<SimpleHttpClient> httpClientProvider;
    private final Provider<HttpParamsFactory> paramsFactoryProvider;
    private final Provider<ShareConfig> shareConfigProvider;

    /**
     * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is
     * stored and throws later, when get() is called on it.
     */
    public AlbumListLoader_MembersInjector(Provider<KeyValueStore> provider, Provider<SimpleHttpClient> provider2, Provider<HttpParamsFactory> provider3, Provider<ShareConfig> provider4, Provider<Context> provider5, Provider<Context> provider6) {
        assert provider != null;
        this.cacheStoreProvider = provider;
        assert provider2 != null;
        this.httpClientProvider = provider2;
        assert provider3 != null;
        this.paramsFactoryProvider = provider3;
        assert provider4 != null;
        this.shareConfigProvider = provider4;
        assert provider5 != null;
        this.appContextProvider = provider5;
        assert provider6 != null;
        this.packageContextProvider = provider6;
    }

    /**
     * Equivalent to calling the constructor, with the arguments in the same order.
     */
    public static MembersInjector<AlbumListLoader> create(Provider<KeyValueStore> provider, Provider<SimpleHttpClient> provider2, Provider<HttpParamsFactory> provider3, Provider<ShareConfig> provider4, Provider<Context> provider5, Provider<Context> provider6) {
        return new AlbumListLoader_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public void injectMembers(AlbumListLoader albumListLoader) {
        // A null target is rejected before any provider is asked for a value.
        if (albumListLoader == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call asks each provider again, so repeated injection reassigns all six fields.
        // Whether the same instance comes back depends on the provider.
        albumListLoader.cacheStore = this.cacheStoreProvider.get();
        albumListLoader.httpClient = this.httpClientProvider.get();
        albumListLoader.paramsFactory = this.paramsFactoryProvider.get();
        albumListLoader.shareConfig = this.shareConfigProvider.get();
        albumListLoader.appContext = this.appContextProvider.get();
        albumListLoader.packageContext = this.packageContextProvider.get();
    }

    /**
     * Each static helper below sets just one field from its provider and leaves the other five as
     * they are.
     */
    public static void injectKeyValueStore(AlbumListLoader albumListLoader, Provider<KeyValueStore> provider) {
        albumListLoader.cacheStore = provider.get();
    }

    public static void injectHttpClient(AlbumListLoader albumListLoader, Provider<SimpleHttpClient> provider) {
        albumListLoader.httpClient = provider.get();
    }

    public static void injectParamsFactory(AlbumListLoader albumListLoader, Provider<HttpParamsFactory> provider) {
        albumListLoader.paramsFactory = provider.get();
    }

    public static void injectShareConfig(AlbumListLoader albumListLoader, Provider<ShareConfig> provider) {
        albumListLoader.shareConfig = provider.get();
    }

    public static void injectAppContext(AlbumListLoader albumListLoader, Provider<Context> provider) {
        albumListLoader.appContext = provider.get();
    }

    public static void injectPackageContext(AlbumListLoader albumListLoader, Provider<Context> provider) {
        albumListLoader.packageContext = provider.get();
    }
}
