package com.privetix.paidashi.di2;

import com.privetix.paidashi.download.RootToolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A RootToolManager from AppModule.provideFileManager on every get().
 */
public final class ProvideEventHandlerFactory implements Factory<RootToolManager> {
    private final AppModule module;

    public ProvideEventHandlerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RootToolManager get() {
        return Preconditions.checkNotNull(
                module.provideFileManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RootToolManager> create(AppModule module) {
        return new ProvideEventHandlerFactory(module);
    }
}
