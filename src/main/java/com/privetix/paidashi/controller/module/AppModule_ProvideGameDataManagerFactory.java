/*
 * Exposes AppModule.provideGameDataManager as a Factory by keeping the module and delegating to it
 * on request.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.paidashi.infrastructure.manager.GameDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGameDataManagerFactory
        implements Factory<GameDataManager> {
    private final AppModule module;

    public AppModule_ProvideGameDataManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GameDataManager get() {
        // The module is invoked on every get(), giving a new GameDataManager each time. A null
        // return becomes a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideGameDataManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor.
     */
    public static Factory<GameDataManager> create(AppModule module) {
        return new AppModule_ProvideGameDataManagerFactory(module);
    }
}
