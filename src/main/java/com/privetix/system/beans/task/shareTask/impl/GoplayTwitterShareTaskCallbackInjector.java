/*
 * Supplies the TaskRegistry to a GoplayTwitterShareTask.Creator through Dagger's MembersInjector,
 * taking one registry from the provider on each injection.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

/**
 * Sets registry on a GoplayTwitterShareTask.Creator. The field is written directly, so it must
 * stay visible to this package.
 */
public final class GoplayTwitterShareTaskCallbackInjector implements MembersInjector<GoplayTwitterShareTask.Creator> {
  private final Provider<TaskRegistry> registryProvider;

  public GoplayTwitterShareTaskCallbackInjector(Provider<TaskRegistry> registryProvider) {  
    // Checked only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injection.
    assert registryProvider != null;
    this.registryProvider = registryProvider;
  }

  public static MembersInjector<GoplayTwitterShareTask.Creator> create(Provider<TaskRegistry> registryProvider) {  
    return new GoplayTwitterShareTaskCallbackInjector(registryProvider);
  }

  @Override
  public void injectMembers(GoplayTwitterShareTask.Creator instance) {  
    injectShareTask(instance);
  }

  public void injectShareTask(GoplayTwitterShareTask.Creator instance) {  
    // A null target is rejected before the provider is asked, so no registry is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registry = registryProvider.get();
  }
}
