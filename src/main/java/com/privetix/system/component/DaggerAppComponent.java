/*
 * Implements SystemComponent as a Dagger graph built on a required NetComponent. Most bindings are
 * thin factories that forward each call to the NetComponent. The statistics agent and the two
 * cookie sessions are created here instead and cached per component instance. Builder fills in
 * default statistics and qualifier modules and insists on a NetComponent; the constructor then
 * wires every provider in initialize() before any accessor can run.
 */
package com.privetix.system.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.cookie.di.QualifierModule;
import com.privetix.system.beans.cookie.di.QualifierModule_ProvideGameSessionFactory;
import com.privetix.system.beans.cookie.di.QualifierModule_ProvideMainSessionFactory;
import com.privetix.system.beans.cookie.session.GameSession;
import com.privetix.system.beans.cookie.session.GameSessionFactory;
import com.privetix.system.beans.cookie.session.GameSessionMembersInjector;
import com.privetix.system.beans.cookie.session.MainSession;
import com.privetix.system.beans.cookie.session.MainSessionFactory;
import com.privetix.system.beans.cookie.session.MainSessionMembersInjector;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.beans.statistics.di.StatisticsAgentFactory;
import com.privetix.system.beans.statistics.di.StatisticsModule;
import com.privetix.system.di.ServiceModule;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAppComponent implements SystemComponent {
  private Provider<CookieSession> cookieSessionProvider;


  private Provider<GameSession> gameSessionProvider;

  private MembersInjector<GameSession> gameSessionInjector;

  /**
   * Not wrapped in ScopedProvider; the single shared main session comes from
   * cookieSessionProvider.
   */
  private Provider<MainSession> mainSessionProvider;

  private MembersInjector<MainSession> mainSessionInjector;

  private Provider<String> userAgentProvider;

  private Provider<SimpleHttpClient> asyncHttpClientProvider;

  private Provider<Context> contextProvider;

  private Provider<DownloadManager> downloadProvider;

  private Provider<SharedPreferences> userPrefsProvider;

  private Provider<KeyValueStore> cacheProvider;

  private Provider<RequestStateListener> netStateProvider;

  private Provider<SimpleHttpClient> httpClientProvider;

  private Provider<StatisticsAgent> statisticsAgentProvider;

  private Provider<HttpParamsFactory> requestParamsProvider;

  private Provider<Application> applicationProvider;

  private Provider<CookieSession> secondaryCookieSessionProvider;

  private DaggerAppComponent(Builder builder) {
    // Checked only when Java assertions are enabled; build() is the only caller and passes its own
    // builder.
    assert builder != null;
    initialize(builder);
  }


  @Override
  public Context context() {
    return contextProvider.get();
  }

  /**
   * The constructor and the Builder constructor are both private, so this is the only way to start
   * creating a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor, so every provider field is set before any accessor can be
   * called.
   */
  private void initialize(final Builder builder) {
    // The context and async client providers must be assigned before the session injectors further
    // down take them; moving these assignments below the injectors would hand the injectors null
    // providers.
    this.contextProvider = new NetContextFactory(this, builder);
    this.applicationProvider = new ApplicationFactory(this, builder);
    this.downloadProvider = new DownloadFactory(this, builder);
    this.userAgentProvider = new UserAgentFactory(this, builder);
    this.asyncHttpClientProvider = new AsyncHttpClientFactory(this, builder);
    this.httpClientProvider = new IHttpClientFactory(this, builder);
    this.requestParamsProvider = new RequestParamsFactory(this, builder);
    this.userPrefsProvider = new UserPrefsFactory(this, builder);
    this.cacheProvider = new NetCacheFactory(this, builder);
    this.netStateProvider = new NetStateFactory(this, builder);
    // ScopedProvider keeps the first agent it creates, so every getStatisticsAgent() call on this component
    // returns the same instance.
    this.statisticsAgentProvider = ScopedProvider.create(StatisticsAgentFactory.create(builder.statisticsModule));
    // The injector receives the providers themselves, not their current values.
    this.mainSessionInjector = MainSessionMembersInjector.create(contextProvider, asyncHttpClientProvider);
    this.mainSessionProvider = MainSessionFactory.create(mainSessionInjector);

    // This scoped main session is the one getCookieSession() returns, and it is shared for the life of
    // this component.
    this.cookieSessionProvider =
        ScopedProvider.create(QualifierModule_ProvideMainSessionFactory.create(builder.qualifierModule, mainSessionProvider));
    // Same wiring as the main session, but kept separate so the game session gets its own
    // instance.
    this.gameSessionInjector = GameSessionMembersInjector.create(contextProvider, asyncHttpClientProvider);
    this.gameSessionProvider = GameSessionFactory.create(gameSessionInjector);


    // This is a separate scoped GameSession provider; getSecondaryCookieSession() returns it, not the main
    // session.
    this.secondaryCookieSessionProvider =
        ScopedProvider.create(QualifierModule_ProvideGameSessionFactory.create(builder.qualifierModule, gameSessionProvider));
  }


  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public DownloadManager getDownload() {
    return downloadProvider.get();
  }

  @Override
  public String getUserAgent() {
      return userAgentProvider.get();
  }

  @Override
  public SimpleHttpClient getAsyncHttpRequestClient() {
    return asyncHttpClientProvider.get();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {
    return userPrefsProvider.get();
  }

  @Override
  public KeyValueStore getCache() {
    return cacheProvider.get();
  }

  @Override
  public RequestStateListener getNetState() {
    return netStateProvider.get();
  }

  @Override
  public SimpleHttpClient getIHttpRequestClient() {
    // This and getAsyncHttpRequestClient() both return SimpleHttpClient; they differ only in which
    // NetComponent method their factory forwards to.
    return httpClientProvider.get();
  }

  @Override
  public StatisticsAgent getStatisticsAgent() {
    return statisticsAgentProvider.get();
  }

  @Override
  public HttpParamsFactory getRequestParamsFactory() {
    return requestParamsProvider.get();
  }

  @Override
  public CookieSession getCookieSession() {
    // Two calls in a row return one object; a new component, built when AppInjector.init gets
    // another Application, gives a fresh session.
    return cookieSessionProvider.get();
  }

  @Override
  public CookieSession getSecondaryCookieSession() {
    return secondaryCookieSessionProvider.get();
  }

  /**
   * Collects the inputs for build(); its constructor is private, so instances come only from
   * builder().
   */
  public static final class Builder {
    private StatisticsModule statisticsModule;

    private QualifierModule qualifierModule;

    /**
     * Package-private so the forwarding factories in this package can read it while initialize()
     * runs.
     */
    NetComponent netComponent;


    private Builder()
    {
    }

    public SystemComponent build() {

      // Missing modules are created with their no-argument constructors, so callers may skip
      // statisticsModule() and qualifierModule().
      if (statisticsModule == null) {
        this.statisticsModule = new StatisticsModule();
      }
       if (qualifierModule == null) {
            this.qualifierModule = new QualifierModule();
        }
      // The NetComponent has no default; without it every forwarding factory would capture null,
      // so build() fails at once with IllegalStateException.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException rather than replaced by the default in
     * build().
     */
    public Builder statisticsModule(StatisticsModule statisticsModule) {
      this.statisticsModule = Preconditions.checkNotNull(statisticsModule);
      return this;
    }

        public Builder qualifierModule(QualifierModule qualifierModule) {
            this.qualifierModule = Preconditions.checkNotNull(qualifierModule);
            return this;
    }
    /**
     * Required before build(); null is rejected here with NullPointerException.
     */
    public Builder netComponent(NetComponent netComponent) {
        this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

  }
}
