/*
 * Fills the injected taskConfig field of a GoplayTwitterShareTask.Builder from a Dagger provider;
 * it has the type that the Twitter Builder factory applies to each new Builder it creates.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.ITaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayTwitterShareTask$Builder_MembersInjector
  implements MembersInjector<GoplayTwitterShareTask.Builder>
{
  private final Provider<ITaskConfig> taskConfigProvider;
  
  public GoplayTwitterShareTask$Builder_MembersInjector(Provider<ITaskConfig> taskConfigProvider)
  {
    assert (taskConfigProvider != null);
    this.taskConfigProvider = taskConfigProvider;
  }
  
  public static MembersInjector<GoplayTwitterShareTask.Builder> create(Provider<ITaskConfig> taskConfigProvider)
  {
    return new GoplayTwitterShareTask$Builder_MembersInjector(taskConfigProvider);
  }
  
  @Override
  public void injectMembers(GoplayTwitterShareTask.Builder instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether Builders share one ITaskConfig
    // depends on how that binding is scoped.
    instance.taskConfig = this.taskConfigProvider.get();
  }
}
