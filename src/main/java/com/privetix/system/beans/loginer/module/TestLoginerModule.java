package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.beans.loginer.impl.GoplayLoginer;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByAndroidId;
import com.privetix.system.beans.loginer.impl.TestLoginerByFacebook;
import com.privetix.system.beans.loginer.impl.TestLoginerByGoogle;
import com.privetix.system.beans.loginer.impl.TestLoginerByToken;
import com.privetix.system.beans.loginer.impl.TestLoginerByTwitter;
import com.privetix.system.module.QualifierPlatform;

import dagger.Provides;

/**
 * Binds the loginer interfaces to the Test (staging) loginers; account and Android ID logins have
 * no staging variant and use the Goplay ones.
 */
@dagger.Module
public class TestLoginerModule {
    @Provides
    public ILoginer provideILoginer(GoplayLoginer loginer){
        return loginer;
    }

    @Provides
    public ILoginerByAndroidId provideILoginerAid(GoplayLoginerByAndroidId loginer){
        return loginer;
    }

    /**
     * Qualifiers keep the three ILoginerBy3rd bindings apart. An injection point without one of
     * them matches none of these.
     */
    @QualifierPlatform.Facebook
    @Provides
    public ILoginerBy3rd provideILoginer3rd_Facebook(TestLoginerByFacebook loginer){
        return loginer;
    }
    @QualifierPlatform.Twitter
    @Provides
    public ILoginerBy3rd provideILoginer3rd_Twitter(TestLoginerByTwitter loginer){
        return loginer;
    }
    @QualifierPlatform.Google
    @Provides
    public ILoginerBy3rd provideILoginer3rd_Google(TestLoginerByGoogle loginer){
        return loginer;
    }
    @Provides
    public ILoginerByToken provideILoginer3rd(TestLoginerByToken loginer){
        return loginer;
    }
}
