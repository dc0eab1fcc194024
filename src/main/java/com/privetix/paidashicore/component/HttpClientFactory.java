/*
 * Supplies the SimpleHttpClient held by a SystemComponent, for the component built by
 * AppComponentImpl's builder. Each get calls getIHttpRequestClient again and returns its result
 * unchanged.
 */
package com.privetix.paidashicore.component;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the HTTP request client exposed by {@link SystemComponent}.
 */
class HttpClientFactory implements Factory {
	final AppComponentImpl component;

	final AppComponentImpl.AppComponentBuilder builder;

	private final SystemComponent systemComponent;

	HttpClientFactory(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Captured once from the builder at construction, so a later change to the builder's field
		// is not seen.
		this.systemComponent = builder.systemComponent;
	}

	@Override
	public Object get() { // implements Provider.get
		return getHttpClient();
	}

	public SimpleHttpClient getHttpClient() {
		return Preconditions.checkNotNull(
				systemComponent.getIHttpRequestClient(),
				"Cannot return null from a non-@Nullable component method");
	}
}
