/*
 * Yields an ActivityDialog by passing a GoogleLogin3 from the provider through
 * DialogBindingModule.provideGoogleActivityDialog. Each get call pulls a fresh value from the
 * provider and rejects a null result.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.GoogleLogin3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleTokenBeanFactory implements Factory<ActivityDialog>  {
  private final DialogBindingModule module;
  private final Provider<GoogleLogin3> provider;

  public GoogleTokenBeanFactory(DialogBindingModule module, Provider<GoogleLogin3> provider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, in get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityDialog get() {  
    return Preconditions.checkNotNull(module.provideGoogleActivityDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(DialogBindingModule module, Provider<GoogleLogin3> provider) {  
    return new GoogleTokenBeanFactory(module, provider);
  }
}
