package com.privetix.system.modules;

import com.privetix.system.beans.storage.module.GoplayBeanModule;
import com.privetix.system.beans.dialog.di.DialogBindingModule;
import com.privetix.system.beans.cookie.di.SessionModule;
import com.privetix.system.beans.sharing.di.ShareStatusModule;
import com.privetix.system.api.ShareLauncher;

import dagger.Module;
import dagger.Provides;

/**
 * Same includes as ServiceModule, with DialogBindingModule replacing ServiceProviderModule. Both
 * bind ShareLauncher to LoginManager2, so install only one per component.
 */
@Module(
        includes = {
                DialogBindingModule.class,
                GoplayBeanModule.class,
                ShareStatusModule.class,
                SessionModule.class,
        }
)
public class AltLinkModule {

    @Provides
    public ShareLauncher provideShareLauncher(com.privetix.system.shareLogin.LoginManager2 loginManager) {
        return loginManager;
    }
}
