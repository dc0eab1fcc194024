package com.privetix.system.beans.appshare.module;

import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.appshare.impl.GoplayShare;

import dagger.Module;
import dagger.Provides;

/**
 * Binds IAppshare to GoplayShare. PrivetixShareModule binds the same type, so a component may install
 * only one of the two.
 */
@Module
public class GoplayShareModule {
    @Provides
    public IAppshare provideAipaishare(GoplayShare goplayShare) {
        return goplayShare;
    }
}
