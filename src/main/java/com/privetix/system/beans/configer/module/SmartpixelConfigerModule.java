/*
 * Binds IAppConfiger to a fresh SmartpixelConfiger on each call; RecnowConfigerModule binds the
 * same type, so install only one.
 */
package com.privetix.system.beans.configer.module;

import com.privetix.system.beans.configer.IAppConfiger;
import com.privetix.system.beans.configer.impl.SmartpixelConfiger;

import dagger.Module;
import dagger.Provides;

@Module
public class SmartpixelConfigerModule {
    @Provides
    public IAppConfiger provideAipaishare() {
        return new SmartpixelConfiger();
    }
}
