/*
 * Dagger factory behind LoginProviderModule.provideTwitterLoginBean: each get() takes a
 * TwitterLoginBean2 from the provider and returns what that module method makes of it, typed as
 * ActivityDialog.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.TwitterLoginBean2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDialogFactory implements Factory<ActivityDialog> {
  private final LoginProviderModule module;

  private final Provider<TwitterLoginBean2> provider;

  public ActivityDialogFactory(LoginProviderModule module, Provider<TwitterLoginBean2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached here, so whether instances are shared depends on how the provider is scoped;
   * a null from the module throws NullPointerException.
   */
  @Override
  public ActivityDialog get() {
    return Preconditions.checkNotNull(
        module.provideTwitterLoginBean(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(LoginProviderModule module, Provider<TwitterLoginBean2> provider) {
    return new ActivityDialogFactory(module, provider);
  }
}
