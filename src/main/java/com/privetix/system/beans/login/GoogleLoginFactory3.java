/*
 * Dagger factory for GoogleLogin3 that constructs the object and then applies the members
 * injector, so every get() call yields a separate instance with its fields filled.
 */
package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoogleLoginFactory3 implements Factory<GoogleLogin3> {
    private final MembersInjector<GoogleLogin3> membersInjector;

    @Override
    public GoogleLogin3 get() {
        return createInstance();
    }

    public GoogleLoginFactory3(MembersInjector<GoogleLogin3> membersInjector) {  
        // With assertions disabled, a null injector passes this line and is kept unchanged.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public GoogleLogin3 createInstance() {
        GoogleLogin3 instance = new GoogleLogin3();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<GoogleLogin3> create(MembersInjector<GoogleLogin3> membersInjector) {
        return new GoogleLoginFactory3(membersInjector);
    }
}
