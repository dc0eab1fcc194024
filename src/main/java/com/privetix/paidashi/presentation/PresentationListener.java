/*
 * Callback contract for a presenter: a preparation step and dependency injection.
 */
package com.privetix.paidashi.presentation;

public interface PresentationListener {
	void prepare();

	void inject(Object dependencyInjector);
}
