package com.privetix.system.component;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * systemComponent is copied from the builder while ParentComponent initializes, so later changes
 * to the builder never reach this factory.
 */
class ApplicationFactory implements Factory{
    final ParentComponent.Builder builder;
    final ParentComponent component;

    private final SystemComponent systemComponent;

    ApplicationFactory(ParentComponent parentComponent, ParentComponent.Builder builder) {
        this.component = parentComponent;
        this.builder = builder;
        this.systemComponent = builder.systemComponent;
    }

    @Override
    public Object get() {
        return provideApplication();
    }

    /**
     * A null application from the parent throws NullPointerException.
     */
    public Application provideApplication() {
        return Preconditions.checkNotNull(systemComponent.application(),
                "Cannot return null from a non-@Nullable component method");
    }
}
