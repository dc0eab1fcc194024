/*
 * Dagger factory that yields a TextDialogHost by passing an AccountLoginTask from the provider to
 * LoginProviderModule.provideLoginBean and null-checking the result.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.login.AccountLoginTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlainTextDialogFactory implements Factory<TextDialogHost> {
  private final LoginProviderModule module;

  private final Provider<AccountLoginTask> provider;

  public PlainTextDialogFactory(LoginProviderModule module, Provider<AccountLoginTask> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call asks the provider again instead of caching; a null module result throws
   * NullPointerException with the message below.
   */
  @Override
  public TextDialogHost get() {
    return Preconditions.checkNotNull(
        module.provideLoginBean(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; each call gives a separate factory.
   */
  public static Factory<TextDialogHost> create(LoginProviderModule module, Provider<AccountLoginTask> provider) {
    return new PlainTextDialogFactory(module, provider);
  }
}
