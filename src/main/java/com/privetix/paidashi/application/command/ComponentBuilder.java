/*
 * Wires the fields that AccountEventHandler needs, in the Dagger style. A caller gets a
 * ComponentHolder from builder(), sets a PaidashiComponent (and optionally a BindingModule), and
 * calls build(). The constructor then creates each provider once in initialize(); some read from
 * the holder and some chain earlier providers. inject() copies the providers' values into an
 * AccountEventHandler's fields.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashi.di.binding.AppBindingFactory;
import com.privetix.paidashi.di.binding.AppSettingsFactory;
import com.privetix.paidashi.di.binding.BindingModule;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.injection.PaidashiComponent;
import com.privetix.paidashi.application.login.impl.LoginBeanImpl;
import com.privetix.paidashi.application.login.impl.LoginBeanImplFactory;
import com.privetix.paidashi.application.login.impl.LoginBeanImplMembersInjector;
import com.privetix.paidashi.application.register.callback.RegisterApi;
import com.privetix.paidashi.application.register.presenter.RegisterPresenter;
import com.privetix.paidashi.application.register.presenter.RegisterPresenter_Factory;
import com.privetix.paidashi.application.register.presenter.RegisterPresenter_MembersInjector;
import com.privetix.paidashi.application.service.message.MessageBus;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.api.ShareTexts;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentBuilder implements AccountEventHandler.AccountEventHandlerComponent {

	private MembersInjector<AccountEventHandler> accountEventHandlerMembersInjector;
	private MembersInjector<LoginBeanImpl> loginBeanImplMembersInjector;
	private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
	private Provider<SimpleHttpClient> httpClientProvider;
	/**
	 * Kept apart from httpClientProvider: this one returns the PaidashiComponent's uploader
	 * client, through ComponentHttpClientFactory.
	 */
	private Provider<SimpleHttpClient> componentHttpClientProvider;
	private Provider<CookieSession> cookieSessionProvider;
	private Provider<UserInfo> userInfoProvider;
	private Provider<SharedPreferences> sharedPreferencesProvider;
	private Provider<MessageBus> messageBusProvider;
	private Provider<HttpParamsFactory> paramsFactoryProvider;
	private Provider<RegisterApi> registerApiProvider;
	private Provider<ShareTexts> shareTextsProvider;
	private Provider<LoginBeanImpl> loginBeanImplProvider;
	private Provider<Context> contextProvider;
	private Provider<SettingsStore> settingsStoreProvider;
	private Provider<RegisterPresenter> registerPresenterProvider;

	/**
	 * Only ComponentHolder.build() calls this, after it has checked that a component is set; the
	 * assert runs only when JVM assertions are enabled.
	 */
	private ComponentBuilder(ComponentHolder componentHolder) {
		assert componentHolder != null;
		initialize(componentHolder);
	}

	/**
	 * The returned holder must receive paidashiComponent(...) before build(), or build() throws.
	 */
	public static ComponentHolder builder() {
        return new ComponentHolder();
	}

	/**
	 * Order matters: each factory or injector receives its providers as arguments at creation, so
	 * a provider assigned after its use would be passed as null.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final ComponentHolder componentHolder) {
		this.httpClientProvider = new AsyncHttpClientFactory(this,
				componentHolder);
		this.cookieSessionProvider = new ComponentMethodFactory(this,
				componentHolder);
		this.userInfoProvider = new CoreBeanFactory(this, componentHolder);
		this.sharedPreferencesProvider = new SharedPreferencesProvider(this,
				componentHolder);
		this.paramsFactoryProvider = new RequestParamsProvider(this,
				componentHolder);
		this.shareTextsProvider = new SystemServiceFactory(this,
				componentHolder);
		// LoginBeanImpl gets its members from four providers, and the resulting provider then
		// backs the MessageBus binding through the BindingModule.
		this.loginBeanImplMembersInjector = LoginBeanImplMembersInjector.create(
				this.httpClientProvider,
				this.paramsFactoryProvider, this.userInfoProvider,
				this.shareTextsProvider);
		this.loginBeanImplProvider = LoginBeanImplFactory
				.create(this.loginBeanImplMembersInjector);
		this.messageBusProvider = AppBindingFactory.create(
				componentHolder.bindingModule, this.loginBeanImplProvider);
		this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector
				.create(this.httpClientProvider, this.paramsFactoryProvider,
						this.userInfoProvider);
		// The same pattern for registration: the RegisterPresenter provider becomes the
		// RegisterApi binding through the module.
		this.registerPresenterProvider = RegisterPresenter_Factory
				.create(this.registerPresenterMembersInjector);
		this.registerApiProvider = AppSettingsFactory.create(
				componentHolder.bindingModule, this.registerPresenterProvider);
		this.componentHttpClientProvider = new ComponentHttpClientFactory(this,
				componentHolder);
		this.settingsStoreProvider = new DomainFactory(this, componentHolder);
		this.contextProvider = new ContextFactory(this, componentHolder);
		// Arguments are positional. httpClientProvider and componentHttpClientProvider share a
		// type, so swapping them would still compile but inject the wrong client.
		this.accountEventHandlerMembersInjector = BeanMembersInjector.create(
				this.httpClientProvider, this.cookieSessionProvider,
				this.userInfoProvider, this.sharedPreferencesProvider,
				this.messageBusProvider, this.registerApiProvider,
				this.paramsFactoryProvider, this.componentHttpClientProvider,
				this.settingsStoreProvider, this.contextProvider);
	}

	/**
	 * Fills the handler's injectable fields; call this before the handler uses any of them.
	 */
	@Override
	public void inject(AccountEventHandler accountEventHandler) {
		accountEventHandlerMembersInjector.injectMembers(accountEventHandler);
	}

	/**
	 * Builder state that initialize() and the factories read. bindingModule is private, but the
	 * enclosing class may still read it.
	 */
	public static final class ComponentHolder {
		private BindingModule bindingModule;
		PaidashiComponent component;

		private ComponentHolder() {
		}

		/**
		 * A missing BindingModule falls back to a new default one. A missing PaidashiComponent is
		 * an error, because ComponentHttpClientFactory reads from it.
		 */
		public AccountEventHandler.AccountEventHandlerComponent build() {
			if (bindingModule == null) {
				this.bindingModule = new BindingModule();
			}
			if (component == null) {
				throw new IllegalStateException(
						PaidashiComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new ComponentBuilder(this);
		}

		/**
		 * Both setters reject null through checkNotNull, which throws NullPointerException, and
		 * both return this for chaining.
		 */
		public ComponentHolder bindingModule(BindingModule bindingModule) {
			this.bindingModule = Preconditions.checkNotNull(bindingModule);
			return this;
		}

		public ComponentHolder paidashiComponent(
				PaidashiComponent paidashiComponent) {
			this.component = Preconditions.checkNotNull(paidashiComponent);
			return this;
		}
	}
}
