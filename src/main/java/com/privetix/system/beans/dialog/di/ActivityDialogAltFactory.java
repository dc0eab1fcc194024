/*
 * Dagger factory behind DialogHostModule.provideTwitterHostDialog: each get() takes a
 * TwitterLoginBean2 from the provider and returns that same object typed as ActivityDialog,
 * because the module method returns its argument.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.TwitterLoginBean2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDialogAltFactory implements Factory<ActivityDialog> {
  private final DialogHostModule module;

  private final Provider<TwitterLoginBean2> provider;

  /**
   * Both arguments must be non-null; the asserts check this only when Java assertions are enabled,
   * and otherwise a null fails with NullPointerException at the first get().
   */
  public ActivityDialogAltFactory(DialogHostModule module, Provider<TwitterLoginBean2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityDialog get() {
    return Preconditions.checkNotNull(
        module.provideTwitterHostDialog(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(DialogHostModule module, Provider<TwitterLoginBean2> provider) {
    return new ActivityDialogAltFactory(module, provider);
  }
}
