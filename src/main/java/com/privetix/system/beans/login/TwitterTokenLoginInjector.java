/*
 * Dagger members injector that sets the application context on a TwitterTokenLogin from a Provider
 * of Context, taking a value from the provider on every injection rather than reusing one.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterTokenLoginInjector implements MembersInjector<TwitterTokenLogin> {
    private final Provider<Context> contextProvider;

    public TwitterTokenLoginInjector(Provider<Context> contextProvider) {  
        // Enforced only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(TwitterTokenLogin instance) {
        injectFields(instance);
    }

    public static MembersInjector<TwitterTokenLogin> create(Provider<Context> contextProvider) {
        return new TwitterTokenLoginInjector(contextProvider);
    }

    public void injectFields(TwitterTokenLogin instance) {
        if (instance == null) {
            // A null target fails immediately with a descriptive message.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // show needs this context for execute, so injection has to happen before show.
        instance.context = contextProvider.get();
    }
}
