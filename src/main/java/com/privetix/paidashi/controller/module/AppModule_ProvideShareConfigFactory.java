/*
 * Exposes AppModule.provideShareConfig as a Factory that forwards every request to the held
 * module.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.system.api.IShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideShareConfigFactory
        implements Factory<IShareConfig> {
    private final AppModule module;

    public AppModule_ProvideShareConfigFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IShareConfig get() {
        // Each call builds a new ShareConst through the module, and this class stores nothing
        // between calls. A null return throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideShareConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for construction.
     */
    public static Factory<IShareConfig> create(AppModule module) {
        return new AppModule_ProvideShareConfigFactory(module);
    }
}
