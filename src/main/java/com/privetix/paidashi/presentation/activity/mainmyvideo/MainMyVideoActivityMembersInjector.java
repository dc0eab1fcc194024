/*
 * Dagger members injector for MainMyVideoActivity. It holds a DialogBuilder provider and a
 * UserInfo provider. injectMembers passes the first to the base activity injector and sets
 * userInfo from the second, calling get() on each injection.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.activity.InjectingActivityMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMyVideoActivityMembersInjector implements MembersInjector<MainMyVideoActivity> {
    private final Provider<DialogBuilder> beanManagerProvider;

    private final Provider<UserInfo> userInfoProvider;

    public MainMyVideoActivityMembersInjector(Provider<DialogBuilder> beanManagerProvider, Provider<UserInfo> userInfoProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails
        // later, when injection calls it.
        assert beanManagerProvider != null;
        this.beanManagerProvider = beanManagerProvider;
        assert userInfoProvider != null;
        this.userInfoProvider = userInfoProvider;
    }

    public static MembersInjector<MainMyVideoActivity> create(Provider<DialogBuilder> beanManagerProvider, Provider<UserInfo> userInfoProvider) {
        return new MainMyVideoActivityMembersInjector(beanManagerProvider, userInfoProvider);
    }

    @Override
    public void injectMembers(MainMyVideoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        InjectingActivityMembersInjector.injectAppBean(instance, beanManagerProvider);
        instance.userInfo = userInfoProvider.get();
    }

    /**
     * Sets only userInfo and does not touch what the base injector provides.
     */
    public static void injectUserInfo(MainMyVideoActivity instance, Provider<UserInfo> userInfoProvider) {
        instance.userInfo = userInfoProvider.get();
    }
}
