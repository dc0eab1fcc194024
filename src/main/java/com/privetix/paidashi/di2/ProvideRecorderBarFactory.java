package com.privetix.paidashi.di2;

import com.privetix.paidashi.common.audio.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A SoundPlayer from AppModule.provideServiceHelper on every get().
 */
public final class ProvideRecorderBarFactory implements Factory<SoundPlayer> {
    private final AppModule module;

    public ProvideRecorderBarFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SoundPlayer get() {
        return Preconditions.checkNotNull(
                module.provideServiceHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SoundPlayer> create(AppModule module) {
        return new ProvideRecorderBarFactory(module);
    }
}
