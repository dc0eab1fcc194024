/*
 * Supplies the Facebook-qualified IAccount3rd. Each get pulls an AccountFacebook from its
 * provider, passes it through Account3rdModule.provideFacebook, and rejects a null result.
 */
package com.privetix.system.beans.account3rd.module;

import com.privetix.system.beans.account3rd.IAccount3rd;
import com.privetix.system.beans.account3rd.impl.AccountFacebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Account3rdModule_ProvideFacebookFactory implements Factory<IAccount3rd> {
  private final Account3rdModule module;

  private final Provider<AccountFacebook> accountProvider;

  public Account3rdModule_ProvideFacebookFactory(
      Account3rdModule module, Provider<AccountFacebook> accountProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later inside get.
    assert module != null;
    this.module = module;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override
  public IAccount3rd get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideFacebook(accountProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAccount3rd> create(
      Account3rdModule module, Provider<AccountFacebook> accountProvider) {
    return new Account3rdModule_ProvideFacebookFactory(module, accountProvider);
  }
}
