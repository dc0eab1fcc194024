/*
 * Dagger factory for TwitterAccount: each get() builds a fresh object with the no-argument
 * constructor and has the members injector set its context before returning it.
 */
package com.privetix.system.beans.account.platform;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TwitterAccountFactory implements Factory<TwitterAccount> {
  private final MembersInjector<TwitterAccount> injector;

  public TwitterAccountFactory(MembersInjector<TwitterAccount> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override public TwitterAccount get() {
    // Injection has to happen before the return, because every inherited session method reads
    // context.
    return MembersInjectors.injectMembers(injector, new TwitterAccount());
  }

  public static Factory<TwitterAccount> create(MembersInjector<TwitterAccount> injector) {
    return new TwitterAccountFactory(injector);
  }
}
