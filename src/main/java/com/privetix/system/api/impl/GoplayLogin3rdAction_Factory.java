/*
 * Builds GoplayLogin3rdAction instances for Dagger: each get() calls the no-argument constructor
 * and then runs the stored members injector on the new object, so every call yields a fresh, fully
 * injected instance.
 */
package com.privetix.system.api.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayLogin3rdAction_Factory implements Factory<GoplayLogin3rdAction> {
  private final MembersInjector<GoplayLogin3rdAction> goplayLogin3rdActionMembersInjector;

  public GoplayLogin3rdAction_Factory(
      MembersInjector<GoplayLogin3rdAction> goplayLogin3rdActionMembersInjector) {  
    // This assert guards against a null injector only when Java assertions are enabled.
    assert goplayLogin3rdActionMembersInjector != null;
    this.goplayLogin3rdActionMembersInjector = goplayLogin3rdActionMembersInjector;
  }

  @Override
  public GoplayLogin3rdAction get() {  
    return MembersInjectors.injectMembers(
        goplayLogin3rdActionMembersInjector, new GoplayLogin3rdAction());
  }

  public static Factory<GoplayLogin3rdAction> create(
      MembersInjector<GoplayLogin3rdAction> goplayLogin3rdActionMembersInjector) {
    return new GoplayLogin3rdAction_Factory(goplayLogin3rdActionMembersInjector);
  }
}
