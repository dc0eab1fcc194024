/*
 * Dagger module binding IGoplayAccount to a new GoplayAccount, scoped @Singleton so each component
 * installing it shares one instance.
 */
package com.privetix.system.beans.account.module;

import com.privetix.system.beans.account.IGoplayAccount;
import com.privetix.system.beans.account.impl.GoplayAccount;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class GoplayAccountModule {

    @Provides
    @Singleton
    public IGoplayAccount provideGoplayAccount() {
        return new GoplayAccount();
    }

}
