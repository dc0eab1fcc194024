/*
 * Exposes the Account from accountProvider to Dagger as an IAccount by passing it through
 * PaidashiCoreModule.provideIAccount. The result is the same Account object, seen through its
 * interface.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.Account;
import com.privetix.system.beans.account.IAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaidashiCoreModule_ProvideIAccountFactory implements Factory<IAccount> {
  private final PaidashiCoreModule module;
  private final Provider<Account> accountProvider;

  public PaidashiCoreModule_ProvideIAccountFactory(PaidashiCoreModule module,
      Provider<Account> accountProvider) {
    // These checks run only with assertions enabled; otherwise a null module or provider fails at
    // get().
    assert module != null;
    this.module = module;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override 
  public IAccount get() {
    // The Account is fetched from its provider on each call, so whether callers share one instance
    // depends on that provider. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideIAccount(accountProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAccount> create(PaidashiCoreModule module,
      Provider<Account> accountProvider) {
    return new PaidashiCoreModule_ProvideIAccountFactory(module, accountProvider);
  }
}
