package com.privetix.paidashi.di2;

import com.privetix.paidashi.download.StatLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A StatLogger from AppModule.provideStatistics on every get().
 */
public final class ProvideDownloaderFactory implements Factory<StatLogger> {
    private final AppModule module;

    public ProvideDownloaderFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StatLogger get() {
        return Preconditions.checkNotNull(
                module.provideStatistics(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StatLogger> create(AppModule module) {
        return new ProvideDownloaderFactory(module);
    }
}
