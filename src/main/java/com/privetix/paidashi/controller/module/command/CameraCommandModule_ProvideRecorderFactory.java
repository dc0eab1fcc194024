package com.privetix.paidashi.controller.module.command;

import android.content.Context;

import com.privetix.paidashicore.recorder.camera.core.Recorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the Recorder. Every get() obtains a Context from its provider and calls
 * CameraCommandModule.provideRecorder, throwing a NullPointerException if the result is null.
 */
public final class CameraCommandModule_ProvideRecorderFactory implements Factory<Recorder> {
  private final CameraCommandModule module;

  /**
   * Queried at each get(), not at construction, so the Context is read only when a recorder is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public CameraCommandModule_ProvideRecorderFactory(CameraCommandModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Recorder get() {
    // get() itself does not cache: each run constructs a new CustomCameraRecorder from the module.
    return Preconditions.checkNotNull(
        module.provideRecorder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Recorder> create(CameraCommandModule module, Provider<Context> contextProvider) {
    return new CameraCommandModule_ProvideRecorderFactory(module, contextProvider);
  }
}
