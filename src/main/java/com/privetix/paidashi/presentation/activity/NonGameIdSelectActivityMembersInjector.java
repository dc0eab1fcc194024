/*
 * Dagger members injector that fills NonGameIDSelectActivity's two injected fields from providers
 * fixed at construction. create wraps the constructor, and injectMembers casts its raw target and
 * delegates to injectFields, which calls get on each provider at injection time.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.download.GameListFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonGameIdSelectActivityMembersInjector implements MembersInjector {
    private final Provider<DialogBuilder> beanManagerProvider;
    private final Provider<GameListFetcher> presenterProvider;

    @Override
    public void injectMembers(Object target) {
        // Because the raw MembersInjector type is used, a target of any other class fails here
        // with ClassCastException.
        this.injectFields((NonGameIDSelectActivity) target);
    }

    public NonGameIdSelectActivityMembersInjector(Provider<DialogBuilder> provider,
                                                  Provider<GameListFetcher>
                                                          provider2) {
        // These checks run only with assertions enabled; otherwise a null provider is stored and
        // fails later, at get.
        assert provider != null;

        this.beanManagerProvider = provider;

        assert provider2 != null;

        this.presenterProvider = provider2;
    }

    public static MembersInjector<NonGameIDSelectActivity> create(
            Provider<DialogBuilder> provider, Provider<GameListFetcher> provider2) {
        return new NonGameIdSelectActivityMembersInjector(provider, provider2);
    }

    public void injectFields(NonGameIDSelectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.beanFactory = this.beanManagerProvider.get();
            instance.idGroupProvider = this.presenterProvider.get();
        }
    }

    /**
     * Sets only idGroupProvider and, unlike injectFields, does not check instance for null.
     */
    public static void injectPresenter(NonGameIDSelectActivity instance,
                                       Provider<GameListFetcher> provider) {
        instance.idGroupProvider = provider.get();
    }
}
