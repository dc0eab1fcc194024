package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoLoaderFactory implements Factory<UserInfoLoader> {
    private final MembersInjector<UserInfoLoader> membersInjector;

    @Override
    public UserInfoLoader get() {
        return createInstance();
    }

    public UserInfoLoaderFactory(MembersInjector<UserInfoLoader> membersInjector) {  
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public UserInfoLoader createInstance() {
        UserInfoLoader instance = new UserInfoLoader();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<UserInfoLoader> create(MembersInjector<UserInfoLoader> membersInjector) {
        return new UserInfoLoaderFactory(membersInjector);
    }
}
