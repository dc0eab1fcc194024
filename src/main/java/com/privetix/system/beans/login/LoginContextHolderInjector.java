/*
 * Dagger members injector that fills the context field of a FacebookLoginHelper from a Provider of
 * Context, asking the provider again on each injection, so a provider that creates objects gives
 * each target its own value.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginContextHolderInjector implements MembersInjector<FacebookLoginHelper> {
    private final Provider<Context> contextProvider;

    public LoginContextHolderInjector(Provider<Context> contextProvider) {  
        assert contextProvider != null;
        // Only enforced when assertions are enabled.
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(FacebookLoginHelper instance) {
        injectFields(instance);
    }

    public static MembersInjector<FacebookLoginHelper> create(Provider<Context> contextProvider) {
        return new LoginContextHolderInjector(contextProvider);
    }

    public void injectFields(FacebookLoginHelper instance) {
        if (instance == null) {
            // A null target is rejected with a descriptive NullPointerException.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is assigned directly and must therefore stay visible within this package.
        instance.context = contextProvider.get();
    }
}
