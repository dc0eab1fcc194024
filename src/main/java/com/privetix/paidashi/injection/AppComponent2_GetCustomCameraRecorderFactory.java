package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recorder.camera.core.Recorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Recorder from the parent component's getCustomCameraRecorder() on every get().
 */
class AppComponent2_GetCustomCameraRecorderFactory implements Factory<Recorder> {
  private final AppComponent2 component;

  AppComponent2_GetCustomCameraRecorderFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Recorder get() {
    return Preconditions.checkNotNull(
        component.getCustomCameraRecorder(), "Cannot return null from a non-@Nullable component method");
  }
}
