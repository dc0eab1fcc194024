/*
 * Supplies ILogin3rd on demand: it fetches a GoplayLogin3rdAction from its provider and passes it
 * through the module's provide method, which returns it unchanged. The object holds no instance of
 * its own, so each get() call asks the provider again.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.ILogin3rd;
import com.privetix.system.api.impl.GoplayLogin3rdAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayLoginAction3rdModule_ProvideGoplayAccountFactory implements Factory<ILogin3rd> {
  private final GoplayLoginAction3rdModule module;
  private final Provider<GoplayLogin3rdAction> loginActionProvider;

  public GoplayLoginAction3rdModule_ProvideGoplayAccountFactory(GoplayLoginAction3rdModule module,
      Provider<GoplayLogin3rdAction> loginActionProvider) {  
    // Assertions run only when the JVM enables them; without that, a null argument is stored here
    // and fails later, at the first get().
    assert module != null;
    this.module = module;
    assert loginActionProvider != null;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public ILogin3rd get() {  
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(loginActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILogin3rd> create(GoplayLoginAction3rdModule module, Provider<GoplayLogin3rdAction> loginActionProvider) {  
    return new GoplayLoginAction3rdModule_ProvideGoplayAccountFactory(module, loginActionProvider);
  }
}
