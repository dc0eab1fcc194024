package com.privetix.system.component;

import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SecondaryCookieSessionFactory implements Factory {
    private final SystemComponent systemComponent;
    final ParentComponent.Builder builder;
    final ParentComponent component;

    SecondaryCookieSessionFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
        this.component = parentComponent;
        this.builder = builder;
        this.systemComponent = builder.systemComponent;
    }

    @Override
    public Object get() {
        return provideSecondaryCookieSession();
    }

    public CookieSession provideSecondaryCookieSession() {
        return Preconditions.checkNotNull(systemComponent.getSecondaryCookieSession(),
                "Cannot return null from a non-@Nullable component method");
    }
}
