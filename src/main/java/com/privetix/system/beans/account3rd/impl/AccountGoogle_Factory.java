/*
 * Dagger factory returning a fresh AccountGoogle on every get(): construction comes first, then
 * the members injector sets context before the object is handed out.
 */
package com.privetix.system.beans.account3rd.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountGoogle_Factory implements Factory<AccountGoogle> {
  private final MembersInjector<AccountGoogle> accountGoogleMembersInjector;
  
  public AccountGoogle_Factory(
      MembersInjector<AccountGoogle> accountGoogleMembersInjector) {  
    assert accountGoogleMembersInjector != null;
    this.accountGoogleMembersInjector = accountGoogleMembersInjector;
  }

  @Override
  public AccountGoogle get() {  
    // The constructor takes no arguments, so context reaches the instance only through this
    // injection step.
    return MembersInjectors.injectMembers(
        accountGoogleMembersInjector, new AccountGoogle());
  }

  public static Factory<AccountGoogle> create(
      MembersInjector<AccountGoogle> accountGoogleMembersInjector) {  
    return new AccountGoogle_Factory(accountGoogleMembersInjector);
  }
}
