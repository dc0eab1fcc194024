/*
 * Dagger factory for BaseBeanModule's ShareDialogListener binding. It holds the module and a
 * SocialBinder provider, and get chains provider.get() into provideShareDialogListener. create
 * only wraps the constructor and returns the result as Factory<ShareDialogListener>.
 */
package com.privetix.system.modules;

import com.privetix.system.api.ShareDialogListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseBeanModuleFactory implements Factory<ShareDialogListener> {
  private final BaseBeanModule module;
  private final Provider<com.privetix.system.shareLogin.SocialBinder> provider;

  public BaseBeanModuleFactory(BaseBeanModule module, Provider<com.privetix.system.shareLogin.SocialBinder> provider) {
    // The asserts are skipped unless assertions are enabled, so a null passed here may surface
    // only as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ShareDialogListener get() {
    // Returns whatever provider gives on each call, uncached; a null from provideShareDialogListener throws
    // here.
    return Preconditions.checkNotNull(
        module.provideShareDialogListener(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareDialogListener> create(BaseBeanModule module, Provider<com.privetix.system.shareLogin.SocialBinder> provider) {
    return new BaseBeanModuleFactory(module, provider);
  }
}
