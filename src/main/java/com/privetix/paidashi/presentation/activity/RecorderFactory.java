/*
 * Provides the Recorder from the app component to activity injection, fetching it through
 * getRecorder() on every get() rather than keeping a copy.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashicore.recorder.camera.core.Recorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class RecorderFactory implements Factory<Recorder> {
  RecorderFactory(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public Recorder get() {
    return provideRecorder();
  }

  public Recorder provideRecorder() {
    // A null recorder from the component causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        source.getRecorder(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}
