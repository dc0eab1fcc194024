/*
 * Maps each loginer interface to a Goplay class for Dagger: every @Provides method takes the
 * concrete loginer built by the graph and returns it unchanged as the interface type. The three
 * ILoginerBy3rd bindings share one type and differ only by their QualifierPlatform annotation, so
 * an injection site must carry the same qualifier to get the matching platform.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.beans.loginer.impl.GoplayLoginer;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByAndroidId;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByFacebook;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByGoogle;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByToken;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByTwitter;
import com.privetix.system.module.QualifierPlatform;

import dagger.Provides;

/**
 * Binds the same interfaces as PrivetixLoginerModule but with Goplay implementations, Google
 * included. Install one module per component, not both, or the bindings clash.
 */
@dagger.Module
public class GoplayLoginerModule {
    /**
     * Returning the parameter as is means ILoginer resolves to whatever the graph builds for
     * GoplayLoginer.
     */
    @Provides
    public ILoginer provideILoginer(GoplayLoginer loginer){
        return loginer;
    }

    @Provides
    public ILoginerByAndroidId provideILoginerAid(GoplayLoginerByAndroidId loginer){
        return loginer;
    }

    /**
     * Dropping or duplicating a qualifier here would leave two ILoginerBy3rd bindings with the
     * same key, which Dagger rejects as a duplicate binding.
     */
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
    @QualifierPlatform.Google
    @Provides
    public ILoginerBy3rd provideILoginer3rd_Google(GoplayLoginerByGoogle loginer){
        return loginer;
    }
    /**
     * Despite its name this method supplies the unqualified ILoginerByToken, not an ILoginerBy3rd.
     */
    @Provides
    public ILoginerByToken provideILoginer3rd(GoplayLoginerByToken loginer){
        return loginer;
    }
}
