/*
 * Dagger factory that yields an ActivityTitledDialog by feeding a FacebookLoginHelper from the
 * provider into ProviderModule.provideFacebookBean; every get() repeats both calls and nothing is
 * stored.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.beans.login.FacebookLoginHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityTitledDialogFactory implements Factory<ActivityTitledDialog> {
  private final ProviderModule module;

  private final Provider<FacebookLoginHelper> provider;

  public ActivityTitledDialogFactory(ProviderModule module, Provider<FacebookLoginHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Preconditions.checkNotNull turns a null module result into a NullPointerException that carries
   * the message below.
   */
  @Override
  public ActivityTitledDialog get() {
    return Preconditions.checkNotNull(
        module.provideFacebookBean(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; each call makes a new factory.
   */
  public static Factory<ActivityTitledDialog> create(ProviderModule module, Provider<FacebookLoginHelper> provider) {
    return new ActivityTitledDialogFactory(module, provider);
  }
}
