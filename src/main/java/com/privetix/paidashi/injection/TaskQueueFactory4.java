/*
 * Exposes the Task that AppComponent2.prePublishTaskQueue() returns to the DaggerAppComponent3
 * graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.tools.taskqueue.Task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Task through component.prePublishTaskQueue(), calling it again for every request.
 */
class TaskQueueFactory4 implements Factory<Task> {
  private final AppComponent2 component;

  TaskQueueFactory4(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Task get() {
    // Since this factory keeps nothing, whether callers share one Task depends on the parent
    // method alone. A null return throws a NullPointerException.
    return Preconditions.checkNotNull(
        component.prePublishTaskQueue(), "Cannot return null from a non-@Nullable component method");
  }
}
