/*
 * Injects the TaskRegistry into any BaseShareTask creator; the creators shown use it in create to
 * look up their task's type id.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets registry on a creator. Each injection asks the provider again, so sharing depends on the
 * provider's scope.
 */
public final class ShareCreatorMembersInjector implements MembersInjector<BaseShareTask> {
  private final Provider<TaskRegistry> registryProvider;

  public ShareCreatorMembersInjector(Provider<TaskRegistry> registryProvider) {
    // Checked only when Java assertions are enabled.
    assert registryProvider != null;
    this.registryProvider = registryProvider;
  }

  public static MembersInjector<BaseShareTask> create(Provider<TaskRegistry> registryProvider) {
    return new ShareCreatorMembersInjector(registryProvider);
  }

  @Override
  public void injectMembers(BaseShareTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registry = registryProvider.get();
  }

  /**
   * Static form of injectMembers without its null check, so a null instance throws
   * NullPointerException at the field write instead of the descriptive one.
   */
  public static void injectCreator(
      BaseShareTask instance, Provider<TaskRegistry> registryProvider) {
    instance.registry = registryProvider.get();
  }
}
