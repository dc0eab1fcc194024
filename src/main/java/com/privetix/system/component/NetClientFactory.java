/*
 * Bridges SystemComponent's asynchronous SimpleHttpClient into ParentComponent. It reads the
 * client again on every get() rather than holding one, so it returns whatever SystemComponent
 * hands out at that moment.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetClientFactory implements Factory {
    final ParentComponent component;
    private final SystemComponent systemComponent;
    final ParentComponent.Builder builder;

    NetClientFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
        this.component = parentComponent;
        this.builder = builder;
        this.systemComponent = builder.systemComponent;
    }

    @Override
    public Object get() {
        return provideNetClient();
    }

    public SimpleHttpClient provideNetClient() {
        // A null client fails here with a NullPointerException carrying this message, instead of
        // reaching the login injectors that use this provider.
        return Preconditions.checkNotNull(systemComponent.getAsyncHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method");
    }
}
