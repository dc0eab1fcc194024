/*
 * Dagger factory that yields an ActivityTitledDialog by passing a TwitterLogin from the provider
 * to TokenProviderModule.provideTwitterToken and null-checking what it returns.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.beans.login.TwitterLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TitledDialogFactory implements Factory<ActivityTitledDialog> {
  private final TokenProviderModule module;

  private final Provider<TwitterLogin> provider;

  public TitledDialogFactory(TokenProviderModule module, Provider<TwitterLogin> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Runs the provider and the module method on every call; a null result throws
   * NullPointerException with the message below.
   */
  @Override
  public ActivityTitledDialog get() {
    return Preconditions.checkNotNull(
        module.provideTwitterToken(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityTitledDialog> create(TokenProviderModule module, Provider<TwitterLogin> provider) {
    return new TitledDialogFactory(module, provider);
  }
}
