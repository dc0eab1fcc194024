/*
 * Dagger module that binds ShareStatus to one ShareStatusImpl per @Singleton component, so every
 * injection point shares it.
 */
package com.privetix.system.beans.sharing.di;

import com.privetix.system.beans.sharing.ShareStatus;
import com.privetix.system.beans.sharing.impl.ShareStatusImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ShareStatusModule {
    @Provides
    @Singleton
    public ShareStatus provideShareStatus() {
        return new ShareStatusImpl();
    }
}
