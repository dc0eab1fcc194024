/*
 * Fills the httpRequestClient and requestParamsFactory fields of an AbsShareTask from two
 * providers, which DaggerAbsShareTaskComponent backs with NetComponent. injectMembers sets both,
 * while the two static methods each set one field alone.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsShareTask_MembersInjector implements MembersInjector<AbsShareTask> {
    private final Provider<IHttpRequestClient> httpRequestClientProvider;
    private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

    /**
     * The asserts catch null providers only when assertions are enabled; otherwise a null provider
     * shows up later as a NullPointerException inside injectMembers.
     */
    public AbsShareTask_MembersInjector(
            Provider<IHttpRequestClient> httpRequestClientProvider,
            Provider<RequestParamsFactory> requestParamsFactoryProvider) {
        assert httpRequestClientProvider != null;
        this.httpRequestClientProvider = httpRequestClientProvider;
        assert requestParamsFactoryProvider != null;
        this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    }

    public static MembersInjector<AbsShareTask> create(
            Provider<IHttpRequestClient> httpRequestClientProvider,
            Provider<RequestParamsFactory> requestParamsFactoryProvider) {
        return new AbsShareTask_MembersInjector(httpRequestClientProvider, requestParamsFactoryProvider);
    }

    @Override
    public void injectMembers(AbsShareTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The client is set first: if its provider throws, for example on a null from
        // NetComponent, the factory field is left untouched as well.
        instance.httpRequestClient = httpRequestClientProvider.get();
        instance.requestParamsFactory = requestParamsFactoryProvider.get();
    }

    /**
     * Fetches a new client from the provider and sets only that field, leaving
     * requestParamsFactory as it was.
     */
    public static void injectHttpRequestClient(
            AbsShareTask instance, Provider<IHttpRequestClient> httpRequestClientProvider) {
        instance.httpRequestClient = httpRequestClientProvider.get();
    }

    public static void injectRequestParamsFactory(
            AbsShareTask instance, Provider<RequestParamsFactory> requestParamsFactoryProvider) {
        instance.requestParamsFactory = requestParamsFactoryProvider.get();
    }
}
