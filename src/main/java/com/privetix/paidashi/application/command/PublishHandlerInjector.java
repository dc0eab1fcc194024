/*
 * Fills the UserInfo field of a WorkPublishHandler from a Provider. injectMembers and injectAll
 * reject a null target, while the static injectBean sets the field on a given handler with its own
 * provider and no null check.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishHandlerInjector implements MembersInjector<WorkPublishHandler> {
    private final Provider<UserInfo> beanProvider;

    public PublishHandlerInjector(Provider<UserInfo> provider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null provider is
        // stored and fails at the first injection.
        assert provider != null;
        this.beanProvider = provider;
    }

    public static MembersInjector<WorkPublishHandler> create(Provider<UserInfo> provider) {
        return new PublishHandlerInjector(provider);
    }

    public void injectAll(WorkPublishHandler workPublishHandler) {
        if (workPublishHandler == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        workPublishHandler.bean = this.beanProvider.get();
    }

    public static void injectBean(WorkPublishHandler workPublishHandler, Provider<UserInfo> provider) {
        workPublishHandler.bean = provider.get();
    }

    @Override
    public void injectMembers(WorkPublishHandler workPublishHandler) {
        injectAll(workPublishHandler);
    }
}
