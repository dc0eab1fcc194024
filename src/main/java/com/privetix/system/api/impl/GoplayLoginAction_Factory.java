/*
 * Builds GoplayLoginAction objects. Each get() calls the no-argument constructor and then runs the
 * stored members injector to fill the @Inject fields.
 */
package com.privetix.system.api.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayLoginAction_Factory implements Factory<GoplayLoginAction> {
  private final MembersInjector<GoplayLoginAction> goplayLoginActionMembersInjector;

  public GoplayLoginAction_Factory(MembersInjector<GoplayLoginAction> goplayLoginActionMembersInjector) {  
    assert goplayLoginActionMembersInjector != null;
    this.goplayLoginActionMembersInjector = goplayLoginActionMembersInjector;
  }

  @Override
  public GoplayLoginAction get() {  
    // Every call yields a new, fully injected instance.
    return MembersInjectors.injectMembers(goplayLoginActionMembersInjector, new GoplayLoginAction());
  }

  public static Factory<GoplayLoginAction> create(MembersInjector<GoplayLoginAction> goplayLoginActionMembersInjector) {    
    return new GoplayLoginAction_Factory(goplayLoginActionMembersInjector);
  }

}
