package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the five injected fields of NewWebViewActivity from
 * providers.
 */
public final class NewWebViewActivityMembersInjector implements MembersInjector {
    private final Provider<DialogBuilder> beanManagerProvider;
    private final Provider<SimpleHttpClient> httpClientProvider;
    private final Provider<HttpParamsFactory> okHttpClientProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserInfo> configProvider;

    @Override
    public void injectMembers(Object target) {
        // The cast throws ClassCastException for any target that is not a NewWebViewActivity.
        this.injectFields((NewWebViewActivity) target);
    }

    /**
     * Parameter order is dialog builder, context, user info, http client, params factory; create
     * passes them through in the same order.
     */
    public NewWebViewActivityMembersInjector(Provider<DialogBuilder> provider,

                                          Provider<Context> provider1,
                                          Provider<UserInfo> provider2,
                                          Provider<SimpleHttpClient> provider3,
                                          Provider<HttpParamsFactory> provider4) {
        // These asserts run only when assertions are enabled; otherwise a null provider is kept
        // and fails on its first get().
        assert provider != null;

        this.beanManagerProvider = provider;

        assert provider1 != null;

        this.contextProvider = provider1;

        assert provider2 != null;

        this.configProvider = provider2;
        assert provider3 != null;

        this.httpClientProvider = provider3;

        assert provider4 != null;

        this.okHttpClientProvider = provider4;
    }

    public static MembersInjector<NewWebViewActivity> create(
            Provider<DialogBuilder> provider,

            Provider<Context> provider1,
            Provider<UserInfo> provider2,
            Provider<SimpleHttpClient> provider3,
            Provider<HttpParamsFactory> provider4) {
        return new NewWebViewActivityMembersInjector
                (provider, provider1, provider2, provider3, provider4);
    }

    public void injectFields(NewWebViewActivity instance) {
        // A null target throws before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Mapping: beanManagerProvider to beanFactory, contextProvider to packageContext,
            // configProvider to userSession, httpClientProvider to downloader,
            // okHttpClientProvider to netClient.
            instance.beanFactory = this.beanManagerProvider.get();
            instance.packageContext = this.contextProvider.get();
            instance.userSession = this.configProvider.get();
            instance.downloader = this.httpClientProvider.get();
            instance.netClient = this.okHttpClientProvider.get();
        }
    }

    /**
     * The static inject methods set a single field and, unlike injectFields, do not check instance
     * for null.
     */
    public static void injectContext(NewWebViewActivity instance, Provider<Context> provider) {
        instance.packageContext = provider.get();
    }

    public static void injectConfig(NewWebViewActivity instance, Provider<UserInfo> provider) {
        instance.userSession = provider.get();
    }

    public static void injectHttpClient(NewWebViewActivity instance, Provider<SimpleHttpClient> provider) {
        instance.downloader = provider.get();
    }

    public static void injectOkHttpClient(NewWebViewActivity instance, Provider<HttpParamsFactory> provider) {
        instance.netClient = provider.get();
    }
}
