package com.privetix.system.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserAgentFactory implements Factory {
    final ParentComponent component;
    private final SystemComponent systemComponent;
    final ParentComponent.Builder builder;

    UserAgentFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
        this.component = parentComponent;
        this.builder = builder;
        this.systemComponent = builder.systemComponent;
    }

    @Override
    public Object get() {
        return provideUserAgent();
    }

    /**
     * Only null is rejected, with NullPointerException; any non-null string the parent returns is
     * passed through unchanged.
     */
    public String provideUserAgent() {
        return Preconditions.checkNotNull(systemComponent.getUserAgent(),
                "Cannot return null from a non-@Nullable component method");
    }
}
