package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ApplicationState from the parent component's getApplicationState() on every get().
 */
class PaidashiTaskFactory implements Factory<ApplicationState> {
  private final AppComponent2 component;

  PaidashiTaskFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ApplicationState get() {
    return Preconditions.checkNotNull(
        component.getApplicationState(), "Cannot return null from a non-@Nullable component method");
  }
}
