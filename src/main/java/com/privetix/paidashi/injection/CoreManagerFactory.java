package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.recording.OrientationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OrientationMonitor from the parent component's getOrientationMonitor() on every get().
 */
class CoreManagerFactory implements Factory<OrientationMonitor> {
  private final PaidashiComponent component;

  CoreManagerFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public OrientationMonitor get() {
    return Preconditions.checkNotNull(
        component.getOrientationMonitor(), "Cannot return null from a non-@Nullable component method");
  }
}
