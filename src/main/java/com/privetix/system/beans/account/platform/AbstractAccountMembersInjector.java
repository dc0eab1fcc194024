/*
 * Fills the context field of any AbstractAccount from a Context provider. The instance method
 * rejects a null target before asking the provider, while the static variant takes the provider as
 * an argument and assigns without a check.
 */
package com.privetix.system.beans.account.platform;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAccountMembersInjector implements MembersInjector<AbstractAccount> {
  private final Provider<Context> contextProvider;

  public AbstractAccountMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AbstractAccount instance) {
    injectContext(instance);
  }

  public static MembersInjector<AbstractAccount> create(
      Provider<Context> contextProvider) {
    return new AbstractAccountMembersInjector(contextProvider);
  }

  public void injectContext(AbstractAccount instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(AbstractAccount instance,
      Provider<Context> contextProvider) {
    // With a null instance this still throws NullPointerException, but only after
    // contextProvider.get() has run, since Java evaluates the right-hand side before the null
    // check on the field target.
    instance.context = contextProvider.get();
  }
}
