/*
 * Dagger module that pulls in ShareSenderModule, PrivetixBeanModule, ShareInfoModule and
 * QualifierModule and binds ShareResultFactory to LoginManager.
 */
package com.privetix.system.modules;

import com.privetix.system.beans.storage.module.PrivetixBeanModule;
import com.privetix.system.beans.share.factory.ShareSenderModule;
import com.privetix.system.beans.cookie.di.QualifierModule;
import com.privetix.system.beans.sharing.di.ShareInfoModule;
import com.privetix.system.api.ShareResultFactory;

import dagger.Module;
import dagger.Provides;

/**
 * PrivetixBeanModule and ShareInfoModule are also included by AggregateModule; Dagger accepts a
 * module reached through more than one include, so installing both does not duplicate those.
 */
@Module(
        includes = {
                ShareSenderModule.class,
                PrivetixBeanModule.class,
                ShareInfoModule.class,
                QualifierModule.class
        }
)
public class SecondaryModule {

    @Provides
    public ShareResultFactory provideShareResultFactory(com.privetix.system.shareLogin.LoginManager loginManager) {
        return loginManager;
    }
}
