/*
 * Supplies PrivetixLoginAction instances: get() builds one with the no-argument constructor, then
 * the members injector fills its injected fields before it is returned.
 */
package com.privetix.system.api.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrivetixLoginAction_Factory implements Factory<PrivetixLoginAction> {
  private final MembersInjector<PrivetixLoginAction> privetixLoginActionMembersInjector;

  public PrivetixLoginAction_Factory(MembersInjector<PrivetixLoginAction> privetixLoginActionMembersInjector) {  
    assert privetixLoginActionMembersInjector != null;
    this.privetixLoginActionMembersInjector = privetixLoginActionMembersInjector;
  }

  @Override
  public PrivetixLoginAction get() {  
    // Each call builds a new instance, so this factory itself caches nothing.
    return MembersInjectors.injectMembers(
        privetixLoginActionMembersInjector, new PrivetixLoginAction());
  }

  public static Factory<PrivetixLoginAction> create(
      MembersInjector<PrivetixLoginAction> privetixLoginActionMembersInjector) {
    return new PrivetixLoginAction_Factory(privetixLoginActionMembersInjector);
  }
}
