/*
 * Adapts AppModule.provideAppData to Dagger's Factory interface. On each request it takes a
 * SharedPreferences and a Context from its two providers, in the module method's parameter order,
 * and hands them to the module.
 */
package com.privetix.paidashi.controller.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.paidashi.domain.AppData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDataFactory
        implements Factory<AppData> {
    private final AppModule module;
    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideAppDataFactory(AppModule module,
                                           Provider<SharedPreferences> prefsProvider,
                                           Provider<Context> contextProvider) {
        // Assert statements run only when Java assertions are enabled; without them, a null
        // argument is not rejected at this point.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppData get() {
        // The factory keeps no instance, so every call asks both providers again and builds a new
        // AppData. A null result throws NullPointerException with the message given.
        return Preconditions.checkNotNull(
                module.provideAppData(prefsProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppData> create(AppModule module,
                                          Provider<SharedPreferences> prefsProvider,
                                          Provider<Context> contextProvider) {
        return new AppModule_ProvideAppDataFactory(module, prefsProvider, contextProvider);
    }
}
