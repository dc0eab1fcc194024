package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.recording.DisplayRotation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DisplayRotation from the parent component's getDisplayRotation() on every get().
 */
class CoreHelperFactory implements Factory<DisplayRotation> {
  private final PaidashiComponent component;

  CoreHelperFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public DisplayRotation get() {
    return Preconditions.checkNotNull(
        component.getDisplayRotation(), "Cannot return null from a non-@Nullable component method");
  }
}
