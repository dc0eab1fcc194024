/*
 * Produces GoplayTwitterShareTask.Creator instances for Dagger. Each get builds a new Creator with
 * its no-argument constructor and runs the stored members injector on it before returning it, so
 * no Creator leaves this factory uninjected.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayTwitterShareTaskFactory implements Factory<GoplayTwitterShareTask.Creator> {
  private final MembersInjector<GoplayTwitterShareTask.Creator> membersInjector;

  public GoplayTwitterShareTaskFactory(MembersInjector<GoplayTwitterShareTask.Creator> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GoplayTwitterShareTask.Creator get() {  
    // Nothing is cached: every call returns a different Creator.
    return newGoplayTwitterShareTaskCreator();
  }

  public static Factory<GoplayTwitterShareTask.Creator> create(MembersInjector<GoplayTwitterShareTask.Creator> membersInjector) {  
    return new GoplayTwitterShareTaskFactory(membersInjector);
  }

  /**
   * Creates a new {@code GoplayTwitterShareTask.Creator} with its members injected.
   */
  public GoplayTwitterShareTask.Creator newGoplayTwitterShareTaskCreator() {  
    return MembersInjectors.injectMembers(membersInjector, new GoplayTwitterShareTask.Creator());
  }
}
