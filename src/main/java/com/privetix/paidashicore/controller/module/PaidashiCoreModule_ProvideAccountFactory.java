/*
 * Supplies Dagger with an Account. Each get() fetches SharedPreferences from prefsProvider, and
 * PaidashiCoreModule.provideAccount builds the Account by parsing them.
 */
package com.privetix.paidashicore.controller.module;

import android.content.SharedPreferences;

import com.privetix.paidashicore.bean.Account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaidashiCoreModule_ProvideAccountFactory implements Factory<Account> {
  private final PaidashiCoreModule module;
  private final Provider<SharedPreferences> prefsProvider;

  public PaidashiCoreModule_ProvideAccountFactory(PaidashiCoreModule module,
      Provider<SharedPreferences> prefsProvider) {
    // Null arguments are caught here only when assertions are enabled; otherwise they fail later
    // inside get().
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override 
  public Account get() {
    // Every call reads the preferences again and builds a new Account through the module, and a
    // null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAccount(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Account> create(PaidashiCoreModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new PaidashiCoreModule_ProvideAccountFactory(module, prefsProvider);
  }
}
