package com.privetix.paidashi.controller.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The "appData" preferences of AppModule.provideAppDataPrefs, asked for on every get().
 */
public final class AppModule_ProvideAppDataPrefsFactory implements Factory<SharedPreferences> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideAppDataPrefsFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return Preconditions.checkNotNull(
                module.provideAppDataPrefs(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideAppDataPrefsFactory(module, contextProvider);
    }
}
