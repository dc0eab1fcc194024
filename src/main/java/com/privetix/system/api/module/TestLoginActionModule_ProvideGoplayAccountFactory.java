/*
 * Supplies ILogin for the test setup by fetching a GoplayLoginAction from its provider and
 * returning it through TestLoginActionModule's provide method; nothing is cached between calls.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.ILogin;
import com.privetix.system.api.impl.GoplayLoginAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestLoginActionModule_ProvideGoplayAccountFactory implements Factory<ILogin> {
  private final TestLoginActionModule module;
  private final Provider<GoplayLoginAction> loginActionProvider;

  public TestLoginActionModule_ProvideGoplayAccountFactory(TestLoginActionModule module,
      Provider<GoplayLoginAction> loginActionProvider) {  
    // Checked only when the JVM runs with assertions on; otherwise a null module or provider fails
    // at the first get().
    assert module != null;
    this.module = module;
    assert loginActionProvider != null;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public ILogin get() {  
    // A null from the provider ends as this NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(loginActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILogin> create(TestLoginActionModule module, Provider<GoplayLoginAction> loginActionProvider) {  
    return new TestLoginActionModule_ProvideGoplayAccountFactory(module, loginActionProvider);
  }
}
