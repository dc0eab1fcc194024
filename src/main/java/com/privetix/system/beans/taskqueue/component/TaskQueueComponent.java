/*
 * Singleton-scoped Dagger component over TaskQueueModule whose one method fills the injected
 * members of a TaskQueue.
 */
package com.privetix.system.beans.taskqueue.component;

import com.privetix.system.beans.taskqueue.di.TaskQueueModule;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { TaskQueueModule.class })
public abstract interface TaskQueueComponent
{
  public abstract void inject(TaskQueue paramTaskQueue);
}
