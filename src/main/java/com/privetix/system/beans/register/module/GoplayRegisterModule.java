package com.privetix.system.beans.register.module;

import com.privetix.system.beans.register.IRegisterByAndroidId;
import com.privetix.system.beans.register.impl.GoplayRegisterByAndroidId;
import com.privetix.system.module.QualifierIsolated;

import dagger.Module;
import dagger.Provides;

@Module
public class GoplayRegisterModule {

    /**
     * This uses the same qualifier and type as PrivetixRegisterModule, so one component cannot
     * install both modules.
     */
    @QualifierIsolated.isolated
    @Provides
    public IRegisterByAndroidId provideIRegisterAid(GoplayRegisterByAndroidId registerByAndroidId){
        return registerByAndroidId;
    }
}
