package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets taskQueue on a GoplayFacebookShareTask.Creator. Each injection asks the provider again.
 */
public final class GoplayFacebookCreatorMembersInjector
    implements MembersInjector<GoplayFacebookShareTask.Creator> {
  private final Provider<TaskRegistry> taskQueueProvider;

  public GoplayFacebookCreatorMembersInjector(Provider<TaskRegistry> taskQueueProvider) {
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
  }

  public static MembersInjector<GoplayFacebookShareTask.Creator> create(
      Provider<TaskRegistry> taskQueueProvider) {
    return new GoplayFacebookCreatorMembersInjector(taskQueueProvider);
  }

  @Override
  public void injectMembers(GoplayFacebookShareTask.Creator instance) {
    // A null instance is rejected here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskQueue = taskQueueProvider.get();
  }
}
