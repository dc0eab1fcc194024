package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountLoginTaskFactory implements Factory<AccountLoginTask> {
    private final MembersInjector<AccountLoginTask> membersInjector;

    @Override
    public AccountLoginTask get() {
        return createInstance();
    }

    public AccountLoginTaskFactory(MembersInjector<AccountLoginTask> membersInjector) {  
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public AccountLoginTask createInstance() {
        AccountLoginTask instance = new AccountLoginTask();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<AccountLoginTask> create(MembersInjector<AccountLoginTask> membersInjector) {
        return new AccountLoginTaskFactory(membersInjector);
    }
}
