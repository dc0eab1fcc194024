package com.privetix.paidashi.injection.module;

import com.privetix.paidashi.di2.AppModule;
import com.privetix.paidashi.download.MusicDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A MusicDownloadManager from AppModule.provideHelper on every get().
 */
public final class ProvideMusicDownloadManagerFactory implements Factory<MusicDownloadManager> {
    private final AppModule module;

    public ProvideMusicDownloadManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MusicDownloadManager get() {
        return Preconditions.checkNotNull(
                module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MusicDownloadManager> create(AppModule module) {
        return new ProvideMusicDownloadManagerFactory(module);
    }
}
