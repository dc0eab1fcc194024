/*
 * Dagger members injector that sets the context field of a GoogleLogin3 from its Provider of
 * Context, taking a new value from the provider on each injection.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleLoginInjector3 implements MembersInjector<GoogleLogin3> {
    private final Provider<Context> contextProvider;

    public GoogleLoginInjector3(Provider<Context> contextProvider) {  
        // The assert runs only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(GoogleLogin3 instance) {
        injectFields(instance);
    }

    public static MembersInjector<GoogleLogin3> create(Provider<Context> contextProvider) {
        return new GoogleLoginInjector3(contextProvider);
    }

    public void injectFields(GoogleLogin3 instance) {
        if (instance == null) {
            // Rejects a null target up front with an explicit message.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct field write; the field must stay package-visible for this to compile.
        instance.context = contextProvider.get();
    }
}
