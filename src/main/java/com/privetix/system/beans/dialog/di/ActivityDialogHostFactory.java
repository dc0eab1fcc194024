/*
 * Dagger factory behind DialogHostModule.provideHostActivityDialog: get() takes a FacebookLogin2
 * from the provider and returns that same object as an ActivityDialog, since the module method
 * just returns its argument.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.FacebookLogin2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDialogHostFactory implements Factory<ActivityDialog> {
  private final DialogHostModule module;

  private final Provider<FacebookLogin2> provider;

  /**
   * Both arguments must be non-null; the asserts catch a null only when assertions are enabled,
   * and otherwise it throws NullPointerException on the first get().
   */
  public ActivityDialogHostFactory(DialogHostModule module, Provider<FacebookLogin2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityDialog get() {
    return Preconditions.checkNotNull(
        module.provideHostActivityDialog(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(DialogHostModule module, Provider<FacebookLogin2> provider) {
    return new ActivityDialogHostFactory(module, provider);
  }
}
