/*
 * Binds IAppConfiger to a fresh RecnowConfiger on each call; SmartpixelConfigerModule binds the
 * same type, so install only one.
 */
package com.privetix.system.beans.configer.module;

import com.privetix.system.beans.configer.IAppConfiger;
import com.privetix.system.beans.configer.impl.RecnowConfiger;

import dagger.Module;
import dagger.Provides;

@Module
public class RecnowConfigerModule {
    @Provides
    public IAppConfiger provideAipaishare() {
        return new RecnowConfiger();
    }
}
