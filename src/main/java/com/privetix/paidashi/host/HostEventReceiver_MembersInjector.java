/*
 * Fills the three injected fields of HostEventReceiver from Dagger providers. An instance is built
 * once with one provider per field, and each injectMembers call sets domain, bean and context in
 * that order, taking a fresh get() from each provider. The static helpers each set a single field
 * from the provider they are given.
 */
package com.privetix.paidashi.host;

import android.content.Context;

import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostEventReceiver_MembersInjector implements MembersInjector<HostEventReceiver> {
    private final Provider<SettingsStore> domainProvider;
    private final Provider<ShareConfig> beanProvider;
    private final Provider<Context> contextProvider;

    public HostEventReceiver_MembersInjector(Provider<SettingsStore> domainProvider, Provider<ShareConfig> beanProvider, Provider<Context> contextProvider) {
        // Java asserts check only when assertions are enabled; otherwise a null provider surfaces
        // as an exception in injectMembers.
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert beanProvider != null;
        this.beanProvider = beanProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(HostEventReceiver instance) {
        if (instance == null) {
            // A null target fails at once, before any field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.domain = this.domainProvider.get();
        instance.bean = this.beanProvider.get();
        instance.context = this.contextProvider.get();
    }

    public static MembersInjector<HostEventReceiver> create(Provider<SettingsStore> domainProvider, Provider<ShareConfig> beanProvider, Provider<Context> contextProvider) {
        return new HostEventReceiver_MembersInjector(domainProvider, beanProvider, contextProvider);
    }

    /**
     * Unlike injectMembers, these helpers do not check the instance, so a null target throws on
     * the field write.
     */
    public static void injectDomain(HostEventReceiver instance, Provider<SettingsStore> domainProvider) {
        instance.domain = domainProvider.get();
    }

    public static void injectBean(HostEventReceiver instance, Provider<ShareConfig> beanProvider) {
        instance.bean = beanProvider.get();
    }

    public static void injectContext(HostEventReceiver instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
