package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

/**
 * Sets taskQueue on a TestYoutubeShareTask.TestYoutubeShareTaskSource. The field is written
 * directly, so it must stay visible to this package.
 */
public final class TestYoutubeShareTaskCallbackInjector implements MembersInjector<TestYoutubeShareTask.TestYoutubeShareTaskSource> {
  private final Provider<TaskRegistry> taskQueueProvider;

  public TestYoutubeShareTaskCallbackInjector(Provider<TaskRegistry> taskQueueProvider) {  
    // Checked only with assertions enabled; a null provider otherwise fails when injection runs.
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
  }

  public static MembersInjector<TestYoutubeShareTask.TestYoutubeShareTaskSource> create(Provider<TaskRegistry> taskQueueProvider) {  
    return new TestYoutubeShareTaskCallbackInjector(taskQueueProvider);
  }

  @Override
  public void injectMembers(TestYoutubeShareTask.TestYoutubeShareTaskSource instance) {  
    injectShareTask(instance);
  }

  public void injectShareTask(TestYoutubeShareTask.TestYoutubeShareTaskSource instance) {  
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskQueue = taskQueueProvider.get();
  }
}
