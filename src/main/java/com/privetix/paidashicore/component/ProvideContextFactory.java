/*
 * Supplies the component's context binding by asking the builder's SystemComponent on each get(),
 * with no caching.
 */
package com.privetix.paidashicore.component;

import android.content.Context;

import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// 从系统组件获取 Context
class ProvideContextFactory implements Factory<Context> {
    final AppComponentImpl component;
    final AppComponentImpl.AppComponentBuilder builder;
    private final SystemComponent systemComponent;

    ProvideContextFactory(final AppComponentImpl component, final AppComponentImpl.AppComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // Read once here; initialize() runs only after build() has rejected a null
        // systemComponent.
        this.systemComponent = this.builder.systemComponent;
    }

    @Override
    public Context get() {
        return this.provideContext();
    }

    public Context provideContext() {
        // Throws NullPointerException with this message if the SystemComponent returns null.
        return Preconditions.checkNotNull(this.systemComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
}
