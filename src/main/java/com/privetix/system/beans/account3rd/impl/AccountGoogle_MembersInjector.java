/*
 * Dagger injector that assigns the inherited context field on an AccountGoogle, asking the
 * provider for a value on each call.
 */
package com.privetix.system.beans.account3rd.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountGoogle_MembersInjector implements MembersInjector<AccountGoogle> {
  private final Provider<Context> contextProvider;
  
  public AccountGoogle_MembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AccountGoogle> create(
      Provider<Context> contextProvider) {  
    return new AccountGoogle_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AccountGoogle instance) {  
    // Null instances fail fast with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
