package com.privetix.system.modules;

import com.privetix.system.manager.LoginApi;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                com.privetix.system.beans.dialog.di.ServiceProviderModule.class,
                com.privetix.system.beans.core.di.AltBeanModule.class,
                com.privetix.system.beans.sharing.di.ShareStatusModule.class,
                com.privetix.system.beans.cookie.di.SessionModule.class
        }
)
public class ServiceModule {

    // AltLinkModule and AggregateModule also bind LoginApi; install only one of them per
    // component, or Dagger reports a duplicate.
    @Provides
    public LoginApi provideService(com.privetix.system.shareLogin.LoginManager2 loginManager) {
        return loginManager;
    }
}
