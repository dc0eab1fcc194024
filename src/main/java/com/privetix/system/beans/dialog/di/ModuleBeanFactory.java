/*
 * Yields an ActivityTitledDialog by passing a GoogleTokenLogin from the provider to
 * ProviderModule.provideGoogleBean, which returns it as that interface. Each get call takes a new
 * value from the provider.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.beans.login.GoogleTokenLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleBeanFactory implements Factory<ActivityTitledDialog>  {
  private final ProviderModule module;
  private final Provider<GoogleTokenLogin> provider;

  public ModuleBeanFactory(ProviderModule module, Provider<GoogleTokenLogin> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityTitledDialog get() {  
    // A null return from provideGoogleBean raises a NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(module.provideGoogleBean(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityTitledDialog> create(ProviderModule module, Provider<GoogleTokenLogin> provider) {  
    return new ModuleBeanFactory(module, provider);
  }
}
