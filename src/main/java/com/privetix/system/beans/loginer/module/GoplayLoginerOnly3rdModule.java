package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerOnly3rd;
import com.privetix.system.beans.loginer.impl.GoplayLoginerOnlyFacebook;
import com.privetix.system.beans.loginer.impl.GoplayLoginerOnlyGoogle;
import com.privetix.system.beans.loginer.impl.GoplayLoginerOnlyTwitter;
import com.privetix.system.module.QualifierPlatform;

import dagger.Provides;

/**
 * Binds ILoginerOnly3rd per platform, told apart by the platform qualifier.
 */
@dagger.Module
public class GoplayLoginerOnly3rdModule {
    @QualifierPlatform.Facebook
    @Provides
    public ILoginerOnly3rd provideILoginer3rd_Facebook(GoplayLoginerOnlyFacebook loginer){
        return loginer;
    }
    @QualifierPlatform.Twitter
    @Provides
    public ILoginerOnly3rd provideILoginer3rd_Twitter(GoplayLoginerOnlyTwitter loginer){
        return loginer;
    }
    @QualifierPlatform.Google
    @Provides
    public ILoginerOnly3rd provideILoginer3rd_Google(GoplayLoginerOnlyGoogle loginer){
        return loginer;
    }
}
