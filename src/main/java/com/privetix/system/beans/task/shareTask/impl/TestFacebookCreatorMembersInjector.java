/*
 * Stores a TaskRegistry into TestFacebookShareTask.Creator's registry field, taking a fresh value
 * from the provider on every injection and rejecting a null Creator first.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets registry on a TestFacebookShareTask.Creator. Each injection asks the provider again.
 */
public final class TestFacebookCreatorMembersInjector
    implements MembersInjector<TestFacebookShareTask.Creator> {
  private final Provider<TaskRegistry> registryProvider;

  public TestFacebookCreatorMembersInjector(Provider<TaskRegistry> registryProvider) {
    // Active only with Java assertions enabled; otherwise a null provider is accepted and fails at
    // the first injection.
    assert registryProvider != null;
    this.registryProvider = registryProvider;
  }

  public static MembersInjector<TestFacebookShareTask.Creator> create(
      Provider<TaskRegistry> registryProvider) {
    return new TestFacebookCreatorMembersInjector(registryProvider);
  }

  @Override
  public void injectMembers(TestFacebookShareTask.Creator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registry = registryProvider.get();
  }
}
