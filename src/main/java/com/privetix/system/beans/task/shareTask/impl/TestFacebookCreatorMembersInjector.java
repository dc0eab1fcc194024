package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets taskQueue on a TestFacebookShareTask.Creator. Each injection asks the provider again.
 */
public final class TestFacebookCreatorMembersInjector
    implements MembersInjector<TestFacebookShareTask.Creator> {
  private final Provider<TaskRegistry> taskQueueProvider;

  public TestFacebookCreatorMembersInjector(Provider<TaskRegistry> taskQueueProvider) {
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
  }

  public static MembersInjector<TestFacebookShareTask.Creator> create(
      Provider<TaskRegistry> taskQueueProvider) {
    return new TestFacebookCreatorMembersInjector(taskQueueProvider);
  }

  @Override
  public void injectMembers(TestFacebookShareTask.Creator instance) {
    // A null instance is rejected here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskQueue = taskQueueProvider.get();
  }
}
