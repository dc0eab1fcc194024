package com.privetix.paidashi.di2;

import com.privetix.system.api.ShareTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The ShareTexts of AppModule.provideShareProvider on every get().
 */
public final class ProvideSystemInfoFactory implements Factory<ShareTexts> {
    private final AppModule module;

    public ProvideSystemInfoFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ShareTexts get() {
        return Preconditions.checkNotNull(
                module.provideShareProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareTexts> create(AppModule module) {
        return new ProvideSystemInfoFactory(module);
    }
}
