/*
 * Gives activity-scope code the Task that the app component returns from prePublishTaskQueue,
 * re-asking the component on each get() and refusing null with a NullPointerException.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashi.injection.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TaskQueueFactory implements Factory<Task> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  TaskQueueFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // Fixed when the factory is built; a module without a component makes every later get() throw.
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Task get() {
    return provideTaskQueue();
  }

  public Task provideTaskQueue() {
    return Preconditions
        .checkNotNull(this.appComponent.prePublishTaskQueue(), "Cannot return null from a non-@Nullable component method");
  }
}
