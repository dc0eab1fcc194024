/*
 * Dagger members injector for TestTwitterShareTask that sets its httpRequestClient and
 * requestParamsFactory fields from two providers. Both providers are passed in at construction,
 * and create is a static wrapper around the constructor. Each injectMembers call fetches values
 * from both providers again.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTwitterShareTask_MembersInjector implements
		MembersInjector<TestTwitterShareTask> {
	private final Provider<IHttpRequestClient> httpRequestClientProvider;
	private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

	public TestTwitterShareTask_MembersInjector(
			Provider<IHttpRequestClient> httpRequestClientProvider,
			Provider<RequestParamsFactory> requestParamsFactoryProvider) {
		// These asserts check the providers for null only when JVM assertions are enabled.
		assert httpRequestClientProvider != null;
		this.httpRequestClientProvider = httpRequestClientProvider;
		assert requestParamsFactoryProvider != null;
		this.requestParamsFactoryProvider = requestParamsFactoryProvider;
	}

	public static MembersInjector<TestTwitterShareTask> create(
			Provider<IHttpRequestClient> httpRequestClientProvider,
			Provider<RequestParamsFactory> requestParamsFactoryProvider) {
		return new TestTwitterShareTask_MembersInjector(
				httpRequestClientProvider, requestParamsFactoryProvider);
	}

	@Override
	public void injectMembers(final TestTwitterShareTask instance) {
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// The client is assigned before the params factory, so if the first provider throws,
		// neither field is set, and if the second throws, only the client is set.
		instance.httpRequestClient = httpRequestClientProvider.get();
		instance.requestParamsFactory = requestParamsFactoryProvider.get();
	}
}
