/*
 * Fills the prefs field of a CacheImpl from a SharedPreferences provider; the provider is asked
 * once per injection, so whether instances share one preferences object depends on how that
 * provider is bound.
 */
package com.privetix.framework.beans.net.impl;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CacheImpl_MembersInjector implements MembersInjector<CacheImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public CacheImpl_MembersInjector(Provider<SharedPreferences> prefsProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CacheImpl> create(Provider<SharedPreferences> prefsProvider) {
    return new CacheImpl_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(CacheImpl instance) {
    // A null instance fails here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
  }

  // Does the same assignment as injectMembers for a single instance, without the null check.
  public static void injectPrefs(
      CacheImpl instance, Provider<SharedPreferences> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
