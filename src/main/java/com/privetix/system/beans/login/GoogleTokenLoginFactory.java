/*
 * Dagger factory for GoogleTokenLogin that constructs the object and then applies the members
 * injector, so each get() call hands out a new instance with its context already injected.
 */
package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoogleTokenLoginFactory implements Factory<GoogleTokenLogin> {
    private final MembersInjector<GoogleTokenLogin> membersInjector;

    @Override
    public GoogleTokenLogin get() {
        return createInstance();
    }

    public GoogleTokenLoginFactory(MembersInjector<GoogleTokenLogin> membersInjector) {  
        // Checked only with assertions enabled; a null injector would otherwise be stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public GoogleTokenLogin createInstance() {
        GoogleTokenLogin instance = new GoogleTokenLogin();
        // Injection must follow construction; the constructor has no injected fields yet.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<GoogleTokenLogin> create(MembersInjector<GoogleTokenLogin> membersInjector) {
        return new GoogleTokenLoginFactory(membersInjector);
    }
}
