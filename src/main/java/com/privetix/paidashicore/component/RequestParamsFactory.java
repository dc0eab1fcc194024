package com.privetix.paidashicore.component;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the request parameter factory exposed by {@link SystemComponent}.
 */
class RequestParamsFactory implements Factory {
	final AppComponentImpl component;

	final AppComponentImpl.AppComponentBuilder builder;

	private final SystemComponent systemComponent;

	RequestParamsFactory(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// Read once at construction. Later changes to builder.systemComponent are not seen.
		this.systemComponent = builder.systemComponent;
	}

	@Override
	public Object get() { // implements Provider.get
		return getRequestParamsFactory();
	}

	public HttpParamsFactory getRequestParamsFactory() {
		// Queried on each get. A null parameter factory throws NullPointerException with this
		// message.
		return Preconditions.checkNotNull(
				systemComponent.getRequestParamsFactory(),
				"Cannot return null from a non-@Nullable component method");
	}
}
