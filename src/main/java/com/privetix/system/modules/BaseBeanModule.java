/*
 * Dagger module that adds ProviderModule and AccountModule to a component and binds
 * ShareDialogListener to the SocialBinder the graph supplies.
 */
package com.privetix.system.modules;

import com.privetix.system.beans.account.inject.AccountModule;
import com.privetix.system.beans.dialog.di.ProviderModule;
import com.privetix.system.api.ShareDialogListener;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                ProviderModule.class,
                AccountModule.class
        }
)
public class BaseBeanModule {

    @Provides
    public ShareDialogListener provideShareDialogListener(com.privetix.system.shareLogin.SocialBinder binder) {
        // Returned unchanged, so both types resolve to one object.
        return binder;
    }
}
