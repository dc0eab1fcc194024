/*
 * Dagger members injector for UploadVideoTask. It holds four providers, and injectMembers sets
 * userInfo, netClient and paramsFactory by calling the first three. It sets lazyListener as a
 * DoubleCheckLazy over the RequestStateListener provider, which defers creating that listener
 * until first use and then reuses it. The static inject methods each set one field alone.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class UploadVideoTaskMembersInjector implements MembersInjector<UploadVideoTask> {
    /**
     * Supplies the UserInfo that injectTask and injectBean place in the task's userInfo field.
     */
    private final Provider<UserInfo> beanProvider;
    private final Provider<SimpleHttpClient> syncInfoProvider;
    private final Provider<HttpParamsFactory> netClientProvider;
    private final Provider<RequestStateListener> lazyProvider;

    public UploadVideoTaskMembersInjector(Provider<UserInfo> beanProvider,
                                          Provider<SimpleHttpClient> syncInfoProvider,
                                          Provider<HttpParamsFactory> netClientProvider, Provider<RequestStateListener> lazyProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null provider shows up
        // later as a NullPointerException in injectTask.
        assert beanProvider != null;
        this.beanProvider = beanProvider;
        assert syncInfoProvider != null;
        this.syncInfoProvider = syncInfoProvider;
        assert netClientProvider != null;
        this.netClientProvider = netClientProvider;
        assert lazyProvider != null;
        this.lazyProvider = lazyProvider;
    }

    @Override
    public void injectMembers(UploadVideoTask instance) {
        injectTask(instance);
    }

    /**
     * Static factory that takes the providers in the same order as the constructor and passes them
     * through unchanged.
     */
    public static MembersInjector<UploadVideoTask> create(
            Provider<UserInfo> beanProvider,
            Provider<SimpleHttpClient> syncInfoProvider,
            Provider<HttpParamsFactory> netClientProvider,
            Provider<RequestStateListener> lazyProvider) {
        return new UploadVideoTaskMembersInjector(
                beanProvider,
                syncInfoProvider,
                netClientProvider,
                lazyProvider);
    }

    /**
     * Sets four fields: userInfo, netClient, paramsFactory, then lazyListener. The first three
     * call get at injection time, while the last only wraps its provider.
     */
    public void injectTask(UploadVideoTask instance) {
        // This check runs even with assertions disabled and throws before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userInfo = beanProvider.get();
        instance.netClient = syncInfoProvider.get();
        instance.paramsFactory = netClientProvider.get();
        instance.lazyListener = DoubleCheckLazy.create(lazyProvider);
    }

    /**
     * Sets only userInfo, the same field injectTask fills from this provider.
     */
    public static void injectBean(UploadVideoTask instance, Provider<UserInfo> beanProvider) {
        instance.userInfo = beanProvider.get();
    }

    /**
     * Sets netClient, the same field injectTask fills from this provider.
     */
    public static void injectSyncInfoCallback(UploadVideoTask instance, Provider<SimpleHttpClient> syncInfoProvider) {
        instance.netClient = syncInfoProvider.get();
    }

    /**
     * Sets paramsFactory, the same field injectTask fills from this provider.
     */
    public static void injectNetClient(UploadVideoTask instance, Provider<HttpParamsFactory> netClientProvider) {
        instance.paramsFactory = netClientProvider.get();
    }

    /**
     * Wraps the provider rather than calling it, so the listener is created on the task's first
     * get.
     */
    public static void injectLazy(UploadVideoTask instance, Provider<RequestStateListener> lazyProvider) {
        instance.lazyListener = DoubleCheckLazy.create(lazyProvider);
    }
}
