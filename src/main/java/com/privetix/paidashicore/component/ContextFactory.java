/*
 * Supplies the Context returned by the PaidashiComponent's context method, asking that component
 * anew on each get. It differs from the package-context factory only in the method it calls.
 */
package com.privetix.paidashicore.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the context exposed by {@link PaidashiComponent}.
 */
class ContextFactory implements Factory {
	final ComponentImpl component;

	final ComponentImpl.Builder builder;

	private final PaidashiComponent paidashiComponent;

	ContextFactory(ComponentImpl component, ComponentImpl.Builder builder) {
		this.component = component;
		this.builder = builder;
		this.paidashiComponent = builder.paidashiComponent;
	}

	@Override
	public Object get() { // implements Provider.get
		return getContext();
	}

	public Context getContext() {
		// A null result throws NullPointerException with this message rather than reaching the
		// injected member.
		return Preconditions.checkNotNull(
				paidashiComponent.context(),
				"Cannot return null from a non-@Nullable component method");
	}
}
