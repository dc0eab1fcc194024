/*
 * Produces TestTwitterShareTask.Creator instances for Dagger. get makes a new Creator with its
 * no-argument constructor and runs the stored members injector on it before returning it, so each
 * Creator comes out injected.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestTwitterShareTaskCallbackFactory implements Factory<TestTwitterShareTask.Creator> {
  private final MembersInjector<TestTwitterShareTask.Creator> membersInjector;

  public TestTwitterShareTaskCallbackFactory(MembersInjector<TestTwitterShareTask.Creator> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TestTwitterShareTask.Creator get() {  
    // A new Creator is built per call; nothing is reused.
    return newTestTwitterShareTaskCreator();
  }

  public static Factory<TestTwitterShareTask.Creator> create(MembersInjector<TestTwitterShareTask.Creator> membersInjector) {  
    return new TestTwitterShareTaskCallbackFactory(membersInjector);
  }

  /**
   * Creates a new {@code TestTwitterShareTask.Creator} with its members injected.
   */
  public TestTwitterShareTask.Creator newTestTwitterShareTaskCreator() {  
    return MembersInjectors.injectMembers(membersInjector, new TestTwitterShareTask.Creator());
  }
}
