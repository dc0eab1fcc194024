/*
 * Factory for LinkModule's ShareDialogListener: each get pulls a SocialBinder from the provider,
 * hands it to provideShareDialogListener and checks that the result is non-null. No instance is
 * kept between calls.
 */
package com.privetix.system.modules;

import com.privetix.system.api.ShareDialogListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkModuleFactory implements Factory<ShareDialogListener> {
  private final LinkModule module;
  private final Provider<com.privetix.system.shareLogin.SocialBinder> provider;
  
  public LinkModuleFactory(LinkModule module, Provider<com.privetix.system.shareLogin.SocialBinder> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ShareDialogListener get() {  
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // null never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideShareDialogListener(provider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareDialogListener> create(LinkModule module, Provider<com.privetix.system.shareLogin.SocialBinder> provider) {
    return new LinkModuleFactory(module, provider);
  }
}
