/*
 * Sets the same two network fields as AbsShareTask_MembersInjector, but on a
 * GoplayFacebookShareTask, using providers passed in by DaggerAbsShareTaskComponent; unlike that
 * class it has no static single-field helpers.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayFacebookShareTask_MembersInjector
        implements MembersInjector<GoplayFacebookShareTask> {
    private final Provider<IHttpRequestClient> httpRequestClientProvider;
    private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

    public GoplayFacebookShareTask_MembersInjector(
            Provider<IHttpRequestClient> httpRequestClientProvider,
            Provider<RequestParamsFactory> requestParamsFactoryProvider) {
        assert httpRequestClientProvider != null;
        this.httpRequestClientProvider = httpRequestClientProvider;
        assert requestParamsFactoryProvider != null;
        this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    }

    /**
     * Returns a new injector on every call; the component calls it once and reuses the result for
     * every injected task of this type.
     */
    public static MembersInjector<GoplayFacebookShareTask> create(
            Provider<IHttpRequestClient> httpRequestClientProvider,
            Provider<RequestParamsFactory> requestParamsFactoryProvider) {
        return new GoplayFacebookShareTask_MembersInjector(
                httpRequestClientProvider, requestParamsFactoryProvider);
    }

    @Override
    public void injectMembers(GoplayFacebookShareTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get runs once per call, so two tasks injected in turn each receive
        // whatever the providers return at that moment.
        instance.httpRequestClient = httpRequestClientProvider.get();
        instance.requestParamsFactory = requestParamsFactoryProvider.get();
    }

}
