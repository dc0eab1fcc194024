/*
 * Dagger factory for GoogleAccount: each get() builds a fresh object with the no-argument
 * constructor and has the members injector set its context before returning it.
 */
package com.privetix.system.beans.account.platform;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoogleAccountFactory implements Factory<GoogleAccount> {
  private final MembersInjector<GoogleAccount> injector;

  public GoogleAccountFactory(MembersInjector<GoogleAccount> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override public GoogleAccount get() {
    // Injection has to happen before the return, because every inherited session method reads
    // context.
    return MembersInjectors.injectMembers(injector, new GoogleAccount());
  }

  public static Factory<GoogleAccount> create(MembersInjector<GoogleAccount> injector) {
    return new GoogleAccountFactory(injector);
  }
}
