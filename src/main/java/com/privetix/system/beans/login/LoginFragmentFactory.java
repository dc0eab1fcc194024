package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginFragmentFactory implements Factory<QqLoginBean> {
    private final MembersInjector<QqLoginBean> membersInjector;

    @Override
    public QqLoginBean get() {
        return createInstance();
    }

    public LoginFragmentFactory(MembersInjector<QqLoginBean> membersInjector) {  
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public QqLoginBean createInstance() {
        QqLoginBean instance = new QqLoginBean();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<QqLoginBean> create(MembersInjector<QqLoginBean> membersInjector) {
        return new LoginFragmentFactory(membersInjector);
    }
}
