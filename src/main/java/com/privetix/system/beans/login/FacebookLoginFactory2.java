/*
 * Dagger factory for FacebookLogin2 that builds it with the no-argument constructor and then runs
 * the supplied members injector on it, so each get() returns a new, field-injected instance.
 */
package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FacebookLoginFactory2 implements Factory<FacebookLogin2> {
    private final MembersInjector<FacebookLogin2> membersInjector;

    @Override
    public FacebookLogin2 get() {
        return createInstance();
    }

    public FacebookLoginFactory2(MembersInjector<FacebookLogin2> membersInjector) {  
        // The assert is evaluated only when Java assertions are enabled; otherwise a null injector
        // is stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public FacebookLogin2 createInstance() {
        FacebookLogin2 instance = new FacebookLogin2();
        // Injection runs after construction, so the constructor itself cannot use injected fields.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<FacebookLogin2> create(MembersInjector<FacebookLogin2> membersInjector) {
        return new FacebookLoginFactory2(membersInjector);
    }
}
