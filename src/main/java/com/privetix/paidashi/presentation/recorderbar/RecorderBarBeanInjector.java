/*
 * Dagger members injector that fills RecorderBarView's userInfo field from a UserInfo provider.
 * injectMembers rejects a null instance with a NullPointerException, while the static injectBean
 * sets the field without that check. Each call asks the provider again.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderBarBeanInjector implements MembersInjector<RecorderBarView> {
    private final Provider<UserInfo> beanProvider;

    public RecorderBarBeanInjector(Provider<UserInfo> beanProvider) {
        // This check runs only when Java assertions are enabled.
        assert beanProvider != null;
        this.beanProvider = beanProvider;
    }

    public static MembersInjector<RecorderBarView> create(Provider<UserInfo> beanProvider) {
        return new RecorderBarBeanInjector(beanProvider);
    }

    @Override
    public void injectMembers(RecorderBarView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userInfo = beanProvider.get();
    }

    public static void injectBean(RecorderBarView instance, Provider<UserInfo> beanProvider) {
        instance.userInfo = beanProvider.get();
    }
}
