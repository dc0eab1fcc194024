/*
 * Yields an ActivityDialog by passing a TwitterLoginBean2 from the provider through
 * DialogBindingModule.provideTwitterActivityDialog. Each get call takes a new provider value.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.TwitterLoginBean2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwitterTokenBeanFactory implements Factory<ActivityDialog>  {
  private final DialogBindingModule module;
  private final Provider<TwitterLoginBean2> provider;

  public TwitterTokenBeanFactory(DialogBindingModule module, Provider<TwitterLoginBean2> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityDialog get() {  
    // A null from provideTwitterActivityDialog raises a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(module.provideTwitterActivityDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(DialogBindingModule module, Provider<TwitterLoginBean2> provider) {  
    return new TwitterTokenBeanFactory(module, provider);
  }
}
