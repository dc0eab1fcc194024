/*
 * Dagger factory that produces an ActivityTitledDialog by passing a TwitterTokenLogin from the
 * provider into ProviderModule.provideTwitterBean and returning the result after a null check.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityTitledDialog;
import com.privetix.system.beans.login.TwitterTokenLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory over ProviderModule.provideTwitterBean fed a TwitterTokenLogin; nothing is cached,
 * so each get() re-asks the provider.
 */
public final class ActivityDialogProxyFactory implements Factory<ActivityTitledDialog> {
  /**
   * Module whose provideTwitterBean builds the result; it is final, so it stays fixed for the life
   * of this factory.
   */
  private final ProviderModule module;

  private final Provider<TwitterTokenLogin> provider;

  public ActivityDialogProxyFactory(ProviderModule module, Provider<TwitterTokenLogin> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A null from provideTwitterBean throws NullPointerException with the message below, so callers
   * never receive null.
   */
  @Override
  public ActivityTitledDialog get() {
    return Preconditions.checkNotNull(
        module.provideTwitterBean(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityTitledDialog> create(ProviderModule module, Provider<TwitterTokenLogin> provider) {
    return new ActivityDialogProxyFactory(module, provider);
  }
}
