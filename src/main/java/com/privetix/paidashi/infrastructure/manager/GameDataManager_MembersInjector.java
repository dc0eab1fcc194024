package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of GameDataManager, one get() per field on each call.
 */
public final class GameDataManager_MembersInjector implements MembersInjector<GameDataManager> {
    private final Provider<IHttpRequestClient> clientProvider;
    private final Provider<RequestParamsFactory> paramsFactoryProvider;
    private final Provider<ICache> cacheProvider;
    private final Provider<Context> contextProvider;

    public GameDataManager_MembersInjector(Provider<IHttpRequestClient> clientProvider, Provider<RequestParamsFactory> paramsFactoryProvider, Provider<ICache> cacheProvider, Provider<Context> contextProvider) {
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert paramsFactoryProvider != null;
        this.paramsFactoryProvider = paramsFactoryProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<GameDataManager> create(Provider<IHttpRequestClient> clientProvider, Provider<RequestParamsFactory> paramsFactoryProvider, Provider<ICache> cacheProvider, Provider<Context> contextProvider) {
        return new GameDataManager_MembersInjector(clientProvider, paramsFactoryProvider, cacheProvider, contextProvider);
    }

    @Override
    public void injectMembers(GameDataManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.client = clientProvider.get();
        instance.paramsFactory = paramsFactoryProvider.get();
        instance.cache = cacheProvider.get();
        instance.context = contextProvider.get();
    }
}
