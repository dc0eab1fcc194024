package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerOnly3rd;
import com.privetix.system.beans.loginer.impl.TestLoginerOnlyFacebook;
import com.privetix.system.beans.loginer.impl.TestLoginerOnlyGoogle;
import com.privetix.system.beans.loginer.impl.TestLoginerOnlyTwitter;
import com.privetix.system.module.QualifierPlatform;

import dagger.Provides;

/**
 * Binds ILoginerOnly3rd per platform, told apart by the platform qualifier.
 */
@dagger.Module
public class TestLoginerOnly3rdModule {
    @QualifierPlatform.Facebook
    @Provides
    public ILoginerOnly3rd provideILoginer3rd_Facebook(TestLoginerOnlyFacebook loginer){
        return loginer;
    }
    @QualifierPlatform.Twitter
    @Provides
    public ILoginerOnly3rd provideILoginer3rd_Twitter(TestLoginerOnlyTwitter loginer){
        return loginer;
    }
    @QualifierPlatform.Google
    @Provides
    public ILoginerOnly3rd provideILoginer3rd_Google(TestLoginerOnlyGoogle loginer){
        return loginer;
    }
}
