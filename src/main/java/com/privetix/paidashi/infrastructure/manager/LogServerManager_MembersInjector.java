package com.privetix.paidashi.infrastructure.manager;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.system.beans.account.IAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of LogServerManager, one get() per field on each call.
 */
public final class LogServerManager_MembersInjector implements MembersInjector<LogServerManager> {
    private final Provider<IHttpRequestClient> clientProvider;
    private final Provider<RequestParamsFactory> paramsFactoryProvider;
    private final Provider<IAccount> accountProvider;

    public LogServerManager_MembersInjector(Provider<IHttpRequestClient> clientProvider, Provider<RequestParamsFactory> paramsFactoryProvider, Provider<IAccount> accountProvider) {
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert paramsFactoryProvider != null;
        this.paramsFactoryProvider = paramsFactoryProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
    }

    public static MembersInjector<LogServerManager> create(Provider<IHttpRequestClient> clientProvider, Provider<RequestParamsFactory> paramsFactoryProvider, Provider<IAccount> accountProvider) {
        return new LogServerManager_MembersInjector(clientProvider, paramsFactoryProvider, accountProvider);
    }

    @Override
    public void injectMembers(LogServerManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.client = clientProvider.get();
        instance.paramsFactory = paramsFactoryProvider.get();
        instance.account = accountProvider.get();
    }
}
