/*
 * Dagger factory behind the scoped IPrivetixAccount binding; the module reference is its only
 * state.
 */
package com.privetix.system.beans.account.module;

import com.privetix.system.beans.account.IPrivetixAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Does no caching itself. Every get() calls the module again and returns a fresh PrivetixAccount.
 */
public final class PrivetixAccountModule_ProvideGoplayAccountFactory implements Factory<IPrivetixAccount> {
  private final PrivetixAccountModule module;
  
  public PrivetixAccountModule_ProvideGoplayAccountFactory(PrivetixAccountModule module) {  
    // The assert runs only when assertions are enabled, so otherwise a null module surfaces at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IPrivetixAccount get() {  
    // Throws a NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPrivetixAccount> create(PrivetixAccountModule module) {  
    return new PrivetixAccountModule_ProvideGoplayAccountFactory(module);
  }
}
