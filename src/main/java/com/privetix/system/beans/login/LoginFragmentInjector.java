package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects QqLoginBean with the package context and the application context.
 */
public final class LoginFragmentInjector implements MembersInjector<QqLoginBean> {
    private final Provider<Context> packageContextProvider;
    private final Provider<Context> appContextProvider;

    public LoginFragmentInjector(Provider<Context> packageContextProvider, Provider<Context> appContextProvider) {
        assert packageContextProvider != null;
        this.packageContextProvider = packageContextProvider;
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public void injectMembers(QqLoginBean instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.packageContext = packageContextProvider.get();
        instance.appContext = appContextProvider.get();
    }

    public static MembersInjector<QqLoginBean> create(Provider<Context> packageContextProvider, Provider<Context> appContextProvider) {
        return new LoginFragmentInjector(packageContextProvider, appContextProvider);
    }
}
