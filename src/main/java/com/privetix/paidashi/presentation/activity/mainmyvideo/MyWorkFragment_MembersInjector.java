/*
 * Fills the injected fields of the work fragment from three providers. injectMembers delegates to
 * injectFields, which applies the shared fragment settings with the dialog-builder provider and
 * then assigns the user info, dialog builder and context. It follows the header-fragment injector
 * but has no HTTP client provider.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.fragment.InjectingFragmentMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWorkFragment_MembersInjector implements MembersInjector<MyWorkFragment> {
    private final Provider<DialogBuilder> beanProvider;
    private final Provider<UserInfo> stateProvider;
    private final Provider<Context> contextProvider;

    public MyWorkFragment_MembersInjector(Provider<DialogBuilder> beanProvider, Provider<UserInfo> stateProvider, Provider<Context> contextProvider) {
        // The asserts check the providers only when assertions are enabled at run time.
        assert beanProvider != null;
        this.beanProvider = beanProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<MyWorkFragment> create(Provider<DialogBuilder> beanProvider, Provider<UserInfo> stateProvider, Provider<Context> contextProvider) {
        return new MyWorkFragment_MembersInjector(beanProvider, stateProvider, contextProvider);
    }

    @Override
    public void injectMembers(MyWorkFragment instance) {
        injectFields(instance);
    }

    public void injectFields(MyWorkFragment instance) {
        // Throws NullPointerException for a null fragment before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Settings are applied before the individual fields, in the same order the
            // header-fragment injector uses.
            InjectingFragmentMembersInjector.injectSettings(instance, this.beanProvider);
            instance.videoBean = stateProvider.get();
            instance.dialogBuilder = beanProvider.get();
            instance.context = contextProvider.get();
        }
    }
}
