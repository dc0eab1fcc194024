/*
 * Supplies a Task from the component's prePublishTaskQueue(), fetched anew on every get().
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.tools.taskqueue.Task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TaskQueueFactory3 implements Factory<Task> {
  private final AppComponent2 component;

  /**
   * The component reference comes from the builder at construction, so the builder must be
   * populated first.
   */
  TaskQueueFactory3(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Task get() {
    return createTaskQueue();
  }

  final DaggerAppComponent module;

  public Task createTaskQueue() {
     // A null Task throws NullPointerException here.
     return Preconditions.checkNotNull(component.prePublishTaskQueue(), "Cannot return null from a non-@Nullable component method");
  }
}
