/*
 * Builds a GoplayShare by calling its constructor and then running the member injector on that
 * object. Each get therefore returns a new instance whose applicatonContext is already set.
 */
package com.privetix.system.beans.appshare.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayShare_Factory implements Factory<GoplayShare> {
  private final MembersInjector<GoplayShare> goplayShareMembersInjector;

  public GoplayShare_Factory(MembersInjector<GoplayShare> goplayShareMembersInjector) {  
    // This check is active only with assertions enabled.
    assert goplayShareMembersInjector != null;
    this.goplayShareMembersInjector = goplayShareMembersInjector;
  }

  @Override
  public GoplayShare get() {  
    return MembersInjectors.injectMembers(goplayShareMembersInjector, new GoplayShare());
  }

  public static Factory<GoplayShare> create(
      MembersInjector<GoplayShare> goplayShareMembersInjector) {  
    return new GoplayShare_Factory(goplayShareMembersInjector);
  }
}
