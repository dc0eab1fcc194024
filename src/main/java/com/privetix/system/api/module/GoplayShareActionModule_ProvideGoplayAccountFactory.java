/*
 * Supplies IShare by asking its provider for a GoplayShareAction and returning it through the
 * module's provide method. It keeps no instance itself, and get() calls the provider anew each
 * time, so the single shared IShare that the Singleton binding promises comes from the component
 * rather than from this class.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.IShare;
import com.privetix.system.api.impl.GoplayShareAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayShareActionModule_ProvideGoplayAccountFactory implements Factory<IShare> {
  private final GoplayShareActionModule module;
  private final Provider<GoplayShareAction> loginActionProvider;

  public GoplayShareActionModule_ProvideGoplayAccountFactory(GoplayShareActionModule module,
      Provider<GoplayShareAction> loginActionProvider) {  
    assert module != null;
    this.module = module;
    assert loginActionProvider != null;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public IShare get() {  
    // A null result here throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(loginActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShare> create(GoplayShareActionModule module, Provider<GoplayShareAction> loginActionProvider) {  
    return new GoplayShareActionModule_ProvideGoplayAccountFactory(module, loginActionProvider);
  }
}
