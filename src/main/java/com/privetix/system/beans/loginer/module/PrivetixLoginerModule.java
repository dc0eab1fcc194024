/*
 * Maps the same loginer interfaces for Dagger with a different mix of classes: PrivetixLoginer and
 * PrivetixLoginerByAndroidId for the base and Android-id bindings, Goplay classes for Facebook,
 * Twitter and token, and TestLoginerByGoogle for Google. Each method returns its argument
 * unchanged, so the interface resolves to whatever the graph builds for that class.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.beans.loginer.impl.PrivetixLoginer;
import com.privetix.system.beans.loginer.impl.PrivetixLoginerByAndroidId;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByFacebook;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByToken;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByTwitter;
import com.privetix.system.beans.loginer.impl.TestLoginerByGoogle;
import com.privetix.system.module.QualifierPlatform;

import dagger.Provides;

@dagger.Module
public class PrivetixLoginerModule {
    @Provides
    public ILoginer provideILoginer(PrivetixLoginer loginer){
        return loginer;
    }

    @Provides
    public ILoginerByAndroidId provideILoginerAid(PrivetixLoginerByAndroidId loginer){
        return loginer;
    }

    @QualifierPlatform.Facebook
    @Provides
    public ILoginerBy3rd provideILoginer3rd_Facebook(GoplayLoginerByFacebook loginer){
        return loginer;
    }
    @QualifierPlatform.Twitter
    @Provides
    public ILoginerBy3rd provideILoginer3rd_Twitter(GoplayLoginerByTwitter loginer){
        return loginer;
    }
    /**
     * Unlike GoplayLoginerModule, this module fills the Google-qualified slot with
     * TestLoginerByGoogle.
     */
    @QualifierPlatform.Google
    @Provides
    public ILoginerBy3rd provideILoginer3rd_Google(TestLoginerByGoogle loginer){
        return loginer;
    }
    /**
     * Supplies the unqualified ILoginerByToken despite the 3rd in its name.
     */
    @Provides
    public ILoginerByToken provideILoginer3rd(GoplayLoginerByToken loginer){
        return loginer;
    }
}
