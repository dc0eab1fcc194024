/*
 * Fills TaskQueue's idResolver from a Provider, as Dagger's MembersInjector interface requires,
 * and asks the provider again on every call. Sharing TaskQueue's package lets it write that
 * package-private field.
 */
package com.privetix.system.beans.taskqueue.impl;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskQueue_MembersInjector implements MembersInjector<TaskQueue> {
  private final Provider<TaskRegistry> provider;

  public TaskQueue_MembersInjector(Provider<TaskRegistry> provider) {  
    // This check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TaskQueue> create(Provider<TaskRegistry> provider) {    
    return new TaskQueue_MembersInjector(provider);
  }

  @Override
  public void injectMembers(TaskQueue instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.idResolver = provider.get();
  }

  /**
   * Does the same injection without the explicit null check.
   */
  public static void injectQueueField(TaskQueue instance, Provider<TaskRegistry> provider) {
    instance.idResolver = provider.get();
  }
}
