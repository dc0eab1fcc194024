package com.privetix.paidashi.api;

import android.content.Context;

import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddonApi's app data, account and package context, one get() per field on each call.
 */
public final class AddonApi_MembersInjector implements MembersInjector<AddonApi> {
    private final Provider<AppData> appDataProvider;
    private final Provider<Account> accountProvider;
    private final Provider<Context> packageContextProvider;

    public AddonApi_MembersInjector(Provider<AppData> appDataProvider, Provider<Account> accountProvider,
                                    Provider<Context> packageContextProvider) {
        assert appDataProvider != null;
        this.appDataProvider = appDataProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert packageContextProvider != null;
        this.packageContextProvider = packageContextProvider;
    }

    public static MembersInjector<AddonApi> create(Provider<AppData> appDataProvider, Provider<Account> accountProvider,
                                                   Provider<Context> packageContextProvider) {
        return new AddonApi_MembersInjector(appDataProvider, accountProvider, packageContextProvider);
    }

    @Override
    public void injectMembers(AddonApi instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appData = appDataProvider.get();
        instance.account = accountProvider.get();
        instance.packageContext = packageContextProvider.get();
    }
}
