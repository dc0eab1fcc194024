package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashi.download.GameListFetcher;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects GameCatalogPanel with a GameListFetcher taken from an AppComponent2.
 */
public final class DaggerGameCatalogPanel_GameCatalogPanelComponent implements GameCatalogPanel.GameCatalogPanelComponent {
	private MembersInjector<GameCatalogPanel> membersInjector;
	private Provider<GameListFetcher> serviceProvider;

	private DaggerGameCatalogPanel_GameCatalogPanelComponent(ChangePasswordComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static ChangePasswordComponentBuilder builder() {
		return new ChangePasswordComponentBuilder();
	}

	/**
	 * The provider has to exist before the members injector is created, since the injector is
	 * built from it.
	 */
	private void initialize(ChangePasswordComponentBuilder builder) {
		this.serviceProvider = new ChangePasswordServiceFactory(this, builder);
		this.membersInjector = ServiceMembersInjector.create(this.serviceProvider);
	}

	@Override
	public void inject(GameCatalogPanel homeActivity) {
		membersInjector.injectMembers(homeActivity);
	}

	public static final class ChangePasswordComponentBuilder {
		AppComponent2 dependencies;

		private ChangePasswordComponentBuilder() {
		}

		/**
		 * setDependencies must be called first. Without it, build throws IllegalStateException
		 * naming AppComponent2.
		 */
		public GameCatalogPanel.GameCatalogPanelComponent build() {
			if (dependencies == null) {
				throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
			}
			return new DaggerGameCatalogPanel_GameCatalogPanelComponent(this);
		}

		public ChangePasswordComponentBuilder setDependencies(AppComponent2 dependencies) {
			// A null dependency is rejected here rather than at build time.
			this.dependencies = Preconditions.checkNotNull(dependencies);
			return this;
		}
	}
}
