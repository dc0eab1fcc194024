package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TwitterLoginFactory2 implements Factory<TwitterLoginBean2> {
    private final MembersInjector<TwitterLoginBean2> membersInjector;

    @Override
    public TwitterLoginBean2 get() {
        return createInstance();
    }

    public TwitterLoginFactory2(MembersInjector<TwitterLoginBean2> membersInjector) {  
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public TwitterLoginBean2 createInstance() {
        TwitterLoginBean2 instance = new TwitterLoginBean2();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<TwitterLoginBean2> create(MembersInjector<TwitterLoginBean2> membersInjector) {
        return new TwitterLoginFactory2(membersInjector);
    }
}
