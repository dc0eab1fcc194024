/*
 * Dagger module that brings in TokenProviderModule and AccountModule and binds ShareDialogListener
 * to SocialBinder. BaseBeanModule binds the same type, so a component installs only one of the
 * two.
 */
package com.privetix.system.modules;

import com.privetix.system.beans.account.inject.AccountModule;
import com.privetix.system.beans.dialog.di.TokenProviderModule;
import com.privetix.system.api.ShareDialogListener;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                TokenProviderModule.class,
                AccountModule.class
        }
)
public class LinkModule {

    @Provides
    public ShareDialogListener provideShareDialogListener(com.privetix.system.shareLogin.SocialBinder binder) {
        return binder;
    }
}
