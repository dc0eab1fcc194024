/*
 * Dagger factory for the custom_camera Recorder: it takes a Context from its provider, passes it
 * to CameraModule.provideCustomCameraRecorder and throws if the module returns null.
 */
package com.privetix.paidashi.di.binding;

import android.content.Context;

import com.privetix.paidashicore.recorder.camera.core.Recorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraRecorderFactory implements Factory<Recorder> {
  private final CameraModule module;

  private final Provider<Context> provider;

  public CameraRecorderFactory(
      CameraModule module,
      Provider<Context> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Recorder get() {
    // The provider is asked each time, and any reuse of one recorder comes from the scope wrapped
    // around this factory rather than from this factory.
    return Preconditions.checkNotNull(
        module.provideCustomCameraRecorder(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Recorder> create(
      CameraModule module,
      Provider<Context> provider) {
    return new CameraRecorderFactory(module, provider);
  }
}
