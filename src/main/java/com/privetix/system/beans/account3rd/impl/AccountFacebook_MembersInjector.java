/*
 * Dagger injector that sets the context field inherited from AbsAccount3rd on an AccountFacebook,
 * fetching a value from the provider each time.
 */
package com.privetix.system.beans.account3rd.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFacebook_MembersInjector implements MembersInjector<AccountFacebook> {
  private final Provider<Context> contextProvider;
  
  public AccountFacebook_MembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AccountFacebook> create(
      Provider<Context> contextProvider) {  
    return new AccountFacebook_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AccountFacebook instance) {  
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // consulted.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
