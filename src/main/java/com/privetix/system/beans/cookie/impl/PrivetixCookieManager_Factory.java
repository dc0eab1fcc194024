/*
 * Supplies PrivetixCookieManager objects to the component. get() runs the no-argument constructor
 * and then passes the object through PrivetixCookieManager_MembersInjector, which fills the
 * inherited context and HTTP client fields before the object is returned. Construction must come
 * first, because the injector writes into an existing instance.
 */
package com.privetix.system.beans.cookie.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new PrivetixCookieManager on every get().
 */
public final class PrivetixCookieManager_Factory implements Factory<PrivetixCookieManager> {
  private final MembersInjector<PrivetixCookieManager> privetixCookieManagerMembersInjector;

  public PrivetixCookieManager_Factory(
      MembersInjector<PrivetixCookieManager> privetixCookieManagerMembersInjector) {
    assert privetixCookieManagerMembersInjector != null;
    this.privetixCookieManagerMembersInjector = privetixCookieManagerMembersInjector;
  }

  @Override
  public PrivetixCookieManager get() {
    return MembersInjectors.injectMembers(
        privetixCookieManagerMembersInjector, new PrivetixCookieManager());
  }

  public static Factory<PrivetixCookieManager> create(
      MembersInjector<PrivetixCookieManager> privetixCookieManagerMembersInjector) {
    return new PrivetixCookieManager_Factory(privetixCookieManagerMembersInjector);
  }
}
