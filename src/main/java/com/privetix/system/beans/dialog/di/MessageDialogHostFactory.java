/*
 * Dagger factory behind DialogHostModule.provideHostMessage: get() takes a UserInfoLoader from the
 * provider and returns that same object as a MessageDialog, since the module method returns its
 * argument.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.login.UserInfoLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDialogHostFactory implements Factory<MessageDialog> {
  private final DialogHostModule module;

  private final Provider<UserInfoLoader> provider;

  /**
   * Both arguments must be non-null; the asserts check this only when assertions are enabled, and
   * otherwise a null fails at get().
   */
  public MessageDialogHostFactory(DialogHostModule module, Provider<UserInfoLoader> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MessageDialog get() {
    return Preconditions.checkNotNull(
        module.provideHostMessage(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDialog> create(DialogHostModule module, Provider<UserInfoLoader> provider) {
    return new MessageDialogHostFactory(module, provider);
  }
}
