/*
 * Dagger factory for the SharePlatform binding that calls
 * SmartPixelModule.provideSmartPixelPlatform on each get() and returns that new instance.
 */
package com.privetix.system.beans.share.module;

import com.privetix.system.beans.share2.SharePlatform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartPixelModuleFactory implements Factory<SharePlatform> {
  private final SmartPixelModule module;

  public SmartPixelModuleFactory(SmartPixelModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SharePlatform get() {  
    // A null from the module method throws NullPointerException with the message below here,
    // instead of reaching the code that asked for the platform.
    return Preconditions.checkNotNull(
        module.provideSmartPixelPlatform(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharePlatform> create(SmartPixelModule module) {  
    return new SmartPixelModuleFactory(module);
  }
}
