/*
 * Dagger factory for OtherLogin that constructs it with the no-argument constructor and then
 * applies the given members injector, so each get() produces a new instance.
 */
package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OtherLoginFactory implements Factory<OtherLogin> {
    private final MembersInjector<OtherLogin> membersInjector;

    @Override
    public OtherLogin get() {
        return createInstance();
    }

    public OtherLoginFactory(MembersInjector<OtherLogin> membersInjector) {  
        // This check runs only when Java assertions are enabled; otherwise a null injector is
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public OtherLogin createInstance() {
        OtherLogin instance = new OtherLogin();
        // Injection follows construction, so injected fields are unset inside the constructor.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<OtherLogin> create(MembersInjector<OtherLogin> membersInjector) {
        return new OtherLoginFactory(membersInjector);
    }
}
