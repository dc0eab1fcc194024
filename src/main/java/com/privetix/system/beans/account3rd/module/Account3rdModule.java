/*
 * Binds three concrete third-party account classes to the shared IAccount3rd interface, each under
 * its own platform qualifier and as a singleton, so injection sites pick an implementation by
 * annotation instead of by concrete type.
 */
package com.privetix.system.beans.account3rd.module;

import com.privetix.system.beans.account3rd.IAccount3rd;
import com.privetix.system.beans.account3rd.impl.AccountFacebook;
import com.privetix.system.beans.account3rd.impl.AccountGoogle;
import com.privetix.system.beans.account3rd.impl.AccountTwitter;
import com.privetix.system.module.QualifierPlatform;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class Account3rdModule {


    @QualifierPlatform.Facebook
    @Provides
    @Singleton
    public IAccount3rd provideFacebook(AccountFacebook account) {
        // Returns the injected instance unchanged; the binding only re-exposes it under the
        // qualifier.
        return account;
    }

    @QualifierPlatform.Twitter
    @Provides
    @Singleton
    public IAccount3rd provideTwitter(AccountTwitter account) {
        return account;
    }

    @QualifierPlatform.Google
    @Provides
    @Singleton
    public IAccount3rd provideGoogle(AccountGoogle account) {
        return account;
    }
}
