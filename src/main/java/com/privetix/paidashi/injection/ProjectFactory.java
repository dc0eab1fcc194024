package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.RootToolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RootToolManager from the parent component's getRootToolManager() on every get().
 */
class ProjectFactory implements Factory<RootToolManager> {
  private final AppComponent2 component;

  ProjectFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public RootToolManager get() {
    return Preconditions.checkNotNull(
        component.getRootToolManager(), "Cannot return null from a non-@Nullable component method");
  }
}
