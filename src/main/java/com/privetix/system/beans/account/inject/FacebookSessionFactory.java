/*
 * Dagger factory for the Facebook-backed AccountSession: get() pulls a FacebookAccount from its
 * provider and passes it through AccountModule.provideFacebookAccount, which returns it unchanged.
 * The factory holds no cache itself, so each get() asks the provider again.
 */
package com.privetix.system.beans.account.inject;

import com.privetix.system.beans.account.AccountSession;
import com.privetix.system.beans.account.platform.FacebookAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacebookSessionFactory implements Factory<AccountSession> {
  private final AccountModule module;
  private final Provider<FacebookAccount> provider;

  public FacebookSessionFactory(AccountModule module, Provider<FacebookAccount> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public AccountSession get() {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideFacebookAccount(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSession> create(AccountModule module, Provider<FacebookAccount> provider) {
    return new FacebookSessionFactory(module, provider);
  }
}
