/*
 * Sets five dependencies on a VideoListHandler from Providers: a KeyValueStore into cacheStore, a
 * SimpleHttpClient into httpClient, an HttpParamsFactory into paramsFactory, a ShareConfig into
 * userSession and a Context into appContext. injectMembers goes through injectAll, which checks
 * the target and fills every field with one get from each provider. The static inject methods each
 * set one field from a provider passed in, with no null check on the handler.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishTaskInjector implements MembersInjector<VideoListHandler> {
    private final Provider<KeyValueStore> netServiceProvider;
    private final Provider<SimpleHttpClient> netApiProvider;
    private final Provider<HttpParamsFactory> netImplProvider;
    private final Provider<ShareConfig> systemBeanProvider;
    private final Provider<Context> contextProvider;

    public PublishTaskInjector(Provider<KeyValueStore> provider, Provider<SimpleHttpClient> provider2, Provider<HttpParamsFactory> provider3, Provider<ShareConfig> provider4, Provider<Context> provider5) {
        // These asserts run only with assertions enabled; without them a null provider is kept and
        // surfaces as a NullPointerException when injectAll calls get.
        assert provider != null;
        this.netServiceProvider = provider;
        assert provider2 != null;
        this.netApiProvider = provider2;
        assert provider3 != null;
        this.netImplProvider = provider3;
        assert provider4 != null;
        this.systemBeanProvider = provider4;
        assert provider5 != null;
        this.contextProvider = provider5;
    }

    public static MembersInjector<VideoListHandler> create(Provider<KeyValueStore> provider, Provider<SimpleHttpClient> provider2, Provider<HttpParamsFactory> provider3, Provider<ShareConfig> provider4, Provider<Context> provider5) {
        return new PublishTaskInjector(provider, provider2, provider3, provider4, provider5);
    }

    public void injectAll(VideoListHandler videoListHandler) {
        if (videoListHandler == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so whether two handlers share an instance depends on
        // each provider's scope. The fields are set in this fixed order, and a throwing provider
        // leaves the later fields unset.
        videoListHandler.cacheStore = this.netServiceProvider.get();
        videoListHandler.httpClient = this.netApiProvider.get();
        videoListHandler.paramsFactory = this.netImplProvider.get();
        videoListHandler.userSession = this.systemBeanProvider.get();
        videoListHandler.appContext = this.contextProvider.get();
    }

    /**
     * Sets only cacheStore; the other fields keep whatever they held.
     */
    public static void injectNetService(VideoListHandler videoListHandler, Provider<KeyValueStore> provider) {
        videoListHandler.cacheStore = provider.get();
    }

    public static void injectNetApi(VideoListHandler videoListHandler, Provider<SimpleHttpClient> provider) {
        videoListHandler.httpClient = provider.get();
    }

    public static void injectNetImpl(VideoListHandler videoListHandler, Provider<HttpParamsFactory> provider) {
        videoListHandler.paramsFactory = provider.get();
    }

    public static void injectSystemBean(VideoListHandler videoListHandler, Provider<ShareConfig> provider) {
        videoListHandler.userSession = provider.get();
    }

    public static void injectContext(VideoListHandler videoListHandler, Provider<Context> provider) {
        videoListHandler.appContext = provider.get();
    }

    @Override
    public void injectMembers(VideoListHandler videoListHandler) {
        injectAll(videoListHandler);
    }
}
