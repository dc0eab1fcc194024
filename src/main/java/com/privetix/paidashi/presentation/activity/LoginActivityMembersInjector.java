package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.api.ShareTexts;
import com.privetix.system.beans.login.QqLoginBean;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills LoginActivity's injected fields, beanFactory of InjectingActivity
 * included, from seven providers.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<DialogBuilder> dialogBuilderProvider;

    private final Provider<UserInfo> userBeanProvider;

    private final Provider<SimpleHttpClient> httpClientProvider;

    private final Provider<HttpParamsFactory> netClientProvider;

    private final Provider<ShareTexts> systemConfigProvider;

    private final Provider<Context> appContextProvider;

    private final Provider<QqLoginBean> qqLoginBeanProvider;

    public LoginActivityMembersInjector(Provider<DialogBuilder> dialogBuilderProvider, Provider<UserInfo> userBeanProvider, Provider<SimpleHttpClient> httpClientProvider, Provider<HttpParamsFactory> netClientProvider, Provider<ShareTexts> systemConfigProvider, Provider<Context> appContextProvider, Provider<QqLoginBean> qqLoginBeanProvider) {
        assert dialogBuilderProvider != null;
        this.dialogBuilderProvider = dialogBuilderProvider;
        assert userBeanProvider != null;
        this.userBeanProvider = userBeanProvider;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
        assert netClientProvider != null;
        this.netClientProvider = netClientProvider;
        assert systemConfigProvider != null;
        this.systemConfigProvider = systemConfigProvider;
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
        assert qqLoginBeanProvider != null;
        this.qqLoginBeanProvider = qqLoginBeanProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.beanFactory = dialogBuilderProvider.get();
        instance.userBean = userBeanProvider.get();
        instance.httpClient = httpClientProvider.get();
        instance.netClient = netClientProvider.get();
        instance.systemConfig = systemConfigProvider.get();
        instance.appContext = appContextProvider.get();
        instance.qqLoginBean = qqLoginBeanProvider.get();
    }

    public static MembersInjector<LoginActivity> create(Provider<DialogBuilder> dialogBuilderProvider, Provider<UserInfo> userBeanProvider, Provider<SimpleHttpClient> httpClientProvider, Provider<HttpParamsFactory> netClientProvider, Provider<ShareTexts> systemConfigProvider, Provider<Context> appContextProvider, Provider<QqLoginBean> qqLoginBeanProvider) {
        return new LoginActivityMembersInjector(dialogBuilderProvider, userBeanProvider, httpClientProvider, netClientProvider, systemConfigProvider, appContextProvider, qqLoginBeanProvider);
    }
}
