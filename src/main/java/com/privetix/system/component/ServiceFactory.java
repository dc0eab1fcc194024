/*
 * Exposes a SystemComponent's main cookie session to a ParentComponent graph. When backed by
 * DaggerAppComponent, get() keeps returning the single session its scoped provider caches, never
 * the secondary game session.
 */
package com.privetix.system.component;

import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards the CookieSession from component.getCookieSession(); the component is read from the builder
 * once, when this is constructed.
 */
class ServiceFactory implements Factory<CookieSession> {
    final ParentComponent module;

    final ParentComponent.Builder builder;

    private final SystemComponent component;

    ServiceFactory(ParentComponent module, ParentComponent.Builder builder) {
        this.module = module;
        this.builder = builder;
        this.component = builder.systemComponent;
    }

    @Override
    public CookieSession get() {

        return provideCookieSession();
    }

    public CookieSession provideCookieSession() {
        // A null from getCookieSession() is turned into NullPointerException rather than handed to
        // the injected class.
        return Preconditions.checkNotNull(
                component.getCookieSession(),
                "Cannot return null from a non-@Nullable component method");
    }
}
