/*
 * Supplies the TaskRegistry to a TestTwitterShareTask.Creator through Dagger's MembersInjector,
 * fetching one registry from the provider each time a Creator is injected.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

/**
 * Sets registry on a TestTwitterShareTask.Creator. The field is written directly, so it must stay
 * visible to this package.
 */
public final class TestTwitterShareTaskCallbackInjector implements MembersInjector<TestTwitterShareTask.Creator> {
  private final Provider<TaskRegistry> registryProvider;

  public TestTwitterShareTaskCallbackInjector(Provider<TaskRegistry> registryProvider) {  
    // Enforced only with assertions on; without them a null provider fails with a
    // NullPointerException at the first injection.
    assert registryProvider != null;
    this.registryProvider = registryProvider;
  }

  public static MembersInjector<TestTwitterShareTask.Creator> create(Provider<TaskRegistry> registryProvider) {  
    return new TestTwitterShareTaskCallbackInjector(registryProvider);
  }

  @Override
  public void injectMembers(TestTwitterShareTask.Creator instance) {  
    injectShareTask(instance);
  }

  public void injectShareTask(TestTwitterShareTask.Creator instance) {  
    // A null target is rejected before the provider is asked, so no registry is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registry = registryProvider.get();
  }
}
