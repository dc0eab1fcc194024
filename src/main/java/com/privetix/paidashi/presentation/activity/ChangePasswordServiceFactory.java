/*
 * Supplies a GameListFetcher to Dagger by asking the AppComponent2 dependency taken from the
 * builder passed in. The dependency is read from the builder once, at construction, so a later
 * change to the builder's dependencies field is not seen here. Each get call asks the dependency
 * again, and nothing is cached.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashi.download.GameListFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ChangePasswordServiceFactory implements Factory<GameListFetcher> {

	private final AppComponent2 dependency;

	final DaggerGameCatalogPanel_GameCatalogPanelComponent component;

	final DaggerGameCatalogPanel_GameCatalogPanelComponent.ChangePasswordComponentBuilder module;

	ChangePasswordServiceFactory(final DaggerGameCatalogPanel_GameCatalogPanelComponent component,
			final DaggerGameCatalogPanel_GameCatalogPanelComponent.ChangePasswordComponentBuilder module) {

		this.component = component;
		this.module = module;
		// A null dependencies field is not caught here. It shows up as a NullPointerException on
		// the first get.
		this.dependency = module.dependencies;
	}

	@Override
	public GameListFetcher get() {
		// get and provideService return the same value.
		return provideService();
	}

	public GameListFetcher provideService() {
		// If getGameListFetcher() returns null, this raises NullPointerException instead of
		// injecting null.
		return Preconditions.checkNotNull(dependency.getGameListFetcher(),
				"Cannot return null from a non-@Nullable component method");
	}
}
