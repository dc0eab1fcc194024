/*
 * Supplies the Context for DaggerAppComponent.context() and for the session injectors, by asking
 * the captured NetComponent for context() on each get().
 */
package com.privetix.system.component;

import android.content.Context;

import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetContextFactory implements Factory<Context> {
    final DaggerAppComponent module;

    final DaggerAppComponent.Builder builder;

    private final NetComponent component;

    NetContextFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
        this.module = module;
        this.builder = builder;
        // Must run after the builder's netComponent is set, which build() guarantees; a null
        // Context later throws NullPointerException.
        this.component = builder.netComponent;
    }

    @Override
    public Context get() {

        return provideContext();
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(
                component.context(),
                "Cannot return null from a non-@Nullable component method");
    }
}
