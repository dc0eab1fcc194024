/*
 * Turns AppModule.provideLogServerManager into a Factory that delegates to the stored module each
 * time one is requested.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.paidashi.infrastructure.manager.LogServerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLogServerManagerFactory
        implements Factory<LogServerManager> {
    private final AppModule module;

    public AppModule_ProvideLogServerManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LogServerManager get() {
        // No instance is kept between calls; each get() constructs a new LogServerManager via the
        // module. A null return throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideLogServerManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor.
     */
    public static Factory<LogServerManager> create(AppModule module) {
        return new AppModule_ProvideLogServerManagerFactory(module);
    }
}
