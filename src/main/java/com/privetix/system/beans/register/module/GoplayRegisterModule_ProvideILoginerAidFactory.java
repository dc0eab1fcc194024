package com.privetix.system.beans.register.module;

import com.privetix.system.beans.register.IRegisterByAndroidId;
import com.privetix.system.beans.register.impl.GoplayRegisterByAndroidId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This has the same shape as the Privetix factory, but the isolated binding resolves to
 * GoplayRegisterByAndroidId.
 */
public final class GoplayRegisterModule_ProvideILoginerAidFactory implements Factory<IRegisterByAndroidId> {
    private final GoplayRegisterModule module;
    private final Provider<GoplayRegisterByAndroidId> privetixLoginerByAndroidIdProvider;

    /**
     * The asserts are checked only when assertions are enabled.
     */
    public GoplayRegisterModule_ProvideILoginerAidFactory(GoplayRegisterModule module, Provider<GoplayRegisterByAndroidId> privetixLoginerByAndroidIdProvider) {
        assert module != null;
        this.module = module;
        assert privetixLoginerByAndroidIdProvider != null;
        this.privetixLoginerByAndroidIdProvider = privetixLoginerByAndroidIdProvider;
    }

    @Override
    public IRegisterByAndroidId get() {
        // This fails fast with NullPointerException if provideILoginerAid ever returns null.
        return Preconditions.checkNotNull(this.module.provideILoginerAid(this.privetixLoginerByAndroidIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRegisterByAndroidId> create(GoplayRegisterModule module, Provider<GoplayRegisterByAndroidId> privetixLoginerByAndroidIdProvider) {
        return new GoplayRegisterModule_ProvideILoginerAidFactory(module, privetixLoginerByAndroidIdProvider);
    }
}
