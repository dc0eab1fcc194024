/*
 * Supplies the TaskRegistry to a TestYoutubeShareTask.TestYoutubeShareTaskSource as a Dagger
 * MembersInjector, taking a registry from the provider on every injection.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

/**
 * Sets registry on a TestYoutubeShareTask.TestYoutubeShareTaskSource. The field is written
 * directly, so it must stay visible to this package.
 */
public final class TestYoutubeShareTaskCallbackInjector implements MembersInjector<TestYoutubeShareTask.TestYoutubeShareTaskSource> {
  private final Provider<TaskRegistry> registryProvider;

  public TestYoutubeShareTaskCallbackInjector(Provider<TaskRegistry> registryProvider) {  
    // Checked only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException the first time a TestYoutubeShareTaskSource is injected.
    assert registryProvider != null;
    this.registryProvider = registryProvider;
  }

  public static MembersInjector<TestYoutubeShareTask.TestYoutubeShareTaskSource> create(Provider<TaskRegistry> registryProvider) {  
    return new TestYoutubeShareTaskCallbackInjector(registryProvider);
  }

  @Override
  public void injectMembers(TestYoutubeShareTask.TestYoutubeShareTaskSource instance) {  
    injectShareTask(instance);
  }

  public void injectShareTask(TestYoutubeShareTask.TestYoutubeShareTaskSource instance) {  
    // A null target is rejected before the provider is asked, so no registry is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registry = registryProvider.get();
  }
}
