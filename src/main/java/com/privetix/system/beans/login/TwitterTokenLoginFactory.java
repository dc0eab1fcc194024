/*
 * Dagger factory for TwitterTokenLogin that constructs the object and then applies the members
 * injector, so every get() call returns a new instance with its context injected.
 */
package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TwitterTokenLoginFactory implements Factory<TwitterTokenLogin> {
    private final MembersInjector<TwitterTokenLogin> membersInjector;

    @Override
    public TwitterTokenLogin get() {
        return createInstance();
    }

    public TwitterTokenLoginFactory(MembersInjector<TwitterTokenLogin> membersInjector) {  
        // The assert runs only when assertions are enabled, so a null injector may be kept.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public TwitterTokenLogin createInstance() {
        TwitterTokenLogin instance = new TwitterTokenLogin();
        // Injection comes after construction; the constructor cannot see injected fields.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<TwitterTokenLogin> create(MembersInjector<TwitterTokenLogin> membersInjector) {
        return new TwitterTokenLoginFactory(membersInjector);
    }
}
