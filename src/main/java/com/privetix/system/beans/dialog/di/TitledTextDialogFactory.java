/*
 * Dagger factory that yields an ActivityTitledDialog by passing a FacebookLogin from the provider
 * to TokenProviderModule.provideFacebookToken and returning the null-checked result.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.beans.login.FacebookLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TitledTextDialogFactory implements Factory<ActivityTitledDialog> {
  private final TokenProviderModule module;

  private final Provider<FacebookLogin> provider;

  /**
   * Both arguments must be non-null; the asserts check this only when assertions are enabled, and
   * otherwise a null fails at the first get().
   */
  public TitledTextDialogFactory(TokenProviderModule module, Provider<FacebookLogin> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityTitledDialog get() {
    return Preconditions.checkNotNull(
        module.provideFacebookToken(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityTitledDialog> create(TokenProviderModule module, Provider<FacebookLogin> provider) {
    return new TitledTextDialogFactory(module, provider);
  }
}
