package com.privetix.system.beans.account.module;

import com.privetix.system.beans.account.IPrivetixAccount;
import com.privetix.system.beans.account.impl.PrivetixAccount;
import com.privetix.system.module.PrivetixLoginActionScope;

import dagger.Provides;

@dagger.Module
public class PrivetixAccountModule {

    /**
     * One PrivetixAccount per PrivetixLoginActionScope component, so each such scope keeps its own
     * session.
     */
    @Provides
    @PrivetixLoginActionScope
    public IPrivetixAccount provideGoplayAccount() {
        return new PrivetixAccount();
    }

}
