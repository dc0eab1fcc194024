package com.privetix.framework.beans.net.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory for PrefStore. Each get builds a fresh PrefStore with the no-argument constructor
 * and then runs the members injector to set its prefs field, so no instance is shared between
 * calls.
 */
public final class PrefStoreFactory implements Factory<PrefStore> {
  private final MembersInjector<PrefStore> prefStoreMembersInjector;

  public PrefStoreFactory(MembersInjector<PrefStore> prefStoreMembersInjector) {
    assert prefStoreMembersInjector != null;
    this.prefStoreMembersInjector = prefStoreMembersInjector;
  }

  @Override
  public PrefStore get() {
    return newPrefStore();
  }

  public static Factory<PrefStore> create(MembersInjector<PrefStore> prefStoreMembersInjector) {
    return new PrefStoreFactory(prefStoreMembersInjector);
  }

  public PrefStore newPrefStore() {
    // The store is injected before it is returned, so callers never see a null prefs field.
    return MembersInjectors.injectMembers(prefStoreMembersInjector, new PrefStore());
  }
}
