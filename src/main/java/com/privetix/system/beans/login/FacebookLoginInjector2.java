/*
 * Dagger members injector that fills the context field of a FacebookLogin2 from a Provider of
 * Context, asking the provider for a value on every injection rather than caching one.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookLoginInjector2 implements MembersInjector<FacebookLogin2> {
    private final Provider<Context> contextProvider;

    public FacebookLoginInjector2(Provider<Context> contextProvider) {  
        // Checked only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(FacebookLogin2 instance) {
        injectFields(instance);
    }

    public static MembersInjector<FacebookLogin2> create(Provider<Context> contextProvider) {
        return new FacebookLoginInjector2(contextProvider);
    }

    public void injectFields(FacebookLogin2 instance) {
        if (instance == null) {
            // A null target fails at once with a clear message instead of a bare dereference.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, so it must stay visible to this package.
        instance.context = contextProvider.get();
    }
}
