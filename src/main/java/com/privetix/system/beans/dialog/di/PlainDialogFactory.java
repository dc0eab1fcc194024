/*
 * Dagger factory behind DialogBindingModule.provideDialogHost: get() takes an AccountLoginTask
 * from the provider and returns that same object as a TextDialogHost.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.login.AccountLoginTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlainDialogFactory implements Factory<TextDialogHost> {
  private final DialogBindingModule module;

  private final Provider<AccountLoginTask> provider;

  public PlainDialogFactory(DialogBindingModule module, Provider<AccountLoginTask> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * No instance is kept between calls, so reuse depends on the provider; a null result throws
   * NullPointerException here.
   */
  @Override
  public TextDialogHost get() {
    return Preconditions.checkNotNull(
        module.provideDialogHost(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextDialogHost> create(DialogBindingModule module, Provider<AccountLoginTask> provider) {
    return new PlainDialogFactory(module, provider);
  }
}
