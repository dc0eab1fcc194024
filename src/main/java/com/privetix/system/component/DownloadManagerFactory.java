/*
 * Supplies a DownloadManager to ParentComponent's providers by asking the SystemComponent that was
 * copied from the builder at construction. Nothing is cached, so each get() goes back to
 * SystemComponent.getDownload().
 */
package com.privetix.system.component;

import com.privetix.framework.beans.download.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DownloadManagerFactory implements Factory{
    final ParentComponent component;
    private final SystemComponent systemComponent;
    final ParentComponent.Builder builder;

    DownloadManagerFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
        this.component = parentComponent;
        this.builder = builder;
        this.systemComponent = builder.systemComponent;
    }

    @Override
    public Object get() {
        return provideDownloadManager();
    }

    public DownloadManager provideDownloadManager() {
        // checkNotNull turns a null from SystemComponent into a NullPointerException with this
        // message, so callers of get() never see null.
        return Preconditions.checkNotNull(systemComponent.getDownload(),
                "Cannot return null from a non-@Nullable component method");
    }
}
