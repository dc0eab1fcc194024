package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.DisplayRotation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DisplayRotation from the parent component's getDisplayRotation() on every get().
 */
class DisplayRotationFactory implements Factory<DisplayRotation> {
  private final AppComponent2 component;

  DisplayRotationFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public DisplayRotation get() {
    return Preconditions.checkNotNull(
        component.getDisplayRotation(), "Cannot return null from a non-@Nullable component method");
  }
}
