package com.privetix.paidashi;

import android.content.SharedPreferences;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.infrastructure.manager.RootCheckManager;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.beans.cookie.ICookieManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AppMain's injected fields from the add-on component's providers, one get() each.
 */
public final class AppMain_MembersInjector implements MembersInjector<AppMain> {
    private final Provider<AppData> appDataProvider;
    private final Provider<ICookieManager> cookieManagerProvider;
    private final Provider<RootCheckManager> rootCheckManagerProvider;
    private final Provider<SharedPreferences> userPrefsProvider;
    private final Provider<IHttpRequestClient> clientProvider;
    private final Provider<Account> accountProvider;
    private final Provider<RequestParamsFactory> factoryProvider;

    public AppMain_MembersInjector(Provider<AppData> appDataProvider,
                                   Provider<ICookieManager> cookieManagerProvider,
                                   Provider<RootCheckManager> rootCheckManagerProvider,
                                   Provider<SharedPreferences> userPrefsProvider,
                                   Provider<IHttpRequestClient> clientProvider,
                                   Provider<Account> accountProvider,
                                   Provider<RequestParamsFactory> factoryProvider) {
        assert appDataProvider != null;
        this.appDataProvider = appDataProvider;
        assert cookieManagerProvider != null;
        this.cookieManagerProvider = cookieManagerProvider;
        assert rootCheckManagerProvider != null;
        this.rootCheckManagerProvider = rootCheckManagerProvider;
        assert userPrefsProvider != null;
        this.userPrefsProvider = userPrefsProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<AppMain> create(Provider<AppData> appDataProvider,
                                                  Provider<ICookieManager> cookieManagerProvider,
                                                  Provider<RootCheckManager> rootCheckManagerProvider,
                                                  Provider<SharedPreferences> userPrefsProvider,
                                                  Provider<IHttpRequestClient> clientProvider,
                                                  Provider<Account> accountProvider,
                                                  Provider<RequestParamsFactory> factoryProvider) {
        return new AppMain_MembersInjector(appDataProvider, cookieManagerProvider, rootCheckManagerProvider,
                userPrefsProvider, clientProvider, accountProvider, factoryProvider);
    }

    @Override
    public void injectMembers(AppMain instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appData = appDataProvider.get();
        instance.cookieManager = cookieManagerProvider.get();
        instance.rootCheckManager = rootCheckManagerProvider.get();
        instance.userPrefs = userPrefsProvider.get();
        instance.client = clientProvider.get();
        instance.account = accountProvider.get();
        instance.factory = factoryProvider.get();
    }
}
