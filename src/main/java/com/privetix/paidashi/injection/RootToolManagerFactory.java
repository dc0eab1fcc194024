package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.RootToolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RootToolManager from the parent component's getRootToolManager() on every get().
 */
class RootToolManagerFactory implements Factory<RootToolManager> {
  private final AppComponent2 component;

  RootToolManagerFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public RootToolManager get() {
    return Preconditions.checkNotNull(
        component.getRootToolManager(), "Cannot return null from a non-@Nullable component method");
  }
}
