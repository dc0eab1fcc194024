package com.privetix.system.component;

import com.privetix.framework.beans.net.RequestStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards to the parent SystemComponent captured at construction. Nothing is cached, so every
 * get() asks the parent again.
 */
class NetStateFactory implements Factory {
    private final SystemComponent systemComponent;
    final ParentComponent.Builder builder;
    final ParentComponent component;

    NetStateFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
        this.component = parentComponent;
        this.builder = builder;
        this.systemComponent = builder.systemComponent;
    }

    @Override
    public Object get() {
        return provideNetState();
    }

    /**
     * A null from the parent throws NullPointerException here instead of reaching callers.
     */
    public RequestStateListener provideNetState() {
        return Preconditions.checkNotNull(systemComponent.getNetState(),
                "Cannot return null from a non-@Nullable component method");
    }
}
