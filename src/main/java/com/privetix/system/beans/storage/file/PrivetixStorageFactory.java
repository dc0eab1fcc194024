/*
 * Supplies PrivetixStorage to Dagger by pairing the no-argument constructor with a members
 * injector, so no caller receives an instance whose context is unset.
 */
package com.privetix.system.beans.storage.file;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new PrivetixStorage and fills in its context before returning it.
 */
public final class PrivetixStorageFactory implements Factory<PrivetixStorage> {
  /**
   * Applies the inherited context; the constructor's assert checks it only when Java assertions
   * are enabled.
   */
  private final MembersInjector<PrivetixStorage> membersInjector;

  public PrivetixStorageFactory(MembersInjector<PrivetixStorage> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PrivetixStorage get() {  
    // injectMembers runs before the return and hands back the same instance once the injector has
    // filled its context.
    return MembersInjectors.injectMembers(membersInjector, new PrivetixStorage());
  }

  public static Factory<PrivetixStorage> create(MembersInjector<PrivetixStorage> membersInjector) {  
    return new PrivetixStorageFactory(membersInjector);
  }
}
