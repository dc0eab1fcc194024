/*
 * Dagger injector that sets the context field AccountTwitter inherits from AbsAccount3rd, drawing
 * a value from the provider per call.
 */
package com.privetix.system.beans.account3rd.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountTwitter_MembersInjector implements MembersInjector<AccountTwitter> {
  private final Provider<Context> contextProvider;
  
  public AccountTwitter_MembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AccountTwitter> create(
      Provider<Context> contextProvider) {  
    return new AccountTwitter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AccountTwitter instance) {  
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // consulted.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
