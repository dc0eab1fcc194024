/*
 * A Dagger MembersInjector that fills NetworkMonitor's package-visible context field from a
 * Provider. The instance methods reject a null target with a NullPointerException, while the
 * static injectContext assigns the field directly.
 */
package com.privetix.paidashi.library.register.receiver;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextMembersInjector implements MembersInjector<NetworkMonitor> {
    private final Provider<Context> contextProvider;
    @Override
    public void injectMembers(NetworkMonitor instance){
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
    public ContextMembersInjector(Provider<Context> contextProvider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider surfaces
        // at the first injection.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<NetworkMonitor> create(Provider<Context> contextProvider) {
        return new ContextMembersInjector(contextProvider);
    }

    public void injectContext(NetworkMonitor instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
    /**
     * Takes the provider as an argument, so it needs no injector instance.
     */
    public static void injectContext(NetworkMonitor instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
