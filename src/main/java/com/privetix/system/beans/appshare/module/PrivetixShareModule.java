package com.privetix.system.beans.appshare.module;

import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.appshare.impl.PrivetixShare;

import dagger.Module;
import dagger.Provides;

/**
 * Binds IAppshare to PrivetixShare. GoplayShareModule binds the same type, so a component may install
 * only one of the two.
 */
@Module
public class PrivetixShareModule {
    @Provides
    public IAppshare provideAipaishare(PrivetixShare privetixShare) {
        return privetixShare;
    }
}
