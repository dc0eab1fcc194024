/*
 * Supplies the taskConfig field of a TestFacebookShareTask.Builder from a Dagger provider; it has
 * the type that the TestFacebookShareTask Builder factory applies to each Builder it creates.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.ITaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestFacebookShareTask$Builder_MembersInjector
  implements MembersInjector<TestFacebookShareTask.Builder>
{
  private final Provider<ITaskConfig> taskConfigProvider;
  
  public TestFacebookShareTask$Builder_MembersInjector(Provider<ITaskConfig> taskConfigProvider)
  {
    assert (taskConfigProvider != null);
    this.taskConfigProvider = taskConfigProvider;
  }
  
  public static MembersInjector<TestFacebookShareTask.Builder> create(Provider<ITaskConfig> taskConfigProvider)
  {
    return new TestFacebookShareTask$Builder_MembersInjector(taskConfigProvider);
  }
  
  @Override
  public void injectMembers(TestFacebookShareTask.Builder instance)
  {
    if (instance == null) {
      // A null Builder is rejected before the provider is consulted, so the provider is not called
      // for it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskConfig = this.taskConfigProvider.get();
  }
}
