/*
 * Dagger factory that yields an ActivityTitledDialog by passing a GoogleLogin from the provider to
 * TokenProviderModule.provideGoogleToken, holding no state beyond its two final fields.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.beans.login.GoogleLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TitledDialogHostFactory implements Factory<ActivityTitledDialog> {
  private final TokenProviderModule module;

  private final Provider<GoogleLogin> provider;

  public TitledDialogHostFactory(TokenProviderModule module, Provider<GoogleLogin> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A null from provideGoogleToken becomes a NullPointerException that carries the message below,
   * never a null return.
   */
  @Override
  public ActivityTitledDialog get() {
    return Preconditions.checkNotNull(
        module.provideGoogleToken(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; each call makes a new factory.
   */
  public static Factory<ActivityTitledDialog> create(TokenProviderModule module, Provider<GoogleLogin> provider) {
    return new TitledDialogHostFactory(module, provider);
  }
}
