package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.OrientationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OrientationMonitor from the parent component's getOrientationMonitor() on every get().
 */
class OrientationMonitorFactory implements Factory<OrientationMonitor> {
  private final AppComponent2 component;

  OrientationMonitorFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public OrientationMonitor get() {
    return Preconditions.checkNotNull(
        component.getOrientationMonitor(), "Cannot return null from a non-@Nullable component method");
  }
}
