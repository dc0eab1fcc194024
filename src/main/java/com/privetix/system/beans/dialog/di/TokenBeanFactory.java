/*
 * Produces an ActivityDialog by passing a FacebookLogin2 from the provider through
 * DialogBindingModule.provideActivityDialog. Nothing is cached, so each get call asks the provider
 * again.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.FacebookLogin2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenBeanFactory implements Factory<ActivityDialog>  {
  private final DialogBindingModule module;
  private final Provider<FacebookLogin2> provider;

  public TokenBeanFactory(DialogBindingModule module, Provider<FacebookLogin2> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityDialog get() {  
    // A null result from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideActivityDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(DialogBindingModule module, Provider<FacebookLogin2> provider) {  
    return new TokenBeanFactory(module, provider);
  }
}
