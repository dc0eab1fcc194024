/*
 * Produces a MessageDialog by passing a UserInfoLoader from the provider through
 * DialogBindingModule.provideMessageDialog. Only the module and provider are kept, so every get
 * call fetches a new loader value.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.login.UserInfoLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BeanFactory implements Factory<MessageDialog>  {
  private final DialogBindingModule module;
  private final Provider<UserInfoLoader> provider;

  public BeanFactory(DialogBindingModule module, Provider<UserInfoLoader> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MessageDialog get() {  
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMessageDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDialog> create(DialogBindingModule module, Provider<UserInfoLoader> provider) {  
    return new BeanFactory(module, provider);
  }
}
