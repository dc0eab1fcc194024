/*
 * Supplies the secondaryCookieSession binding by forwarding getSecondaryCookieSession() from the
 * builder's SystemComponent on each get(), without caching.
 */
package com.privetix.paidashicore.component;

import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// 从系统组件获取 CookieSession
class ProvideSystemInfoFactory implements Factory<CookieSession> {
    final AppComponentImpl component;
    final AppComponentImpl.AppComponentBuilder builder;
    private final SystemComponent systemComponent;

    ProvideSystemInfoFactory(final AppComponentImpl component, final AppComponentImpl.AppComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.systemComponent = this.builder.systemComponent;
    }

    @Override
    public CookieSession get() {
        return this.provideSecondaryCookieSession();
    }

    public CookieSession provideSecondaryCookieSession() {
        // A null from the SystemComponent becomes a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(this.systemComponent.getSecondaryCookieSession(), "Cannot return null from a non-@Nullable component method");
    }
}
