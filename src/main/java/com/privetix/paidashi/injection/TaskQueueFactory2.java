package com.privetix.paidashi.injection;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Task from the parent component's prePublishTaskQueue() on every get().
 */
class TaskQueueFactory2 implements Factory<Task> {
  private final PaidashiComponent component;

  TaskQueueFactory2(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Task get() {
    return Preconditions.checkNotNull(
        component.prePublishTaskQueue(), "Cannot return null from a non-@Nullable component method");
  }
}
