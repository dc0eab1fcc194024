/*
 * Supplies a CookieSession taken from the PaidashiComponent held by a
 * ComponentBuilder.ComponentHolder. Both get and provide give the same result, and a null session
 * is refused with a NullPointerException.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.injection.PaidashiComponent;
import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ComponentMethodFactory implements Factory<CookieSession> {
    final ComponentBuilder component;
    final ComponentBuilder.ComponentHolder provider;
    private final PaidashiComponent module;

    ComponentMethodFactory(ComponentBuilder componentBuilder, ComponentBuilder.ComponentHolder componentHolder) {
        this.component = componentBuilder;
        this.provider = componentHolder;
        // The holder's component is read once here, so later changes to the holder's field are not
        // seen by this factory.
        this.module = componentHolder.component;
    }

    @Override
    public CookieSession get() {
        return provide();
    }

    public CookieSession provide() {
        return Preconditions.checkNotNull(this.module.getCookieSession(), "Cannot return null from a non-@Nullable component method");
    }
}
