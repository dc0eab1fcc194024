/*
 * Dagger members injector for UploadPhotoTask. It holds three providers, and injectMembers sets
 * netClient from the SimpleHttpClient provider and paramsFactory from the HttpParamsFactory
 * provider. It also sets lazyListener as a DoubleCheckLazy over the RequestStateListener provider,
 * so that listener is obtained on first get and reused afterwards. The static inject methods each
 * set one of these fields alone.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class UploadPhotoTaskMembersInjector implements MembersInjector<UploadPhotoTask> {
    private final Provider<SimpleHttpClient> syncInfoProvider;
    private final Provider<HttpParamsFactory> netClientProvider;
    private final Provider<RequestStateListener> lazyProvider;

    public UploadPhotoTaskMembersInjector(Provider<SimpleHttpClient> syncInfoProvider,
                                          Provider<HttpParamsFactory> netClientProvider, Provider<RequestStateListener> lazyProvider) {
        // These asserts run only when assertions are enabled. Without them, a null provider
        // surfaces later as a NullPointerException inside injectTask.
        assert syncInfoProvider != null;
        this.syncInfoProvider = syncInfoProvider;
        assert netClientProvider != null;
        this.netClientProvider = netClientProvider;
        assert lazyProvider != null;
        this.lazyProvider = lazyProvider;
    }

    @Override
    public void injectMembers(UploadPhotoTask instance) {
        injectTask(instance);
    }

    public static MembersInjector<UploadPhotoTask> create(Provider<SimpleHttpClient> syncInfoProvider,
                                                          Provider<HttpParamsFactory> netClientProvider, Provider<RequestStateListener> lazyProvider) {
        return new UploadPhotoTaskMembersInjector(syncInfoProvider, netClientProvider, lazyProvider);
    }

    /**
     * Each call asks the first two providers again, so whether tasks share those objects depends
     * on how the providers are scoped.
     */
    public void injectTask(UploadPhotoTask instance) {
        // This explicit check runs regardless of assertion settings and fails before any field is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.netClient = syncInfoProvider.get();
        instance.paramsFactory = netClientProvider.get();
        instance.lazyListener = DoubleCheckLazy.create(lazyProvider);
    }

    /**
     * Sets netClient, the same field injectTask fills from this provider.
     */
    public static void injectSyncInfoCallback(UploadPhotoTask instance, Provider<SimpleHttpClient> syncInfoProvider) {
        instance.netClient = syncInfoProvider.get();
    }

    /**
     * Sets paramsFactory, the same field injectTask fills from this provider.
     */
    public static void injectNetClient(UploadPhotoTask instance, Provider<HttpParamsFactory> netClientProvider) {
        instance.paramsFactory = netClientProvider.get();
    }

    /**
     * Wraps the provider instead of calling it, so no RequestStateListener is created until the
     * task first asks for one.
     */
    public static void injectLazy(UploadPhotoTask instance, Provider<RequestStateListener> lazyProvider) {
        instance.lazyListener = DoubleCheckLazy.create(lazyProvider);
    }
}
