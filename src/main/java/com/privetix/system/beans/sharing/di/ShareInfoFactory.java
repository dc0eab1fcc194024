/*
 * Dagger factory that builds a ShareInfo by calling ShareInfoModule.provideShareInfo(). The
 * factory holds no instance itself, so each get() asks the module again. Any reuse of one instance
 * comes from the component's scope.
 */
package com.privetix.system.beans.sharing.di;

import com.privetix.system.beans.sharing.ShareInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareInfoFactory implements Factory<ShareInfo> {
    private final ShareInfoModule module;

    public ShareInfoFactory(ShareInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ShareInfo get() {
        return provideShareInfo();
    }

    public ShareInfo provideShareInfo() {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module returns null.
        return Preconditions.checkNotNull(module.provideShareInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareInfo> create(ShareInfoModule module) {
        return new ShareInfoFactory(module);
    }
}
