package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RotationRecorder from the parent component's getRotationRecorder() on every get().
 */
class AppComponent2_GetVideoThumbnailsFactory implements Factory<RotationRecorder> {
  private final AppComponent2 component;

  AppComponent2_GetVideoThumbnailsFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public RotationRecorder get() {
    return Preconditions.checkNotNull(
        component.getRotationRecorder(), "Cannot return null from a non-@Nullable component method");
  }
}
