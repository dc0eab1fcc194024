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
public final class GoplayRegisterModule_ProvideIRegisterAidFactory implements Factory<IRegisterByAndroidId> {
    private final GoplayRegisterModule module;
    private final Provider<GoplayRegisterByAndroidId> registerByAndroidIdProvider;

    /**
     * The asserts are checked only when assertions are enabled.
     */
    public GoplayRegisterModule_ProvideIRegisterAidFactory(GoplayRegisterModule module, Provider<GoplayRegisterByAndroidId> registerByAndroidIdProvider) {
        assert module != null;
        this.module = module;
        assert registerByAndroidIdProvider != null;
        this.registerByAndroidIdProvider = registerByAndroidIdProvider;
    }

    @Override
    public IRegisterByAndroidId get() {
        // This fails fast with NullPointerException if provideIRegisterAid ever returns null.
        return Preconditions.checkNotNull(this.module.provideIRegisterAid(this.registerByAndroidIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRegisterByAndroidId> create(GoplayRegisterModule module, Provider<GoplayRegisterByAndroidId> registerByAndroidIdProvider) {
        return new GoplayRegisterModule_ProvideIRegisterAidFactory(module, registerByAndroidIdProvider);
    }
}
