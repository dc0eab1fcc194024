/*
 * Hands out TestFacebookShareTask.Builder instances: get() creates a new Builder each time and
 * runs the stored members injector on it before returning it, so the Builder's injected fields are
 * filled for the caller.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestFacebookShareTask$Builder_Factory implements Factory<TestFacebookShareTask.Builder> {
  private final MembersInjector<TestFacebookShareTask.Builder> builderMembersInjector;
  
  public TestFacebookShareTask$Builder_Factory(MembersInjector<TestFacebookShareTask.Builder> builderMembersInjector)
  {
    assert (builderMembersInjector != null);
    this.builderMembersInjector = builderMembersInjector;
  }
  
  @Override
  public TestFacebookShareTask.Builder get()
  {
    // No Builder is cached, so two get() calls always yield two distinct Builder objects.
    return MembersInjectors.injectMembers(this.builderMembersInjector, new TestFacebookShareTask.Builder());
  }
  
  public static Factory<TestFacebookShareTask.Builder> create(MembersInjector<TestFacebookShareTask.Builder> builderMembersInjector)
  {
    return new TestFacebookShareTask$Builder_Factory(builderMembersInjector);
  }
}
