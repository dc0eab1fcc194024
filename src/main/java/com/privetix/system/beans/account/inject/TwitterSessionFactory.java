/*
 * Dagger factory for the Twitter-backed AccountSession: get() pulls a TwitterAccount from its
 * provider and passes it through AccountModule.provideTwitterAccount, which returns it unchanged.
 * The factory holds no cache itself, so each get() asks the provider again.
 */
package com.privetix.system.beans.account.inject;

import com.privetix.system.beans.account.AccountSession;
import com.privetix.system.beans.account.platform.TwitterAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwitterSessionFactory implements Factory<AccountSession> {
  private final AccountModule module;
  private final Provider<TwitterAccount> provider;

  public TwitterSessionFactory(AccountModule module, Provider<TwitterAccount> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public AccountSession get() {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideTwitterAccount(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSession> create(AccountModule module, Provider<TwitterAccount> provider) {
    return new TwitterSessionFactory(module, provider);
  }
}
