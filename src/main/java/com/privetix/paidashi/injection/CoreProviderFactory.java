/*
 * Lets injection sites that need an OrientationMonitor draw it from the AppComponent2 dependency
 * held by DaggerAppComponent2's Builder, with a null check on each call.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.OrientationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the OrientationMonitor from AppComponent2.getOrientationMonitor(), and every get() asks
 * the component again.
 */
class CoreProviderFactory implements Factory<OrientationMonitor> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  CoreProviderFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    // Reading appComponent here ties this factory to whatever the Builder held at construction; a
    // null value surfaces only on the first get().
    this.component=module.appComponent;
  }

  @Override
  public OrientationMonitor get() {
    return provideOrientationMonitor();
  }

  public OrientationMonitor provideOrientationMonitor() {
   return Preconditions.checkNotNull(component.getOrientationMonitor(), "Cannot return null from a non-@Nullable component method");
  }
}
