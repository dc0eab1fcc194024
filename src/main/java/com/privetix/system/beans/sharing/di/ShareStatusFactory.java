/*
 * Dagger factory that builds a ShareStatus from ShareStatusModule. It caches nothing, so a single
 * shared instance depends on the @Singleton scope applied by the component.
 */
package com.privetix.system.beans.sharing.di;

import com.privetix.system.beans.sharing.ShareStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareStatusFactory implements Factory<ShareStatus> {
    private final ShareStatusModule module;

    public ShareStatusFactory(ShareStatusModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ShareStatus get() {
        return provideShareStatus();
    }

    public ShareStatus provideShareStatus() {
        // If provideShareStatus() returns null, this fails fast with a NullPointerException
        // carrying the message, rather than handing null to an injection site.
        return Preconditions.checkNotNull(module.provideShareStatus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareStatus> create(ShareStatusModule module) {
        return new ShareStatusFactory(module);
    }
}
