package com.privetix.paidashi.di2;

import com.privetix.paidashi.application.service.AppService;
import com.privetix.paidashi.application.service.AppServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The AppService of AppModule.provideAppInterface over the given AppServiceImpl.
 */
public final class ProvideAppDelegateFactory implements Factory<AppService> {
    private final AppModule module;
    private final Provider<AppServiceImpl> serviceProvider;

    public ProvideAppDelegateFactory(AppModule module, Provider<AppServiceImpl> serviceProvider) {
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AppService get() {
        return Preconditions.checkNotNull(
                module.provideAppInterface(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppService> create(AppModule module, Provider<AppServiceImpl> serviceProvider) {
        return new ProvideAppDelegateFactory(module, serviceProvider);
    }
}
