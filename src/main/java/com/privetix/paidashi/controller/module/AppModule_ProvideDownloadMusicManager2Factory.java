/*
 * Wraps AppModule.provideDownloadMusicManager2 as a Factory that holds the module and calls it
 * whenever an instance is requested.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDownloadMusicManager2Factory
        implements Factory<DownloadMusicManager2> {
    private final AppModule module;

    public AppModule_ProvideDownloadMusicManager2Factory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DownloadMusicManager2 get() {
        // Nothing is cached here: each get() runs the module method, which constructs a fresh
        // DownloadMusicManager2. A null return raises NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDownloadMusicManager2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<DownloadMusicManager2> create(AppModule module) {
        return new AppModule_ProvideDownloadMusicManager2Factory(module);
    }
}
