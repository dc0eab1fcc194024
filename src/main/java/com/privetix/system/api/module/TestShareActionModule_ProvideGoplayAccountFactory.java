/*
 * Supplies IShare for the test module by taking a GoplayShareAction from its provider and
 * returning it through TestShareActionModule's provide method. The Singleton sharing is not done
 * here, since get() calls the provider on every request.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.IShare;
import com.privetix.system.api.impl.GoplayShareAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestShareActionModule_ProvideGoplayAccountFactory implements Factory<IShare> {
  private final TestShareActionModule module;
  private final Provider<GoplayShareAction> loginActionProvider;

  public TestShareActionModule_ProvideGoplayAccountFactory(TestShareActionModule module,
      Provider<GoplayShareAction> loginActionProvider) {  
    assert module != null;
    this.module = module;
    assert loginActionProvider != null;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public IShare get() {  
    // The provide method hands back its argument, so a null from the provider throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(loginActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShare> create(TestShareActionModule module, Provider<GoplayShareAction> loginActionProvider) {  
    return new TestShareActionModule_ProvideGoplayAccountFactory(module, loginActionProvider);
  }
}
