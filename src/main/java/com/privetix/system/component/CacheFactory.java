/*
 * Supplies the framework net KeyValueStore by forwarding getCache() from the SystemComponent of a
 * ParentComponent builder. This is not the storage KeyValueStore that AppComponent exposes.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.net.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class CacheFactory implements Factory<KeyValueStore> {
    final ParentComponent module;

    final ParentComponent.Builder builder;

    private final SystemComponent component;

    CacheFactory(ParentComponent module, ParentComponent.Builder builder) {
        this.module = module;
        this.builder = builder;
        // Captured now, so setting systemComponent on the builder later has no effect here; a null
        // one makes get() throw.
        this.component = builder.systemComponent;
    }

    @Override
    public KeyValueStore get() {

        return provideCache();
    }

    public KeyValueStore provideCache() {
        return Preconditions.checkNotNull(
                component.getCache(),
                "Cannot return null from a non-@Nullable component method");
    }
}
