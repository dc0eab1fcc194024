package com.privetix.paidashicore.dao.provider;

import android.content.Context;

import com.privetix.paidashicore.recording.OrientationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the {@link OrientationMonitor} provided by {@link AppModule}.
 */
public final class DaoProviderFactory implements Factory {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    /**
     * These asserts take effect only when the JVM runs with assertions enabled. Otherwise null
     * arguments are accepted here.
     */
    public DaoProviderFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {  // implements Provider.get
        // Calls the module again on every get. Nothing is cached in this factory.
        return provideDao();
    }
    public OrientationMonitor provideDao() {
        // A null from provideOrientationMonitor becomes a NullPointerException with this message
        // instead of being handed to the injection target.
        return Preconditions.checkNotNull(
                module.provideOrientationMonitor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrientationMonitor> create(
            AppModule module, Provider<Context> contextProvider) {
        return new DaoProviderFactory(module, contextProvider);
    }
}
