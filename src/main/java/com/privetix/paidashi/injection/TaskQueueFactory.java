package com.privetix.paidashi.injection;

import com.privetix.framework.tools.taskqueue.Task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Task from the parent component's prePublishTaskQueue() on every get().
 */
class TaskQueueFactory implements Factory<Task> {
  private final AppComponent2 component;

  TaskQueueFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Task get() {
    return Preconditions.checkNotNull(
        component.prePublishTaskQueue(), "Cannot return null from a non-@Nullable component method");
  }
}
