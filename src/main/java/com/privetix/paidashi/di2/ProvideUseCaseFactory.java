package com.privetix.paidashi.di2;

import com.privetix.paidashi.domain.RootDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A RootDownloader from AppModule.provideSettingsStore on every get().
 */
public final class ProvideUseCaseFactory implements Factory<RootDownloader> {
    private final AppModule module;

    public ProvideUseCaseFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RootDownloader get() {
        return Preconditions.checkNotNull(
                module.provideSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RootDownloader> create(AppModule module) {
        return new ProvideUseCaseFactory(module);
    }
}
