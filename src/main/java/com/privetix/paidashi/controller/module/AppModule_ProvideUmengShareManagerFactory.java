/*
 * Dagger factory that builds the share manager by asking the app module's provider method for one,
 * feeding it the share configuration taken from the injected configuration provider. Nothing is
 * cached here, so each get call repeats both steps.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.system.api.IShareConfig;
import com.privetix.system.beans.shareManager.IShareManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUmengShareManagerFactory implements Factory<IShareManager> {

    private final AppModule module;

    private final Provider<IShareConfig> shareConfigProvider;

    public AppModule_ProvideUmengShareManagerFactory(AppModule module,
            Provider<IShareConfig> shareConfigProvider) {
        assert module != null;
        this.module = module;
        assert shareConfigProvider != null;
        this.shareConfigProvider = shareConfigProvider;
    }

    @Override
    public IShareManager get() {
        // A null from the module method becomes a NullPointerException carrying this message
        // instead of reaching the caller.
        return Preconditions.checkNotNull(
                module.provideUmengShareManager(shareConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IShareManager> create(AppModule module,
            Provider<IShareConfig> shareConfigProvider) {
        return new AppModule_ProvideUmengShareManagerFactory(module, shareConfigProvider);
    }
}
