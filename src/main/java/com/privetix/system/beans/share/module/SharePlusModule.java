/*
 * Dagger module that binds SharePlatform to a SharePlusPlatform, building a new instance on every
 * call of its provider method.
 */
package com.privetix.system.beans.share.module;

import com.privetix.system.beans.share2.SharePlatform;
import com.privetix.system.beans.share.platform.SharePlusPlatform;

import dagger.Module;
import dagger.Provides;

@Module
public class SharePlusModule {
    @Provides
    public SharePlatform provideSharePlusPlatform() {
        return new SharePlusPlatform();
    }
}
