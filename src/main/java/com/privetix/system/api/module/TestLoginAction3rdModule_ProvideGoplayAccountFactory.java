/*
 * Supplies ILogin3rd for the test module by fetching a GoplayLogin3rdAction from its provider and
 * passing it through TestLoginAction3rdModule's provide method. The module instance is stored
 * because that method is not static.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.ILogin3rd;
import com.privetix.system.api.impl.GoplayLogin3rdAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestLoginAction3rdModule_ProvideGoplayAccountFactory implements Factory<ILogin3rd> {
  private final TestLoginAction3rdModule module;
  private final Provider<GoplayLogin3rdAction> loginActionProvider;

  public TestLoginAction3rdModule_ProvideGoplayAccountFactory(TestLoginAction3rdModule module,
      Provider<GoplayLogin3rdAction> loginActionProvider) {  
    assert module != null;
    this.module = module;
    assert loginActionProvider != null;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public ILogin3rd get() {  
    // There is no caching: each call asks the provider again, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(loginActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILogin3rd> create(TestLoginAction3rdModule module, Provider<GoplayLogin3rdAction> loginActionProvider) {  
    return new TestLoginAction3rdModule_ProvideGoplayAccountFactory(module, loginActionProvider);
  }
}
