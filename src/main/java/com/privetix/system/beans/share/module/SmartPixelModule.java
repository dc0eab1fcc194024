/*
 * Dagger module that binds SharePlatform to a SmartPixelPlatform, building a new instance on every
 * call of its provider method.
 */
package com.privetix.system.beans.share.module;

import com.privetix.system.beans.share2.SharePlatform;
import com.privetix.system.beans.share.platform.SmartPixelPlatform;

import dagger.Module;
import dagger.Provides;

@Module
public class SmartPixelModule {
    @Provides
    public SharePlatform provideSmartPixelPlatform() {
        return new SmartPixelPlatform();
    }
}
