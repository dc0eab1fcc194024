package com.privetix.paidashi.di2;

import com.privetix.paidashi.download.GameListFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A GameListFetcher from AppModule.provideUpdater on every get().
 */
public final class ProvideUploaderFactory implements Factory<GameListFetcher> {
    private final AppModule module;

    public ProvideUploaderFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GameListFetcher get() {
        return Preconditions.checkNotNull(
                module.provideUpdater(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameListFetcher> create(AppModule module) {
        return new ProvideUploaderFactory(module);
    }
}
