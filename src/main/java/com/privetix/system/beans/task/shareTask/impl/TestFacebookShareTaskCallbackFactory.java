/*
 * Produces TestFacebookShareTask.Creator instances for Dagger. Each get creates a Creator with its
 * no-argument constructor and applies the stored members injector before returning it, so callers
 * receive it already injected.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestFacebookShareTaskCallbackFactory implements Factory<TestFacebookShareTask.Creator> {
  private final MembersInjector<TestFacebookShareTask.Creator> membersInjector;

  public TestFacebookShareTaskCallbackFactory(MembersInjector<TestFacebookShareTask.Creator> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TestFacebookShareTask.Creator get() {  
    // Not cached: two calls give two separate Creator objects.
    return newTestFacebookShareTaskCreator();
  }

  public static Factory<TestFacebookShareTask.Creator> create(MembersInjector<TestFacebookShareTask.Creator> membersInjector) {  
    return new TestFacebookShareTaskCallbackFactory(membersInjector);
  }

  /**
   * Creates a new {@code TestFacebookShareTask.Creator} with its members injected.
   */
  public TestFacebookShareTask.Creator newTestFacebookShareTaskCreator() {  
    return MembersInjectors.injectMembers(membersInjector, new TestFacebookShareTask.Creator());
  }
}
