package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the activity's injected fields from four providers.
 */
public final class EditMessageActivityMembersInjector implements MembersInjector<EditMessageaActivity> {
    private final Provider<DialogBuilder> dialogHelperProvider;

    private final Provider<UserInfo> userInfoProvider;

    private final Provider<SimpleHttpClient> httpClientProvider;

    private final Provider<HttpParamsFactory> httpParamsFactoryProvider;

    public EditMessageActivityMembersInjector(Provider<DialogBuilder> dialogHelperProvider, Provider<UserInfo> userInfoProvider, Provider<SimpleHttpClient> httpClientProvider, Provider<HttpParamsFactory> httpParamsFactoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, at its first get().
        assert dialogHelperProvider != null;
        this.dialogHelperProvider = dialogHelperProvider;
        assert userInfoProvider != null;
        this.userInfoProvider = userInfoProvider;

        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;

        assert httpParamsFactoryProvider != null;
        this.httpParamsFactoryProvider = httpParamsFactoryProvider;
    }

    @Override
    public void injectMembers(EditMessageaActivity instance) {
        // A null instance is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // beanFactory and dialogHelper both come from dialogHelperProvider through two separate
        // get() calls. Whether they hold the same object depends on that provider's scope.
        instance.beanFactory = dialogHelperProvider.get();
        instance.userInfo = userInfoProvider.get();
        instance.dialogHelper = dialogHelperProvider.get();
        instance.httpClient = httpClientProvider.get();
        instance.httpParamsFactory = httpParamsFactoryProvider.get();

    }

    /**
     * Static factory with the same result as the constructor.
     */
    public static MembersInjector<EditMessageaActivity> create(Provider<DialogBuilder> dialogHelperProvider, Provider<UserInfo> userInfoProvider, Provider<SimpleHttpClient> httpClientProvider, Provider<HttpParamsFactory> httpParamsFactoryProvider) {
        return new EditMessageActivityMembersInjector(dialogHelperProvider, userInfoProvider, httpClientProvider, httpParamsFactoryProvider);
    }

    /**
     * These helpers each set one field from a provider, apart from injectMembers.
     */
    public static void injectDialogHelper(EditMessageaActivity instance, Provider<DialogBuilder> dialogHelperProvider) {
        instance.dialogHelper = dialogHelperProvider.get();
    }

    public static void injectHttpClient(EditMessageaActivity instance, Provider<SimpleHttpClient> httpClientProvider) {
        instance.httpClient = httpClientProvider.get();
    }

    public static void injectHttpParamsFactory(EditMessageaActivity instance, Provider<HttpParamsFactory> httpParamsFactoryProvider) {
        instance.httpParamsFactory = httpParamsFactoryProvider.get();
    }
}
