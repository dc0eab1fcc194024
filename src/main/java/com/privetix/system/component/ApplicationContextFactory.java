/*
 * Turns the SystemComponent held by a ParentComponent builder into a Dagger Context factory. Each
 * get() passes context() through, and a null result throws NullPointerException.
 */
package com.privetix.system.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ApplicationContextFactory implements Factory<Context> {
    final ParentComponent module;

    final ParentComponent.Builder builder;

    private final SystemComponent component;

    ApplicationContextFactory(ParentComponent module, ParentComponent.Builder builder) {
        this.module = module;
        this.builder = builder;
        // Read once here, so the builder's systemComponent must already be set; if it is null,
        // get() later fails with a bare NullPointerException.
        this.component = builder.systemComponent;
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
