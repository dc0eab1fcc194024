/*
 * Dagger factory for the SharePlatform binding that calls SharePlusModule.provideSharePlusPlatform
 * on each get() and returns that new instance.
 */
package com.privetix.system.beans.share.module;

import com.privetix.system.beans.share2.SharePlatform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharePlusModuleFactory implements Factory<SharePlatform> {
  private final SharePlusModule module;

  public SharePlusModuleFactory(SharePlusModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SharePlatform get() {  
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with the
    // message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideSharePlusPlatform(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharePlatform> create(SharePlusModule module) {  
    return new SharePlusModuleFactory(module);
  }
}
