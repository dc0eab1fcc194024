package com.privetix.paidashi.di2;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.paidashi.domain.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A SettingsStore from AppModule.provideAppSettings over the given preferences and context.
 */
public final class ProvideNavigatorFactory implements Factory<SettingsStore> {
    private final AppModule module;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Context> contextProvider;

    public ProvideNavigatorFactory(AppModule module, Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingsStore get() {
        return Preconditions.checkNotNull(
                module.provideAppSettings(preferencesProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsStore> create(AppModule module, Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
        return new ProvideNavigatorFactory(module, preferencesProvider, contextProvider);
    }
}
