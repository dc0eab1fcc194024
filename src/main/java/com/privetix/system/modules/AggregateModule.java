package com.privetix.system.modules;

import com.privetix.system.beans.storage.module.PrivetixBeanModule;
import com.privetix.system.beans.dialog.di.LoginProviderModule;
import com.privetix.system.beans.sharing.di.ShareInfoModule;
import com.privetix.system.api.ShareLauncher;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                LoginProviderModule.class,
                PrivetixBeanModule.class,
                ShareInfoModule.class
        }
)
public class AggregateModule {

    // Binds ShareLauncher to LoginManager3, while ServiceModule and AltLinkModule bind it to
    // LoginManager2; install only one.
    @Provides
    public ShareLauncher provideShareLauncher(com.privetix.system.shareLogin.LoginManager3 loginManager) {
        return loginManager;
    }
}
