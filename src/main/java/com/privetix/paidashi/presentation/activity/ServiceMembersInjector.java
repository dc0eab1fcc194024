/*
 * Dagger members injector that fills GameCatalogPanel's presenter field from a GameListFetcher
 * provider. create and the constructor both just wrap the provider. injectMembers rejects a null
 * target and delegates to the static injectService.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.download.GameListFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceMembersInjector implements MembersInjector<GameCatalogPanel> {
    private final Provider<GameListFetcher> serviceProvider;

    public ServiceMembersInjector(Provider<GameListFetcher> serviceProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<GameCatalogPanel> create(
            Provider<GameListFetcher> serviceProvider) {
        return new ServiceMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(GameCatalogPanel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectService(instance, serviceProvider);
    }

    public static void injectService(
            GameCatalogPanel instance, Provider<GameListFetcher> serviceProvider) {
        // get is called on every injection, so whether panels share one fetcher depends on the
        // provider.
        instance.presenter = serviceProvider.get();
    }
}
