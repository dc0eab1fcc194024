package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.recording.OrientationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the OrientationMonitor from the app component. The component is captured from
 * activityModule once, at construction.
 */
class OrientationMonitorFactory implements Factory<OrientationMonitor> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  OrientationMonitorFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public OrientationMonitor get() {
    return provide();
  }

  public OrientationMonitor provide() {
    // Calls getOrientationMonitor() on every get(), with no caching. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getOrientationMonitor(), "Cannot return null from a non-@Nullable component method");
  }
}
