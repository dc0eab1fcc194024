/*
 * Builds CacheImpl instances for the injector: each get call constructs a fresh object through the
 * empty constructor, then hands it to the members injector, which fills its preferences field
 * before it is returned.
 */
package com.privetix.framework.beans.net.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 *
 * @see CacheImpl
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CacheImpl_Factory implements Factory<CacheImpl> {
  private final MembersInjector<CacheImpl> cacheImplMembersInjector;

  public CacheImpl_Factory(MembersInjector<CacheImpl> cacheImplMembersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert cacheImplMembersInjector != null;
    this.cacheImplMembersInjector = cacheImplMembersInjector;
  }

  @Override
  public CacheImpl get() {
    return MembersInjectors.injectMembers(cacheImplMembersInjector, new CacheImpl());
  }

  public static Factory<CacheImpl> create(MembersInjector<CacheImpl> cacheImplMembersInjector) {
    return new CacheImpl_Factory(cacheImplMembersInjector);
  }
}
