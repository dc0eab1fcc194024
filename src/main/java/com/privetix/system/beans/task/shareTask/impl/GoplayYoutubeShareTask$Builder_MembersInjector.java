/*
 * Injects the taskConfig field of a GoplayYoutubeShareTask.Builder from a Dagger provider, calling
 * that provider once per Builder; it has the type that the Youtube Builder factory applies to each
 * Builder it constructs.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.ITaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayYoutubeShareTask$Builder_MembersInjector implements MembersInjector<GoplayYoutubeShareTask.Builder> {
  private final Provider<ITaskConfig> taskConfigProvider;
  
  public GoplayYoutubeShareTask$Builder_MembersInjector(Provider<ITaskConfig> taskConfigProvider)
  {
    // Enforced only under assertions, so a run without them can store a null provider that fails
    // at the first injection.
    assert (taskConfigProvider != null);
    this.taskConfigProvider = taskConfigProvider;
  }
  
  public static MembersInjector<GoplayYoutubeShareTask.Builder> create(Provider<ITaskConfig> taskConfigProvider)
  {
    return new GoplayYoutubeShareTask$Builder_MembersInjector(taskConfigProvider);
  }
  
  @Override
  public void injectMembers(GoplayYoutubeShareTask.Builder instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskConfig = this.taskConfigProvider.get();
  }
}
