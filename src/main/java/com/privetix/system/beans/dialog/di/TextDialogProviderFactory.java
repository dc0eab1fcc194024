/*
 * Dagger factory that yields a TextDialog by passing a SignedLogin from the provider to
 * LoginProviderModule.provideBaseBean and returning the null-checked result.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.login.SignedLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextDialogProviderFactory implements Factory<TextDialog> {
  private final LoginProviderModule module;

  private final Provider<SignedLogin> provider;

  /**
   * Both arguments must be non-null; the asserts check this only when assertions are enabled, and
   * otherwise a null fails at the first get().
   */
  public TextDialogProviderFactory(LoginProviderModule module, Provider<SignedLogin> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TextDialog get() {
    return Preconditions.checkNotNull(
        module.provideBaseBean(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextDialog> create(LoginProviderModule module, Provider<SignedLogin> provider) {
    return new TextDialogProviderFactory(module, provider);
  }
}
