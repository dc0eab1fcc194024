/*
 * Dagger factory behind DialogHostModule.provideTextHostDialog: get() takes a SignedLogin from the
 * provider and returns that same object as a TextDialog, because the module method returns its
 * argument.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.login.SignedLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextMessageDialogFactory implements Factory<TextDialog> {
  private final DialogHostModule module;

  private final Provider<SignedLogin> provider;

  public TextMessageDialogFactory(DialogHostModule module, Provider<SignedLogin> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached here; each call asks the provider again, and a null result throws
   * NullPointerException.
   */
  @Override
  public TextDialog get() {
    return Preconditions.checkNotNull(
        module.provideTextHostDialog(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextDialog> create(DialogHostModule module, Provider<SignedLogin> provider) {
    return new TextMessageDialogFactory(module, provider);
  }
}
