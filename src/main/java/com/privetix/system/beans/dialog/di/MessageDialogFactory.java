/*
 * Dagger factory that builds a MessageDialog from a UserInfoLoader by way of
 * LoginProviderModule.provideUserInfoMessageDialog, running the provider and the module call again
 * on every get().
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.login.UserInfoLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDialogFactory implements Factory<MessageDialog> {
  private final LoginProviderModule module;

  private final Provider<UserInfoLoader> provider;

  public MessageDialogFactory(LoginProviderModule module, Provider<UserInfoLoader> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached; a null from the module throws NullPointerException with the message below,
   * so get() never returns null.
   */
  @Override
  public MessageDialog get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoMessageDialog(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDialog> create(LoginProviderModule module, Provider<UserInfoLoader> provider) {
    return new MessageDialogFactory(module, provider);
  }
}
