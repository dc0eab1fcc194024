/*
 * Dagger members injector for MyMaterialFragment built from three providers. It first passes the
 * DialogBuilder provider to the base fragment injector. It then sets videoBean from the UserInfo
 * provider, dialogBuilder from a second get() on the DialogBuilder provider, and context from the
 * Context provider.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.fragment.InjectingFragmentMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMaterialFragmentMembersInjector implements MembersInjector<MyMaterialFragment> {
    private final Provider<DialogBuilder> beanManagerProvider;

    private final Provider<UserInfo> userInfoProvider;

    private final Provider<Context> contextProvider;

    public MyMaterialFragmentMembersInjector(Provider<DialogBuilder> beanManagerProvider, Provider<UserInfo> userInfoProvider, Provider<Context> contextProvider) {
        // These asserts check the providers only when assertions are enabled.
        assert beanManagerProvider != null;
        this.beanManagerProvider = beanManagerProvider;
        assert userInfoProvider != null;
        this.userInfoProvider = userInfoProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<MyMaterialFragment> create(Provider<DialogBuilder> beanManagerProvider, Provider<UserInfo> userInfoProvider, Provider<Context> contextProvider) {
        return new MyMaterialFragmentMembersInjector(beanManagerProvider, userInfoProvider, contextProvider);
    }

    @Override
    public void injectMembers(MyMaterialFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        InjectingFragmentMembersInjector.injectSettings(instance, beanManagerProvider);
        instance.videoBean = userInfoProvider.get();
        // Whether this is the same instance the base injector received depends on the provider's
        // scope.
        instance.dialogBuilder = beanManagerProvider.get();
        instance.context = contextProvider.get();
    }
}
