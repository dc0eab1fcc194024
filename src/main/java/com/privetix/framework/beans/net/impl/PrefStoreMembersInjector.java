package com.privetix.framework.beans.net.impl;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the prefs field of PrefStore from a SharedPreferences provider. The factory runs
 * injectMembers on every new store before handing it out.
 */
public final class PrefStoreMembersInjector implements MembersInjector<PrefStore> {
  private final Provider<SharedPreferences> prefsProvider;

  public PrefStoreMembersInjector(Provider<SharedPreferences> prefsProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PrefStore> create(Provider<SharedPreferences> prefsProvider) {
    return new PrefStoreMembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(PrefStore instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on every injection, so whether stores share one SharedPreferences
    // depends on the provider.
    instance.prefs = prefsProvider.get();
  }

  /**
   * Static single-field form; it skips the null check that injectMembers makes.
   */
  public static void injectPrefs(PrefStore instance, Provider<SharedPreferences> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
