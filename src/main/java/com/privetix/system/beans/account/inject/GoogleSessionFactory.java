/*
 * Dagger factory for the Google-backed AccountSession: get() pulls a GoogleAccount from its
 * provider and passes it through AccountModule.provideGoogleAccount, which returns it unchanged.
 * The factory holds no cache itself, so each get() asks the provider again.
 */
package com.privetix.system.beans.account.inject;

import com.privetix.system.beans.account.AccountSession;
import com.privetix.system.beans.account.platform.GoogleAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleSessionFactory implements Factory<AccountSession> {
  private final AccountModule module;
  private final Provider<GoogleAccount> provider;

  public GoogleSessionFactory(AccountModule module, Provider<GoogleAccount> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public AccountSession get() {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideGoogleAccount(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSession> create(AccountModule module, Provider<GoogleAccount> provider) {
    return new GoogleSessionFactory(module, provider);
  }
}
