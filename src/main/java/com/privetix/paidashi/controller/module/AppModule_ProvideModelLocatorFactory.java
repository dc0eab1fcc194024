/*
 * Presents AppModule.provideModelLocator as a Factory, forwarding each request to the held module.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.paidashi.domain.ModelLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideModelLocatorFactory
        implements Factory<ModelLocator> {
    private final AppModule module;

    public AppModule_ProvideModelLocatorFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ModelLocator get() {
        // Every call yields a new ModelLocator from the module, with no caching in this class. A
        // null return raises NullPointerException.
        return Preconditions.checkNotNull(
                module.provideModelLocator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor.
     */
    public static Factory<ModelLocator> create(AppModule module) {
        return new AppModule_ProvideModelLocatorFactory(module);
    }
}
