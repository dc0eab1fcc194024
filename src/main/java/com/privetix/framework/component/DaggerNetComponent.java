package com.privetix.framework.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.IDownload;
import com.privetix.framework.beans.download.module.DownloadModule;
import com.privetix.framework.beans.download.module.DownloadModule_ProvideDownloadFactory;
import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.INetStateListener;
import com.privetix.framework.beans.net.impl.CacheImpl;
import com.privetix.framework.beans.net.impl.CacheImpl_Factory;
import com.privetix.framework.beans.net.impl.CacheImpl_MembersInjector;
import com.privetix.framework.beans.net.impl.NetStateListenerImpl;
import com.privetix.framework.beans.net.impl.NetStateListenerImpl_Factory;
import com.privetix.framework.beans.net.impl.NetStateListenerImpl_MembersInjector;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.beans.net.module.HttpRequestClientModule;
import com.privetix.framework.beans.net.module.HttpRequestClientModule_ProviceAsyncHttpRequestClientFactory;
import com.privetix.framework.beans.net.module.HttpRequestClientModule_ProviceSyncHttpRequestClientFactory;
import com.privetix.framework.beans.net.module.HttpRequestClientModule_ProviceUserAgentFactory;
import com.privetix.framework.beans.net.module.HttpRequestClientModule_ProvideCacheFactory;
import com.privetix.framework.beans.net.module.HttpRequestClientModule_ProvideNetStateFactory;
import com.privetix.framework.beans.net.module.HttpRequestClientModule_ProvideRequestParamsFactoryFactory;
import com.privetix.framework.beans.net.module.HttpRequestClientModule_ProvideUserPrefsFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerNetComponent implements NetComponent {
  private Provider<IDownload> provideDownloadProvider;

  private Provider<String> proviceUserAgentProvider;

  private Provider<IHttpRequestClient> proviceAsyncHttpRequestClientProvider;

  private Provider<IHttpRequestClient> proviceSyncHttpRequestClientProvider;

  private Provider<RequestParamsFactory> provideRequestParamsFactoryProvider;

  private Provider<SharedPreferences> provideUserPrefsProvider;

  private MembersInjector<CacheImpl> cacheImplMembersInjector;

  private Provider<CacheImpl> cacheImplProvider;

  private Provider<ICache> provideCacheProvider;

  private MembersInjector<NetStateListenerImpl> netStateListenerImplMembersInjector;

  private Provider<NetStateListenerImpl> netStateListenerImplProvider;

  private Provider<INetStateListener> provideNetStateProvider;

  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private DaggerNetComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before any provider that captures it. Context comes
   * first, user agent before both clients, and preferences before the cache injector.
   */
  private void initialize(final Builder builder) {  
    // Captures the ApplicationComponent once and delegates on every call, so this component
    // returns whatever the parent returns. A null from the parent throws NullPointerException.
    this.contextProvider = new Factory<Context>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.applicationProvider = new Factory<Application>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // ScopedProvider keeps the first instance for the life of this component, which gives NetScope
    // its once-per-component behaviour.
    this.provideDownloadProvider = ScopedProvider.create(DownloadModule_ProvideDownloadFactory.create(builder.downloadModule, contextProvider));

    // Scoped, so the version lookup runs once and both clients share the same string.
    this.proviceUserAgentProvider = ScopedProvider.create(HttpRequestClientModule_ProviceUserAgentFactory.create(builder.httpRequestClientModule, contextProvider));

    // The async and sync clients are two separate scoped instances, even though both are built the
    // same way.
    this.proviceAsyncHttpRequestClientProvider = ScopedProvider.create(HttpRequestClientModule_ProviceAsyncHttpRequestClientFactory.create(builder.httpRequestClientModule, contextProvider, proviceUserAgentProvider));

    this.proviceSyncHttpRequestClientProvider = ScopedProvider.create(HttpRequestClientModule_ProviceSyncHttpRequestClientFactory.create(builder.httpRequestClientModule, contextProvider, proviceUserAgentProvider));

    // Unscoped, so each getRequestParamsFactory() call returns a new factory.
    this.provideRequestParamsFactoryProvider = HttpRequestClientModule_ProvideRequestParamsFactoryFactory.create(builder.httpRequestClientModule);

    this.provideUserPrefsProvider = ScopedProvider.create(HttpRequestClientModule_ProvideUserPrefsFactory.create(builder.httpRequestClientModule, contextProvider));

    // Fields of a new CacheImpl are filled from the scoped "cache" preferences.
    this.cacheImplMembersInjector = CacheImpl_MembersInjector.create(provideUserPrefsProvider);

    this.cacheImplProvider = CacheImpl_Factory.create(cacheImplMembersInjector);

    // Only this outer provider is scoped, so CacheImpl is created once, however often getCache()
    // is called.
    this.provideCacheProvider = ScopedProvider.create(HttpRequestClientModule_ProvideCacheFactory.create(builder.httpRequestClientModule, cacheImplProvider));

    // The listener receives the application context through member injection.
    this.netStateListenerImplMembersInjector = NetStateListenerImpl_MembersInjector.create(contextProvider);

    this.netStateListenerImplProvider = NetStateListenerImpl_Factory.create(netStateListenerImplMembersInjector);

    // No ScopedProvider here, so each getNetState() call makes and injects a new
    // NetStateListenerImpl.
    this.provideNetStateProvider = HttpRequestClientModule_ProvideNetStateFactory.create(builder.httpRequestClientModule, netStateListenerImplProvider);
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
  public IDownload getDownload() {  
    return provideDownloadProvider.get();
  }

  @Override
  public String getUserAgent() {  
    return proviceUserAgentProvider.get();
  }

  @Override
  public IHttpRequestClient getAsyncHttpRequestClient() {  
    return proviceAsyncHttpRequestClientProvider.get();
  }

  @Override
  public IHttpRequestClient getIHttpRequestClient() {  
    return proviceSyncHttpRequestClientProvider.get();
  }

  @Override
  public RequestParamsFactory getRequestParamsFactory() {  
    return provideRequestParamsFactoryProvider.get();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {  
    return provideUserPrefsProvider.get();
  }

  @Override
  public ICache getCache() {  
    return provideCacheProvider.get();
  }

  @Override
  public INetStateListener getNetState() {  
    return provideNetStateProvider.get();
  }

  public static final class Builder {
    private DownloadModule downloadModule;

    private HttpRequestClientModule httpRequestClientModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Both modules fall back to default instances when not set, but the parent
     * ApplicationComponent is required and has no default.
     */
    public NetComponent build() {  
      if (downloadModule == null) {
        this.downloadModule = new DownloadModule();
      }
      if (httpRequestClientModule == null) {
        this.httpRequestClientModule = new HttpRequestClientModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetComponent(this);
    }

    public Builder httpRequestClientModule(HttpRequestClientModule httpRequestClientModule) {  
      this.httpRequestClientModule = Preconditions.checkNotNull(httpRequestClientModule);
      return this;
    }

    public Builder downloadModule(DownloadModule downloadModule) {  
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      // Null is rejected at set time, so build() sees null only if this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
