package com.privetix.paidashi.di2;

import android.content.Context;

import com.privetix.paidashicore.recorder.camera.core.Recorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The "custom_camera" Recorder of AppModule.provideCameraRecorder over the given package context.
 */
public final class ProvideRecorderCoreFactory implements Factory<Recorder> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ProvideRecorderCoreFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Recorder get() {
        return Preconditions.checkNotNull(
                module.provideCameraRecorder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Recorder> create(AppModule module, Provider<Context> contextProvider) {
        return new ProvideRecorderCoreFactory(module, contextProvider);
    }
}
