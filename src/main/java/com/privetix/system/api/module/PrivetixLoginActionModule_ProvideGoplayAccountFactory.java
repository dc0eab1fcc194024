/*
 * Supplies ILogin from a PrivetixLoginAction: get() fetches one from the provider and passes it
 * through PrivetixLoginActionModule's provide method, which returns it unchanged; no result is
 * cached.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.ILogin;
import com.privetix.system.api.impl.PrivetixLoginAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivetixLoginActionModule_ProvideGoplayAccountFactory implements Factory<ILogin> {
  private final PrivetixLoginActionModule module;
  private final Provider<PrivetixLoginAction> loginActionProvider;

  public PrivetixLoginActionModule_ProvideGoplayAccountFactory(PrivetixLoginActionModule module,
      Provider<PrivetixLoginAction> loginActionProvider) {  
    // These asserts check only when assertions are enabled; otherwise nulls are kept and surface
    // on the first get().
    assert module != null;
    this.module = module;
    assert loginActionProvider != null;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public ILogin get() {  
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(loginActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same two arguments as the constructor.
   */
  public static Factory<ILogin> create(PrivetixLoginActionModule module, Provider<PrivetixLoginAction> loginActionProvider) {  
    return new PrivetixLoginActionModule_ProvideGoplayAccountFactory(module, loginActionProvider);
  }
}
