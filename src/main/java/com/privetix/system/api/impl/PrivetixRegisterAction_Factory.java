/*
 * Supplies PrivetixRegisterAction instances: get() constructs one, runs the members injector over
 * it and returns the injected object.
 */
package com.privetix.system.api.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrivetixRegisterAction_Factory implements Factory<PrivetixRegisterAction> {
  private final MembersInjector<PrivetixRegisterAction> privetixRegisterActionMembersInjector;

  public PrivetixRegisterAction_Factory(
      MembersInjector<PrivetixRegisterAction> privetixRegisterActionMembersInjector) {  
    assert privetixRegisterActionMembersInjector != null;
    this.privetixRegisterActionMembersInjector = privetixRegisterActionMembersInjector;
  }

  @Override
  public PrivetixRegisterAction get() {  
    // A new instance is built and injected on every call.
    return MembersInjectors.injectMembers(
        privetixRegisterActionMembersInjector, new PrivetixRegisterAction());
  }

  public static Factory<PrivetixRegisterAction> create(
      MembersInjector<PrivetixRegisterAction> privetixRegisterActionMembersInjector) {
    return new PrivetixRegisterAction_Factory(privetixRegisterActionMembersInjector);
  }
}
