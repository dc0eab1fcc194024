/*
 * Dagger factory that creates a new GoplayStorage on every get() and runs it through the members
 * injector, so each store it returns already has its context.
 */
package com.privetix.system.beans.storage.file;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayStorageFactory implements Factory<GoplayStorage> {
  private final MembersInjector<GoplayStorage> membersInjector;

  public GoplayStorageFactory(MembersInjector<GoplayStorage> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GoplayStorage get() {  
    // MembersInjectors.injectMembers returns the same instance after injecting; without this step
    // the store's context stays null.
    return MembersInjectors.injectMembers(membersInjector, new GoplayStorage());
  }

  public static Factory<GoplayStorage> create(MembersInjector<GoplayStorage> membersInjector) {  
    return new GoplayStorageFactory(membersInjector);
  }
}
