package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.OrientationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OrientationMonitor from the parent component's getOrientationMonitor() on every get().
 */
class AppComponent2_GetRecorderBeanFactory implements Factory<OrientationMonitor> {
  private final AppComponent2 component;

  AppComponent2_GetRecorderBeanFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public OrientationMonitor get() {
    return Preconditions.checkNotNull(
        component.getOrientationMonitor(), "Cannot return null from a non-@Nullable component method");
  }
}
