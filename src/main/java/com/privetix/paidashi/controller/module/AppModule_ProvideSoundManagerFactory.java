/*
 * Adapts AppModule.provideSoundManager to a Factory, keeping the module so that each get() can
 * delegate to it.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.paidashi.infrastructure.sound.SoundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSoundManagerFactory
        implements Factory<SoundManager> {
    private final AppModule module;

    public AppModule_ProvideSoundManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SoundManager get() {
        // Nothing is cached: every get() runs the module method and returns a new SoundManager. A
        // null return becomes NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSoundManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor.
     */
    public static Factory<SoundManager> create(AppModule module) {
        return new AppModule_ProvideSoundManagerFactory(module);
    }
}
