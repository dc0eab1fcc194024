package com.privetix.system.beans.register.module;

import com.privetix.system.beans.register.IRegisterByAndroidId;
import com.privetix.system.beans.register.impl.PrivetixRegisterByAndroidId;
import com.privetix.system.module.QualifierIsolated;

import dagger.Module;
import dagger.Provides;

@Module
public class PrivetixRegisterModule {
    /**
     * Binds the isolated-qualified IRegisterByAndroidId to the Privetix implementation, so callers
     * must ask with that qualifier.
     */
    @QualifierIsolated.isolated
    @Provides
    public IRegisterByAndroidId provideIRegisterAid(PrivetixRegisterByAndroidId registerByAndroidId){
        return registerByAndroidId;
    }
}
