/*
 * Dagger component that injects TaskQueue objects. The Builder supplies a GoplayTaskQueueModule,
 * creating one if none was set. initialize wraps that module's GoplayTaskQueueFactory in a
 * ScopedProvider, so all injections through one component share a single TaskRegistry, and builds
 * the TaskQueue members injector on top of it. inject only delegates to that injector.
 */
package com.privetix.system.beans.taskqueue.component;

import com.privetix.framework.tools.taskqueue.TaskRegistry;
import com.privetix.system.beans.taskqueue.di.TaskQueueModule;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;
import com.privetix.system.beans.taskqueue.impl.TaskQueue_MembersInjector;
import com.privetix.system.beans.taskqueue.di2.GoplayTaskQueueFactory;
import com.privetix.system.beans.taskqueue.di2.GoplayTaskQueueModule;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerTaskQueueComponent
  implements TaskQueueComponent
{
  private MembersInjector<TaskQueue> queueInjector;
  /**
   * ScopedProvider keeps the first TaskRegistry it obtains and returns it on every later get,
   * which gives singleton behaviour per component instance.
   */
  private Provider<TaskRegistry> queueProvider;

  private DaggerTaskQueueComponent(Builder paramBuilder)
  {
    assert paramBuilder != null;
    initialize(paramBuilder);
  }

  public static Builder builder()
  {
    return new Builder();
  }

  public static TaskQueueComponent create()
  {
    return builder().build();
  }

  private void initialize(Builder paramBuilder)
  {
    // The provider must exist before the members injector is built from it, so these two steps
    // cannot be swapped.
    this.queueProvider = ScopedProvider.create(GoplayTaskQueueFactory.create(paramBuilder.netModule));
    this.queueInjector = TaskQueue_MembersInjector.create(this.queueProvider);
  }

  @Override
  public void inject(TaskQueue paramTaskQueue)
  {
    this.queueInjector.injectMembers(paramTaskQueue);
  }

  public static final class Builder
  {
    private GoplayTaskQueueModule netModule;

    private Builder()
    {
    }

    public TaskQueueComponent build()
    {
      // The module is created here when no setter was called, so builder().build() and create()
      // work with no setup.
      if (this.netModule == null)
        this.netModule = new GoplayTaskQueueModule();
      return new DaggerTaskQueueComponent(this);
    }

    // The included module has no state of its own, so it is only checked and not stored.
    @Deprecated
    public Builder setNetModule(TaskQueueModule paramNetModule)
    {
      Preconditions.checkNotNull(paramNetModule);
      return this;
    }

    public Builder setNetModule(GoplayTaskQueueModule paramNetModule)
    {
      this.netModule = Preconditions.checkNotNull(paramNetModule);
      return this;
    }
  }
}
