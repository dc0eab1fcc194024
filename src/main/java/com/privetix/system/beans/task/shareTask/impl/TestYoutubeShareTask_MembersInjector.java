/*
 * Dagger members injector for TestYoutubeShareTask, matching the Twitter one: it stores an
 * IHttpRequestClient provider and a RequestParamsFactory provider and assigns both fields on the
 * task on each injection. The static create method only forwards to the constructor.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestYoutubeShareTask_MembersInjector implements
		MembersInjector<TestYoutubeShareTask> {
	private final Provider<IHttpRequestClient> httpRequestClientProvider;
	private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

	/**
	 * Both providers must be non-null, though the asserts enforce this only when assertions are
	 * enabled.
	 */
	public TestYoutubeShareTask_MembersInjector(
			Provider<IHttpRequestClient> httpRequestClientProvider,
			Provider<RequestParamsFactory> requestParamsFactoryProvider) {
		assert httpRequestClientProvider != null;
		this.httpRequestClientProvider = httpRequestClientProvider;
		assert requestParamsFactoryProvider != null;
		this.requestParamsFactoryProvider = requestParamsFactoryProvider;
	}

	public static MembersInjector<TestYoutubeShareTask> create(
			Provider<IHttpRequestClient> httpRequestClientProvider,
			Provider<RequestParamsFactory> requestParamsFactoryProvider) {
		return new TestYoutubeShareTask_MembersInjector(
				httpRequestClientProvider, requestParamsFactoryProvider);
	}

	@Override
	public void injectMembers(final TestYoutubeShareTask instance) {
		// A null instance stops injection with NullPointerException before either provider is
		// called.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// The fields are assigned in order, so a failure in the second provider leaves
		// httpRequestClient set and requestParamsFactory unchanged.
		instance.httpRequestClient = httpRequestClientProvider.get();
		instance.requestParamsFactory = requestParamsFactoryProvider.get();
	}
}
