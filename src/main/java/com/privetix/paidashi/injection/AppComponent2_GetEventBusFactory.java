package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.RootToolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RootToolManager from the parent component's getRootToolManager() on every get().
 */
class AppComponent2_GetEventBusFactory implements Factory<RootToolManager> {
  private final AppComponent2 component;

  AppComponent2_GetEventBusFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public RootToolManager get() {
    return Preconditions.checkNotNull(
        component.getRootToolManager(), "Cannot return null from a non-@Nullable component method");
  }
}
