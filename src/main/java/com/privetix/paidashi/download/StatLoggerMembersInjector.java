package com.privetix.paidashi.download;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills StatLogger's client, params factory and config, one get() per field on each call.
 */
public final class StatLoggerMembersInjector implements MembersInjector<StatLogger> {
    private final Provider<SimpleHttpClient> netClientProvider;
    private final Provider<HttpParamsFactory> paramsFactoryProvider;
    private final Provider<ShareConfig> configProvider;

    public StatLoggerMembersInjector(Provider<SimpleHttpClient> netClientProvider,
                                     Provider<HttpParamsFactory> paramsFactoryProvider,
                                     Provider<ShareConfig> configProvider) {
        assert netClientProvider != null;
        this.netClientProvider = netClientProvider;
        assert paramsFactoryProvider != null;
        this.paramsFactoryProvider = paramsFactoryProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<StatLogger> create(Provider<SimpleHttpClient> netClientProvider,
                                                     Provider<HttpParamsFactory> paramsFactoryProvider,
                                                     Provider<ShareConfig> configProvider) {
        return new StatLoggerMembersInjector(netClientProvider, paramsFactoryProvider, configProvider);
    }

    @Override
    public void injectMembers(StatLogger instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.netClient = netClientProvider.get();
        instance.paramsFactory = paramsFactoryProvider.get();
        instance.config = configProvider.get();
    }
}
