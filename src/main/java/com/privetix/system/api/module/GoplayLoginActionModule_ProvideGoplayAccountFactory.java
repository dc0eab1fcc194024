/*
 * Supplies ILogin by taking a GoplayLoginAction from its provider and returning it through
 * GoplayLoginActionModule's provide method, which is an instance method, so the module object is
 * kept. Nothing is cached between get() calls.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.ILogin;
import com.privetix.system.api.impl.GoplayLoginAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayLoginActionModule_ProvideGoplayAccountFactory implements Factory<ILogin> {
  private final GoplayLoginActionModule module;
  private final Provider<GoplayLoginAction> loginActionProvider;

  public GoplayLoginActionModule_ProvideGoplayAccountFactory(GoplayLoginActionModule module,
      Provider<GoplayLoginAction> loginActionProvider) {  
    assert module != null;
    this.module = module;
    assert loginActionProvider != null;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public ILogin get() {  
    // The provide method returns its argument unchanged, so a null from the provider ends here as
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(loginActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILogin> create(GoplayLoginActionModule module, Provider<GoplayLoginAction> loginActionProvider) {  
    return new GoplayLoginActionModule_ProvideGoplayAccountFactory(module, loginActionProvider);
  }
}
