/*
 * Supplies the isolated-qualified IRegisterByAndroidId by pulling a PrivetixRegisterByAndroidId
 * from the injected provider and handing it to PrivetixRegisterModule, which returns it unchanged.
 * create() wires the module and provider, and the constructor only stores them.
 */
package com.privetix.system.beans.register.module;

import com.privetix.system.beans.register.IRegisterByAndroidId;
import com.privetix.system.beans.register.impl.PrivetixRegisterByAndroidId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the isolated IRegisterByAndroidId: each get() takes an
 * PrivetixRegisterByAndroidId from the provider and passes it through the module.
 */
public final class PrivetixRegisterModule_ProvideIRegisterAidFactory
        implements Factory<IRegisterByAndroidId> {
    private final PrivetixRegisterModule module;
    private final Provider<PrivetixRegisterByAndroidId> registerByAndroidIdProvider;

    public PrivetixRegisterModule_ProvideIRegisterAidFactory(
            PrivetixRegisterModule module,
            Provider<PrivetixRegisterByAndroidId> registerByAndroidIdProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null module or
        // provider is stored and fails later, in get().
        assert module != null;
        this.module = module;
        assert registerByAndroidIdProvider != null;
        this.registerByAndroidIdProvider = registerByAndroidIdProvider;
    }

    @Override
    public IRegisterByAndroidId get() {
        // Nothing is cached here: each call asks the provider again, so that provider decides
        // whether instances are shared, and a null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideIRegisterAid(registerByAndroidIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRegisterByAndroidId> create(
            PrivetixRegisterModule module,
            Provider<PrivetixRegisterByAndroidId> registerByAndroidIdProvider) {
        return new PrivetixRegisterModule_ProvideIRegisterAidFactory(
                module, registerByAndroidIdProvider);
    }
}
