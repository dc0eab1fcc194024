package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignedLoginFactory implements Factory<SignedLogin> {
    private final MembersInjector<SignedLogin> membersInjector;

    @Override
    public SignedLogin get() {
        return createInstance();
    }

    public SignedLoginFactory(MembersInjector<SignedLogin> membersInjector) {  
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public SignedLogin createInstance() {
        SignedLogin instance = new SignedLogin();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<SignedLogin> create(MembersInjector<SignedLogin> membersInjector) {
        return new SignedLoginFactory(membersInjector);
    }
}
