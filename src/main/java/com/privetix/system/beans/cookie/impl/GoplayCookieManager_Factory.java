/*
 * Builds GoplayCookieManager instances. Each get() calls the @Inject no-argument constructor, then
 * lets the members injector set the inherited context and HTTP client fields before returning it,
 * so callers never receive an object with unset fields. Each call yields a new object.
 */
package com.privetix.system.beans.cookie.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayCookieManager_Factory implements Factory<GoplayCookieManager> {
  private final MembersInjector<GoplayCookieManager> goplayCookieManagerMembersInjector;

  public GoplayCookieManager_Factory(
      MembersInjector<GoplayCookieManager> goplayCookieManagerMembersInjector) {
    assert goplayCookieManagerMembersInjector != null;
    this.goplayCookieManagerMembersInjector = goplayCookieManagerMembersInjector;
  }

  @Override
  public GoplayCookieManager get() {
    return MembersInjectors.injectMembers(
        goplayCookieManagerMembersInjector, new GoplayCookieManager());
  }

  public static Factory<GoplayCookieManager> create(
      MembersInjector<GoplayCookieManager> goplayCookieManagerMembersInjector) {
    return new GoplayCookieManager_Factory(goplayCookieManagerMembersInjector);
  }
}
