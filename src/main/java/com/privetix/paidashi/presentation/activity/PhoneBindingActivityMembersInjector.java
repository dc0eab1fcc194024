package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns PhoneBindingActivity's five injected fields from providers
 * held since construction. injectFields is the full path, reached through injectMembers after a
 * cast from the raw Object target, while the static inject methods each refresh a single field
 * from a provider the caller supplies. Every get call happens at injection time, not at
 * construction.
 */
public final class PhoneBindingActivityMembersInjector implements MembersInjector {
    private final Provider<DialogBuilder> beanManagerProvider;
    private final Provider<SimpleHttpClient> httpClientProvider;
    /**
     * Despite its name, this provider supplies the HttpParamsFactory that becomes the activity's
     * requestParamsFactory.
     */
    private final Provider<HttpParamsFactory> okHttpClientProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserInfo> configProvider;

    @Override
    public void injectMembers(Object target) {
        // The raw MembersInjector interface means a wrong target type fails here with
        // ClassCastException.
        this.injectFields((PhoneBindingActivity) target);
    }

    /**
     * Parameter order differs from field order: provider2 is UserInfo, provider3 the
     * SimpleHttpClient, provider4 the HttpParamsFactory and provider5 the Context, and create
     * passes them in this same order.
     */
    public PhoneBindingActivityMembersInjector(Provider<DialogBuilder> provider,
                                               Provider<UserInfo> provider2,
                                               Provider<SimpleHttpClient> provider3,
                                               Provider<HttpParamsFactory> provider4,
                                               Provider<Context> provider5) {
        // Assertions are checked only when enabled, so in normal runs a null provider is stored
        // and fails at the first get.
        assert provider != null;

        this.beanManagerProvider = provider;
        assert provider2 != null;

        this.configProvider = provider2;
        assert provider3 != null;

        this.httpClientProvider = provider3;
        assert provider4 != null;

        this.okHttpClientProvider = provider4;
        assert provider5 != null;

        this.contextProvider = provider5;
    }

    public static MembersInjector<PhoneBindingActivity> create(
            Provider<DialogBuilder> provider,
            Provider<UserInfo> provider2, Provider<SimpleHttpClient> provider3,
            Provider<HttpParamsFactory> provider4, Provider<Context> provider5) {
        return new
                PhoneBindingActivityMembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    public void injectFields(PhoneBindingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.beanFactory = this.beanManagerProvider.get();
            instance.userInfo = this.configProvider.get();
            instance.httpClient = this.httpClientProvider.get();
            instance.requestParamsFactory = this.okHttpClientProvider.get();
            instance.context = this.contextProvider.get();
        }
    }

    /**
     * These single-field injectors skip the null check, and they cover four fields; beanFactory
     * has none.
     */
    public static void injectConfig(PhoneBindingActivity instance, Provider<UserInfo> provider) {
        instance.userInfo = provider.get();
    }

    public static void injectHttpClient(PhoneBindingActivity instance, Provider<SimpleHttpClient> provider) {
        instance.httpClient = provider.get();
    }

    public static void injectOkHttpClient(PhoneBindingActivity instance, Provider<HttpParamsFactory> provider) {
        instance.requestParamsFactory = provider.get();
    }

    public static void injectContext(PhoneBindingActivity instance, Provider<Context> provider) {
        instance.context = provider.get();
    }
}
