/*
 * Dagger members injector that writes the application context from a Provider of Context into a
 * GoogleTokenLogin, pulling a new value from the provider each time injection runs.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleTokenLoginInjector implements MembersInjector<GoogleTokenLogin> {
    private final Provider<Context> contextProvider;

    public GoogleTokenLoginInjector(Provider<Context> contextProvider) {  
        // The assert has effect only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(GoogleTokenLogin instance) {
        injectFields(instance);
    }

    public static MembersInjector<GoogleTokenLogin> create(Provider<Context> contextProvider) {
        return new GoogleTokenLoginInjector(contextProvider);
    }

    public void injectFields(GoogleTokenLogin instance) {
        if (instance == null) {
            // Fails fast on a null target with an explicit message.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // ThirdLoginBase.show passes this context to execute, so it has to be set before show is
        // called.
        instance.context = contextProvider.get();
    }
}
