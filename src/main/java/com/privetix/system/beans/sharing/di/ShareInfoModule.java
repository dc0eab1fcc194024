/*
 * Dagger module that binds ShareInfo to a new ShareInfoImpl; under @FragmentScope, each
 * fragment-scoped component keeps one instance.
 */
package com.privetix.system.beans.sharing.di;

import com.privetix.system.beans.sharing.ShareInfo;
import com.privetix.system.beans.sharing.impl.ShareInfoImpl;
import com.privetix.system.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareInfoModule {
    @FragmentScope
    @Provides
    public ShareInfo provideShareInfo() {
        return new ShareInfoImpl();
    }
}
