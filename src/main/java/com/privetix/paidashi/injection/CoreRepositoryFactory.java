package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RotationRecorder from the parent component's getRotationRecorder() on every get().
 */
class CoreRepositoryFactory implements Factory<RotationRecorder> {
  private final PaidashiComponent component;

  CoreRepositoryFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public RotationRecorder get() {
    return Preconditions.checkNotNull(
        component.getRotationRecorder(), "Cannot return null from a non-@Nullable component method");
  }
}
