/*
 * Creates a TextDialog by passing a SignedLogin from the provider through
 * DialogBindingModule.provideTextDialog on every get call. The constructor only stores its
 * arguments, and create is the static way to build one.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.login.SignedLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyBeanFactory implements Factory<TextDialog>  {
  private final DialogBindingModule module;
  private final Provider<SignedLogin> provider;

  public ThirdPartyBeanFactory(DialogBindingModule module, Provider<SignedLogin> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TextDialog get() {  
    // If provideTextDialog returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(module.provideTextDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextDialog> create(DialogBindingModule module, Provider<SignedLogin> provider) {  
    return new ThirdPartyBeanFactory(module, provider);
  }
}
