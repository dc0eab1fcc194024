package com.privetix.system.modules;

import com.privetix.system.api.ShareLauncher;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                com.privetix.system.beans.dialog.di.DialogHostModule.class,
                com.privetix.system.beans.storage.module.GoplayBeanModule.class,
                com.privetix.system.beans.sharing.di.ShareStatusModule.class,
                com.privetix.system.beans.cookie.di.SessionModule.class
        }
)
public class ServiceModule {

    // AltLinkModule and AggregateModule also bind ShareLauncher; install only one of them per
    // component, or Dagger reports a duplicate.
    @Provides
    public ShareLauncher provideShareLauncher(com.privetix.system.shareLogin.LoginManager2 loginManager) {
        return loginManager;
    }
}
