/*
 * Dagger factory producing a new AccountFacebook on every get(): it constructs the object, then
 * passes it to the members injector so context is set before the instance is returned.
 */
package com.privetix.system.beans.account3rd.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountFacebook_Factory implements Factory<AccountFacebook> {
  private final MembersInjector<AccountFacebook> accountFacebookMembersInjector;
  
  public AccountFacebook_Factory(
      MembersInjector<AccountFacebook> accountFacebookMembersInjector) {  
    assert accountFacebookMembersInjector != null;
    this.accountFacebookMembersInjector = accountFacebookMembersInjector;
  }

  @Override
  public AccountFacebook get() {  
    // Injection has to follow construction because context is a field, not a constructor argument.
    return MembersInjectors.injectMembers(
        accountFacebookMembersInjector, new AccountFacebook());
  }

  public static Factory<AccountFacebook> create(
      MembersInjector<AccountFacebook> accountFacebookMembersInjector) {  
    return new AccountFacebook_Factory(accountFacebookMembersInjector);
  }
}
