/*
 * Dagger factory behind DialogHostModule.provideGoogleHostDialog: get() takes a GoogleLogin3 from
 * the provider and returns that same instance typed as ActivityDialog, since the module method
 * adds nothing.
 */
package com.privetix.system.beans.dialog.di;

import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.login.GoogleLogin3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDialogModuleFactory implements Factory<ActivityDialog> {
  private final DialogHostModule module;

  private final Provider<GoogleLogin3> provider;

  public ActivityDialogModuleFactory(DialogHostModule module, Provider<GoogleLogin3> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call asks the provider again; if the module ever yields null, checkNotNull throws
   * NullPointerException with the message below.
   */
  @Override
  public ActivityDialog get() {
    return Preconditions.checkNotNull(
        module.provideGoogleHostDialog(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityDialog> create(DialogHostModule module, Provider<GoogleLogin3> provider) {
    return new ActivityDialogModuleFactory(module, provider);
  }
}
