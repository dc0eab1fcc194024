package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets taskQueue on a creator. Each injection asks the provider again, so sharing depends on the
 * provider's scope.
 */
public final class ShareCreatorMembersInjector implements MembersInjector<BaseShareTask> {
  private final Provider<TaskRegistry> taskQueueProvider;

  public ShareCreatorMembersInjector(Provider<TaskRegistry> taskQueueProvider) {
    assert taskQueueProvider != null;
    this.taskQueueProvider = taskQueueProvider;
  }

  public static MembersInjector<BaseShareTask> create(Provider<TaskRegistry> taskQueueProvider) {
    return new ShareCreatorMembersInjector(taskQueueProvider);
  }

  @Override
  public void injectMembers(BaseShareTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskQueue = taskQueueProvider.get();
  }

  /**
   * This static variant has no null check. A null instance throws NullPointerException on the
   * field write.
   */
  public static void injectCreator(
      BaseShareTask instance, Provider<TaskRegistry> taskQueueProvider) {
    instance.taskQueue = taskQueueProvider.get();
  }
}
