/*
 * Supplies IRegister by taking a PrivetixRegisterAction from its provider and returning it through
 * PrivetixRegisterActionModule's provide method. Each get() asks the provider again, so whether
 * instances repeat depends on that provider.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.IRegister;
import com.privetix.system.api.impl.PrivetixRegisterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivetixRegisterActionModule_ProvideGoplayAccountFactory implements Factory<IRegister> {
  private final PrivetixRegisterActionModule module;
  private final Provider<PrivetixRegisterAction> loginActionProvider;

  public PrivetixRegisterActionModule_ProvideGoplayAccountFactory(PrivetixRegisterActionModule module,
      Provider<PrivetixRegisterAction> loginActionProvider) {  
    assert module != null;
    this.module = module;
    assert loginActionProvider != null;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public IRegister get() {  
    // Since the provide method passes its argument straight back, a null from the provider is what
    // triggers this NullPointerException and its message.
    return Preconditions.checkNotNull(
        module.provideGoplayAccount(loginActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRegister> create(PrivetixRegisterActionModule module, Provider<PrivetixRegisterAction> loginActionProvider) {  
    return new PrivetixRegisterActionModule_ProvideGoplayAccountFactory(module, loginActionProvider);
  }
}
