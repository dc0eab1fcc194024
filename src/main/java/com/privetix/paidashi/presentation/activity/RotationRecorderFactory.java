package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RotationRecorder from the app component. The component is taken from activityModule
 * once, when this factory is built.
 */
class RotationRecorderFactory implements Factory<RotationRecorder> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  RotationRecorderFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public RotationRecorder get() {
    return provide();
  }

  public RotationRecorder provide() {
    // There is no caching, so every get() calls getRotationRecorder(). A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getRotationRecorder(),
        "Cannot return null from a non-@Nullable component method");
  }
}
