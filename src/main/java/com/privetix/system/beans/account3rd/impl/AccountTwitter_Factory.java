/*
 * Dagger factory building a new AccountTwitter on every get(): it constructs the object and then
 * runs the members injector, so context is set before return.
 */
package com.privetix.system.beans.account3rd.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountTwitter_Factory implements Factory<AccountTwitter> {
  private final MembersInjector<AccountTwitter> accountTwitterMembersInjector;
  
  public AccountTwitter_Factory(
      MembersInjector<AccountTwitter> accountTwitterMembersInjector) {  
    assert accountTwitterMembersInjector != null;
    this.accountTwitterMembersInjector = accountTwitterMembersInjector;
  }

  @Override
  public AccountTwitter get() {  
    // Without this injection step the inherited context would stay null and every preference read
    // or write would fail.
    return MembersInjectors.injectMembers(
        accountTwitterMembersInjector, new AccountTwitter());
  }

  public static Factory<AccountTwitter> create(
      MembersInjector<AccountTwitter> accountTwitterMembersInjector) {  
    return new AccountTwitter_Factory(accountTwitterMembersInjector);
  }
}
