package com.privetix.system.modules;

import com.privetix.system.beans.core.di.BeanModule;
import com.privetix.system.beans.dialog.di.LoginProviderModule;
import com.privetix.system.beans.sharing.di.ShareInfoModule;
import com.privetix.system.manager.LoginApi;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                LoginProviderModule.class,
                BeanModule.class,
                ShareInfoModule.class
        }
)
public class AggregateModule {

    // Binds LoginApi to LoginManager3, while ServiceModule and AltLinkModule bind it to
    // LoginManager2; install only one.
    @Provides
    public LoginApi provideAggregate(com.privetix.system.shareLogin.LoginManager3 loginManager) {
        return loginManager;
    }
}
