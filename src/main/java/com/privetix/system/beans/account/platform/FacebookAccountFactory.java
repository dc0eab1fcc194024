/*
 * Dagger factory for FacebookAccount: each get() builds a fresh object with the no-argument
 * constructor and has the members injector set its context before returning it.
 */
package com.privetix.system.beans.account.platform;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FacebookAccountFactory implements Factory<FacebookAccount> {
  private final MembersInjector<FacebookAccount> injector;

  public FacebookAccountFactory(MembersInjector<FacebookAccount> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override public FacebookAccount get() {
    // Injection has to happen before the return, because every inherited session method reads
    // context.
    return MembersInjectors.injectMembers(injector, new FacebookAccount());
  }

  public static Factory<FacebookAccount> create(MembersInjector<FacebookAccount> injector) {
    return new FacebookAccountFactory(injector);
  }
}
