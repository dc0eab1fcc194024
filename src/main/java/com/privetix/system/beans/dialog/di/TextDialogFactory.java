/*
 * Dagger factory that yields an ActivityDialog by passing a FacebookLogin2 from the provider to
 * LoginProviderModule.provideFacebookLoginBean, with no caching between calls.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.FacebookLogin2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextDialogFactory implements Factory<ActivityDialog> {
  private final LoginProviderModule module;

  private final Provider<FacebookLogin2> provider;

  public TextDialogFactory(LoginProviderModule module, Provider<FacebookLogin2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * checkNotNull throws NullPointerException with the message below if the module returns null, so
   * callers never see null.
   */
  @Override
  public ActivityDialog get() {
    return Preconditions.checkNotNull(
        module.provideFacebookLoginBean(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(LoginProviderModule module, Provider<FacebookLogin2> provider) {
    return new TextDialogFactory(module, provider);
  }
}
