package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recorder.camera.core.Recorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the custom camera Recorder from the app component on every call and does no caching here.
 */
class RecorderEngineFactory implements Factory<Recorder> {
  private final AppComponent2 component;

  /**
   * The module is unused. appComponent is copied from the builder once, at construction.
   */
  RecorderEngineFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Recorder get() {
    // A null recorder throws NullPointerException instead of reaching injected fields.
    return Preconditions.checkNotNull(
        component.getCustomCameraRecorder(),
        "Cannot return null from a non-@Nullable component method");
  }
}
