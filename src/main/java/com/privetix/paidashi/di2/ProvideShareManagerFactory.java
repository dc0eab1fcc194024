package com.privetix.paidashi.di2;

import com.privetix.system.api.ShareTexts;
import com.privetix.system.beans.shareManager.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A ShareService from AppModule.provideShareManager over the given ShareTexts.
 */
public final class ProvideShareManagerFactory implements Factory<ShareService> {
    private final AppModule module;
    private final Provider<ShareTexts> shareTextsProvider;

    public ProvideShareManagerFactory(AppModule module, Provider<ShareTexts> shareTextsProvider) {
        assert module != null;
        this.module = module;
        assert shareTextsProvider != null;
        this.shareTextsProvider = shareTextsProvider;
    }

    @Override
    public ShareService get() {
        return Preconditions.checkNotNull(
                module.provideShareManager(shareTextsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareService> create(AppModule module, Provider<ShareTexts> shareTextsProvider) {
        return new ProvideShareManagerFactory(module, shareTextsProvider);
    }
}
