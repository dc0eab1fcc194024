/*
 * Wraps AppModule.provideRootCheckManager as a Factory that keeps the module and calls it on each
 * request.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.paidashi.infrastructure.manager.RootCheckManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRootCheckManagerFactory
        implements Factory<RootCheckManager> {
    private final AppModule module;

    public AppModule_ProvideRootCheckManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RootCheckManager get() {
        // Each get() makes a new RootCheckManager through the module, with no instance kept here.
        // A null return raises NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRootCheckManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same result as the constructor.
     */
    public static Factory<RootCheckManager> create(AppModule module) {
        return new AppModule_ProvideRootCheckManagerFactory(module);
    }
}
