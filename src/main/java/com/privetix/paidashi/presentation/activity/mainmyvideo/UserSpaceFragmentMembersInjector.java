/*
 * Dagger members injector for UserSpaceFragment. The constructor and create only keep four
 * providers, and injectMembers resolves them into the fragment. It applies the base settings with
 * the DialogBuilder provider, then sets userBean, settingsRepository, popupHost and
 * packageContext, in that order. Each static helper sets one field from a provider passed in, and
 * injectFragment does not call them.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.presentation.fragment.InjectingFragmentMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSpaceFragmentMembersInjector implements MembersInjector<UserSpaceFragment> {
    /**
     * Each provider feeds one field. configProvider feeds userBean, domainProvider feeds
     * settingsRepository, userProvider feeds popupHost and the base settings, and contextProvider
     * feeds packageContext.
     */
    private final Provider<DialogBuilder> userProvider;
    private final Provider<UserInfo> configProvider;
    private final Provider<SettingsStore> domainProvider;
    private final Provider<Context> contextProvider;

    /**
     * The assert checks run only when assertions are enabled. Otherwise a null provider is stored
     * here and throws on its first get().
     */
    public UserSpaceFragmentMembersInjector(Provider<DialogBuilder> userProvider, Provider<UserInfo> configProvider, Provider<SettingsStore> domainProvider, Provider<Context> contextProvider) {
        assert userProvider != null;
        this.userProvider = userProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<UserSpaceFragment> create(Provider<DialogBuilder> userProvider, Provider<UserInfo> configProvider, Provider<SettingsStore> domainProvider, Provider<Context> contextProvider) {
        return new UserSpaceFragmentMembersInjector(userProvider, configProvider, domainProvider, contextProvider);
    }

    @Override
    public void injectMembers(UserSpaceFragment instance) {
        injectFragment(instance);
    }

    /**
     * A null fragment throws before any provider is read. popupHost comes from a second
     * userProvider.get(), which may return a separate DialogBuilder from the one injectSettings
     * used.
     */
    public void injectFragment(UserSpaceFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            InjectingFragmentMembersInjector.injectSettings(instance, this.userProvider);
            instance.userBean = this.configProvider.get();
            instance.settingsRepository = this.domainProvider.get();
            instance.popupHost = this.userProvider.get();
            instance.packageContext = this.contextProvider.get();
        }
    }

    public static void injectConfig(UserSpaceFragment instance, Provider<UserInfo> configProvider) {
        instance.userBean = configProvider.get();
    }

    /**
     * Sets only settingsRepository, without applying the base settings.
     */
    public static void injectDomain(UserSpaceFragment instance, Provider<SettingsStore> domainProvider) {
        instance.settingsRepository = domainProvider.get();
    }

    public static void injectUser(UserSpaceFragment instance, Provider<DialogBuilder> userProvider) {
        instance.popupHost = userProvider.get();
    }

    public static void injectContext(UserSpaceFragment instance, Provider<Context> contextProvider) {
        instance.packageContext = contextProvider.get();
    }
}
