/*
 * Dagger factory that asks GoplayAccountModule for the account on each get(); it holds only the
 * module and keeps no instance itself.
 */
package com.privetix.system.beans.account.module;

import com.privetix.system.beans.account.IGoplayAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoplayAccountModule_ProvideGoplayAccountFactory implements Factory<IGoplayAccount> {
  private final GoplayAccountModule module;
  
  public GoplayAccountModule_ProvideGoplayAccountFactory(GoplayAccountModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IGoplayAccount get() {  
    // Throws a NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoplayAccount> create(GoplayAccountModule module) {  
    return new GoplayAccountModule_ProvideGoplayAccountFactory(module);
  }
}
