/*
 * Wraps AppModule.provideDownloadMusicManager as a Factory, storing the module so later get()
 * calls can reach it.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDownloadMusicManagerFactory
        implements Factory<DownloadMusicManager> {
    private final AppModule module;

    public AppModule_ProvideDownloadMusicManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DownloadMusicManager get() {
        // Each call builds a new DownloadMusicManager through the module with no caching here. If
        // the module returned null, checkNotNull would throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideDownloadMusicManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor.
     */
    public static Factory<DownloadMusicManager> create(AppModule module) {
        return new AppModule_ProvideDownloadMusicManagerFactory(module);
    }
}
