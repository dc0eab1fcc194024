/*
 * Wires the network object graph for one component instance. Builder collects a download module, a
 * net module and a required ApplicationComponent. build() supplies default modules and creates the
 * component, whose constructor runs initialize() to link the providers in dependency order.
 * Context and Application come from the parent ApplicationComponent, and each getter simply calls
 * get() on its provider. Providers wrapped in ScopedProvider give one instance per
 * DaggerNetComponent, while the request-params factory and network-state listener are built anew
 * on each call.
 */
package com.privetix.framework.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.download.di.DownloadManagerFactory;
import com.privetix.framework.beans.download.di.DownloadModule;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.di.BindClientFactory;
import com.privetix.framework.beans.net.di.BindHttpAgentFactory;
import com.privetix.framework.beans.net.di.CachePreferencesFactory;
import com.privetix.framework.beans.net.di.DefaultClientFactory;
import com.privetix.framework.beans.net.di.HttpClientFactory;
import com.privetix.framework.beans.net.di.NetModule;
import com.privetix.framework.beans.net.di.SyncHttpClientFactory;
import com.privetix.framework.beans.net.di.UserAgentFactory;
import com.privetix.framework.beans.net.impl.ConnectivityMonitor;
import com.privetix.framework.beans.net.impl.ConnectivityMonitorFactory;
import com.privetix.framework.beans.net.impl.ConnectivityMonitorMembersInjector;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.beans.net.impl.PrefStore;
import com.privetix.framework.beans.net.impl.PrefStoreFactory;
import com.privetix.framework.beans.net.impl.PrefStoreMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerNetComponent implements NetComponent {
  /**
   * Each provider field below is assigned once in initialize() and not reassigned afterwards.
   */
  private Provider<DownloadManager> provideDownloadProvider;

  private Provider<String> proviceUserAgentProvider;

  private Provider<SimpleHttpClient> proviceAsyncHttpRequestClientProvider;

  private Provider<SimpleHttpClient> proviceSyncHttpRequestClientProvider;

  private Provider<HttpParamsFactory> provideRequestParamsFactoryProvider;

  private Provider<SharedPreferences> provideUserPrefsProvider;

  private MembersInjector<PrefStore> cacheImplMembersInjector;

  private Provider<PrefStore> cacheImplProvider;

  private Provider<KeyValueStore> provideCacheProvider;

  private MembersInjector<ConnectivityMonitor> netStateListenerImplMembersInjector;

  private Provider<ConnectivityMonitor> netStateListenerImplProvider;

  private Provider<RequestStateListener> provideNetStateProvider;

  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  /**
   * Private, so instances come only from Builder.build(). The assert runs only with assertions
   * enabled; otherwise a null builder fails with NullPointerException inside initialize().
   */
  private DaggerNetComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters because each create() call receives provider fields assigned above it. For
   * example, the user-agent provider must exist before the two client providers, and the
   * preferences provider before the PrefStore injector. Moving a line above its dependency would
   * pass null.
   */
  private void initialize(final Builder builder) {  
    // Wraps the parent component's context() as a Provider; a null result throws
    // NullPointerException with this message.
    this.contextProvider = new Factory<Context>(){
      // Captured once when this Factory is created, so every get() asks the same
      // ApplicationComponent.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same adapter, here for the parent's Application.
    this.applicationProvider = new Factory<Application>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Scoped, so the DownloadManager is built from the context once and then reused by this
    // component.
    this.provideDownloadProvider = ScopedProvider.create(DownloadManagerFactory.create(builder.downloadModule, contextProvider));

    // Scoped, so the user-agent string is computed once and shared by both HTTP clients below.
    this.proviceUserAgentProvider = ScopedProvider.create(UserAgentFactory.create(builder.httpRequestClientModule, contextProvider));

    // The async and sync clients come from separate scoped factories, so each is built once, but
    // they are two different objects.
    this.proviceAsyncHttpRequestClientProvider = ScopedProvider.create(HttpClientFactory.create(builder.httpRequestClientModule, contextProvider, proviceUserAgentProvider));

    this.proviceSyncHttpRequestClientProvider = ScopedProvider.create(SyncHttpClientFactory.create(builder.httpRequestClientModule, contextProvider, proviceUserAgentProvider));

    // Unscoped: every getRequestParamsFactory() call returns a new HttpParamsFactory.
    this.provideRequestParamsFactoryProvider = DefaultClientFactory.create(builder.httpRequestClientModule);

    // Scoped, so this component keeps one SharedPreferences handle for the cache.
    this.provideUserPrefsProvider = ScopedProvider.create(CachePreferencesFactory.create(builder.httpRequestClientModule, contextProvider));

    // Fields of a new PrefStore are filled from the scoped "cache" preferences.
    this.cacheImplMembersInjector = PrefStoreMembersInjector.create(provideUserPrefsProvider);

    this.cacheImplProvider = PrefStoreFactory.create(cacheImplMembersInjector);

    // Only this outer provider is scoped, so PrefStore is created once, however often getCache()
    // is called.
    this.provideCacheProvider = ScopedProvider.create(BindClientFactory.create(builder.httpRequestClientModule, cacheImplProvider));

    // Each new ConnectivityMonitor has its members injected from the parent's context.
    this.netStateListenerImplMembersInjector = ConnectivityMonitorMembersInjector.create(contextProvider);

    this.netStateListenerImplProvider = ConnectivityMonitorFactory.create(netStateListenerImplMembersInjector);

    // No ScopedProvider here, so each getNetState() call makes and injects a new
    // ConnectivityMonitor.
    this.provideNetStateProvider = BindHttpAgentFactory.create(builder.httpRequestClientModule, netStateListenerImplProvider);
  }

  @Override
  public Context context() {  
    return contextProvider.get();
  }

  @Override
  public Application application() {  
    return applicationProvider.get();
  }

  @Override
  public DownloadManager getDownload() {  
    return provideDownloadProvider.get();
  }

  @Override
  public String getUserAgent() {  
    return proviceUserAgentProvider.get();
  }

  /**
   * Returns the same client on every call because its provider is scoped.
   */
  @Override
  public SimpleHttpClient getAsyncHttpRequestClient() {  
    return proviceAsyncHttpRequestClientProvider.get();
  }

  /**
   * Returns the client from the sync provider, not the async one.
   */
  @Override
  public SimpleHttpClient getIHttpRequestClient() {  
    return proviceSyncHttpRequestClientProvider.get();
  }

  @Override
  public HttpParamsFactory getRequestParamsFactory() {  
    return provideRequestParamsFactoryProvider.get();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {  
    return provideUserPrefsProvider.get();
  }

  @Override
  public KeyValueStore getCache() {  
    return provideCacheProvider.get();
  }

  /**
   * Each call returns a newly created and injected listener.
   */
  @Override
  public RequestStateListener getNetState() {  
    return provideNetStateProvider.get();
  }

  /**
   * Collects modules before build(). Each setter rejects null immediately with
   * NullPointerException and returns this so calls can be chained.
   */
  public static final class Builder {
    private DownloadModule downloadModule;

    private NetModule httpRequestClientModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Missing modules are filled with default instances, but ApplicationComponent has no default.
     * Without it, build() throws IllegalStateException naming that interface.
     */
    public NetComponent build() {  
      if (downloadModule == null) {
        this.downloadModule = new DownloadModule();
      }
      if (httpRequestClientModule == null) {
        this.httpRequestClientModule = new NetModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetComponent(this);
    }

    public Builder httpRequestClientModule(NetModule httpRequestClientModule) {  
      this.httpRequestClientModule = Preconditions.checkNotNull(httpRequestClientModule);
      return this;
    }

    public Builder downloadModule(DownloadModule downloadModule) {  
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
