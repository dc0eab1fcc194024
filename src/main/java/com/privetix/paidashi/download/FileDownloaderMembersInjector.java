/*
 * Dagger members injector that fills the repository and context fields of a RootToolManager from
 * two providers. injectMembers sets both fields after rejecting a null instance. The static
 * helpers each set one field and do not check the instance for null.
 */
package com.privetix.paidashi.download;

import android.content.Context;

import com.privetix.paidashi.domain.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloaderMembersInjector implements MembersInjector<RootToolManager> {
    private final Provider<SettingsStore> domainProvider;
    private final Provider<Context> contextProvider;

    public FileDownloaderMembersInjector(Provider<SettingsStore> domainProvider, Provider<Context> contextProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later on get().
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<RootToolManager> create(Provider<SettingsStore> domainProvider, Provider<Context> contextProvider) {
        return new FileDownloaderMembersInjector(domainProvider, contextProvider);
    }

    @Override
    public void injectMembers(RootToolManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.repository = domainProvider.get();
            instance.context = contextProvider.get();
        }
    }

    public static void injectDomain(RootToolManager instance, Provider<SettingsStore> domainProvider) {
        instance.repository = domainProvider.get();
    }

    public static void injectContext(RootToolManager instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
