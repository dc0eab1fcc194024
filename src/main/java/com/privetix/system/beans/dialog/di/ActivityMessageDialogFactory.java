/*
 * Dagger factory that turns a GoogleLogin3 from the provider into a result through
 * LoginProviderModule.provideGoogleLoginBean; the result type is ActivityDialog.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.GoogleLogin3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory over LoginProviderModule.provideGoogleLoginBean; no caching, so every get() re-asks
 * the provider.
 */
public final class ActivityMessageDialogFactory implements Factory<ActivityDialog> {
  private final LoginProviderModule module;

  private final Provider<GoogleLogin3> provider;

  /**
   * Both arguments must be non-null; the asserts check this only when assertions are enabled, and
   * otherwise a null fails at the first get().
   */
  public ActivityMessageDialogFactory(LoginProviderModule module, Provider<GoogleLogin3> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityDialog get() {
    return Preconditions.checkNotNull(
        module.provideGoogleLoginBean(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(LoginProviderModule module, Provider<GoogleLogin3> provider) {
    return new ActivityMessageDialogFactory(module, provider);
  }
}
