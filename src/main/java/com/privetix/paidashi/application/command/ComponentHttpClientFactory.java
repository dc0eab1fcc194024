/*
 * Supplies the PaidashiComponent's uploader client as a SimpleHttpClient whenever
 * ComponentBuilder's providers ask for one.
 */
package com.privetix.paidashi.application.command;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashi.injection.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ComponentHttpClientFactory implements Factory {

    final ComponentBuilder builder;
    final ComponentBuilder.ComponentHolder holder;
    /**
     * Read once, at construction; build() has already checked that it is set.
     */
    private final PaidashiComponent component;

    ComponentHttpClientFactory(ComponentBuilder componentBuilder, ComponentBuilder.ComponentHolder componentHolder) {
        builder = componentBuilder;
        holder = componentHolder;
        component = componentHolder.component;
    }

    public Object get() {
        return provideHttpClient();
    }

    public SimpleHttpClient provideHttpClient() {
        // A null client raises NullPointerException with this message and is never injected.
        return Preconditions.checkNotNull(component.getUploaderClient(), "Cannot return null from a non-@Nullable component method");
    }
}
