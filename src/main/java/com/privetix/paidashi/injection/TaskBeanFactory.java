package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.recording.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ApplicationState from the parent component's getApplicationState() on every get().
 */
class TaskBeanFactory implements Factory<ApplicationState> {
  private final PaidashiComponent component;

  TaskBeanFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public ApplicationState get() {
    return Preconditions.checkNotNull(
        component.getApplicationState(), "Cannot return null from a non-@Nullable component method");
  }
}
