/*
 * Dagger members injector that fills PublishController's SettingsStore field, calling the
 * provider's get on each injection.
 */
package com.privetix.paidashi.common.stats;

import dagger.MembersInjector;

import com.privetix.paidashi.domain.SettingsStore;

import javax.inject.Provider;

public final class PublishControllerInjector implements MembersInjector<PublishController> {
    private final Provider<SettingsStore> domainProvider;

    public PublishControllerInjector(Provider<SettingsStore> domainProvider) {
        // A Java assert only runs when assertions are enabled, so otherwise a null provider passes
        // this check.
        assert domainProvider != null;
        this.domainProvider = domainProvider;
    }

    public static MembersInjector<PublishController> create(Provider<SettingsStore> domainProvider) {
        return new PublishControllerInjector(domainProvider);
    }

    @Override
    public void injectMembers(PublishController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.domain = domainProvider.get();
        }
    }

    /**
     * Unlike the instance method, this static form does not check for a null instance.
     */
    public static void injectMembers(PublishController instance, Provider<SettingsStore> domainProvider) {
        instance.domain = domainProvider.get();
    }
}
