/*
 * Dagger members injector for BaseVideoFragment. The constructor and the static create factory
 * only store three providers, so no dependency is resolved until injection runs. injectMembers
 * then fills the fragment's base settings, followed by its videoBean, dialogBuilder and context
 * fields. Each static single-field method sets one field alone, from a provider passed in by the
 * caller.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.fragment.InjectingFragmentMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVideoFragmentMembersInjector implements MembersInjector<BaseVideoFragment> {
    private final Provider<DialogBuilder> userProvider;
    private final Provider<UserInfo> configProvider;
    private final Provider<Context> contextProvider;

    /**
     * The asserts only check when Java assertions are enabled. Otherwise a null provider is stored
     * here and fails later, at its first get() during injection.
     */
    public BaseVideoFragmentMembersInjector(Provider<DialogBuilder> userProvider, Provider<UserInfo> configProvider, Provider<Context> contextProvider) {
        assert userProvider != null;
        this.userProvider = userProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<BaseVideoFragment> create(Provider<DialogBuilder> userProvider, Provider<UserInfo> configProvider, Provider<Context> contextProvider) {
        return new BaseVideoFragmentMembersInjector(userProvider, configProvider, contextProvider);
    }

    @Override
    public void injectMembers(BaseVideoFragment instance) {
        injectFragment(instance);
    }

    /**
     * A null fragment throws NullPointerException before any provider is read, so no field is ever
     * half-set.
     */
    public void injectFragment(BaseVideoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base settings are injected first, then the fields. userProvider is read again for
            // dialogBuilder; each get() may give a separate instance unless the binding is
            // scoped.
            InjectingFragmentMembersInjector.injectSettings(instance, this.userProvider);
            instance.videoBean = this.configProvider.get();
            instance.dialogBuilder = this.userProvider.get();
            instance.context = this.contextProvider.get();
        }
    }

    /**
     * Sets only videoBean, without the base settings. injectFragment assigns its fields directly
     * and does not call these static helpers.
     */
    public static void injectConfig(BaseVideoFragment instance, Provider<UserInfo> configProvider) {
        instance.videoBean = configProvider.get();
    }

    public static void injectUser(BaseVideoFragment instance, Provider<DialogBuilder> userProvider) {
        instance.dialogBuilder = userProvider.get();
    }

    public static void injectContext(BaseVideoFragment instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
