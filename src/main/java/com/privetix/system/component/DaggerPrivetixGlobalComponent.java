/*
 * Implements PrivetixGlobalComponent by wiring javax.inject providers. The builder collects a
 * NetComponent and a cookie manager module, build checks them, and the constructor runs
 * initialize, which assigns every provider in dependency order. Ten accessors forward straight to
 * the NetComponent through small factories that reject null. getCookieManager goes through a
 * chain: the async HTTP client adapted to IHttpRequestClient, a members injector for
 * PrivetixCookieManager, a factory for it, and the cookie module's provide method wrapped in a
 * ScopedProvider, so one instance is kept per component.
 */
package com.privetix.system.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.cookie.impl.PrivetixCookieManager;
import com.privetix.system.beans.cookie.impl.PrivetixCookieManager_Factory;
import com.privetix.system.beans.cookie.impl.PrivetixCookieManager_MembersInjector;
import com.privetix.system.beans.cookie.module.PrivetixCookieManagerModule;
import com.privetix.system.beans.cookie.module.PrivetixCookieManagerModule_ProvideCookieManagerFactory;
import com.privetix.system.beans.statistics.module.PrivetixStatisticsModule;
import com.privetix.system.module.PrivetixGlobalModule;
import com.privetix.system.module.PrivetixNetModule_ProvideHttpRequestClientFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPrivetixGlobalComponent implements PrivetixGlobalComponent {
  /**
   * The ten providers down to getNetStateProvider cache nothing, so each get() asks the
   * NetComponent again and returns what it returns at that moment.
   */
  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<DownloadManager> getDownloadProvider;

  private Provider<String> getUserAgentProvider;

  private Provider<SimpleHttpClient> getAsyncHttpRequestClientProvider;

  private Provider<SimpleHttpClient> getIHttpRequestClientProvider;

  private Provider<HttpParamsFactory> getRequestParamsFactoryProvider;

  private Provider<SharedPreferences> getUserSharedPreferencesProvider;

  private Provider<KeyValueStore> getCacheProvider;

  private Provider<RequestStateListener> getNetStateProvider;

  /**
   * Built from getAsyncHttpRequestClientProvider, so that field must be assigned before this one.
   */
  private Provider<IHttpRequestClient> provideHttpRequestClientProvider;

  private Provider<PrivetixCookieManager> privetixCookieManagerProvider;

  private MembersInjector<PrivetixCookieManager> privetixCookieManagerMembersInjector;

  /**
   * The only provider here wrapped in ScopedProvider, and so the only one whose result is kept and
   * reused.
   */
  private Provider<ICookieManager> provideCookieManagerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * NetComponent. The assert only runs when the JVM has assertions enabled.
   */
  private DaggerPrivetixGlobalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because later providers take earlier fields as arguments. A field read before
   * its assignment would still be null and would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // Reads builder.netComponent once, when initialize runs, and keeps it in a final field.
          // The same pattern repeats in every factory below.
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public Context get() {
            // checkNotNull throws NullPointerException with this message when the NetComponent
            // returns null, so context() never hands out null. The same guard appears in each
            // factory below.
            Context rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.context(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    // contextProvider is also handed to the cookie manager's members injector, not only to
    // context().
    this.applicationProvider =
        new Factory<Application>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public Application get() {
            Application rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    this.getDownloadProvider =
        new Factory<DownloadManager>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public DownloadManager get() {
            DownloadManager rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.getDownload(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    this.getUserAgentProvider =
        new Factory<String>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public String get() {
            String rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.getUserAgent(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    // This client is the one the cookie manager receives, through provideHttpRequestClientProvider
    // further down.
    this.getAsyncHttpRequestClientProvider =
        new Factory<SimpleHttpClient>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public SimpleHttpClient get() {
            SimpleHttpClient rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.getAsyncHttpRequestClient(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    // A separate NetComponent call from the async one above, although both are typed
    // SimpleHttpClient. This one is not fed to the cookie manager.
    this.getIHttpRequestClientProvider =
        new Factory<SimpleHttpClient>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public SimpleHttpClient get() {
            SimpleHttpClient rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.getIHttpRequestClient(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    this.getRequestParamsFactoryProvider =
        new Factory<HttpParamsFactory>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public HttpParamsFactory get() {
            HttpParamsFactory rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.getRequestParamsFactory(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    this.getUserSharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public SharedPreferences get() {
            SharedPreferences rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.getUserSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    this.getCacheProvider =
        new Factory<KeyValueStore>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public KeyValueStore get() {
            KeyValueStore rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.getCache(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    this.getNetStateProvider =
        new Factory<RequestStateListener>() {
          private final NetComponent netComponent = builder.netComponent;

          @Override
          public RequestStateListener get() {
            RequestStateListener rtSharedInstance =
                Preconditions.checkNotNull(
                    netComponent.getNetState(),
                    "Cannot return null from a non-@Nullable component method");
            return rtSharedInstance;
          }
        };

    // The cookie manager holds the async client as IHttpRequestClient (PrivetixNetModule).
    this.provideHttpRequestClientProvider =
        PrivetixNetModule_ProvideHttpRequestClientFactory.create(getAsyncHttpRequestClientProvider);

    // The injector fills PrivetixCookieManager with the context and the async HTTP client. Both
    // providers must already be assigned above this line.
    this.privetixCookieManagerMembersInjector =
        PrivetixCookieManager_MembersInjector.create(
            contextProvider, provideHttpRequestClientProvider);

    // Supplies PrivetixCookieManager objects to the module's provide method below. It is not
    // scoped itself, so reuse comes only from the wrapper in the next assignment.
    this.privetixCookieManagerProvider = PrivetixCookieManager_Factory.create(privetixCookieManagerMembersInjector);

    // ScopedProvider keeps the first ICookieManager it gets from the module factory and returns it
    // on every later call. All callers of getCookieManager on this component therefore share one
    // cookie manager, while a component rebuilt by ComponentManager.register gets its own.
    this.provideCookieManagerProvider =
        ScopedProvider.create(
            PrivetixCookieManagerModule_ProvideCookieManagerFactory.create(
                builder.privetixCookieManagerModule, privetixCookieManagerProvider));
  }

  /**
   * Each accessor calls get() on its provider at call time, which for the NetComponent values
   * means a fresh call into the NetComponent every time.
   */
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
    return getDownloadProvider.get();
  }

  @Override
  public String getUserAgent() {
    return getUserAgentProvider.get();
  }

  @Override
  public SimpleHttpClient getAsyncHttpRequestClient() {
    return getAsyncHttpRequestClientProvider.get();
  }

  @Override
  public SimpleHttpClient getIHttpRequestClient() {
    return getIHttpRequestClientProvider.get();
  }

  @Override
  public HttpParamsFactory getRequestParamsFactory() {
    return getRequestParamsFactoryProvider.get();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {
    return getUserSharedPreferencesProvider.get();
  }

  @Override
  public KeyValueStore getCache() {
    return getCacheProvider.get();
  }

  @Override
  public RequestStateListener getNetState() {
    return getNetStateProvider.get();
  }

  /**
   * The one accessor not backed by NetComponent. Its first call triggers creation and injection of
   * the cookie manager.
   */
  @Override
  public ICookieManager getCookieManager() {
    return provideCookieManagerProvider.get();
  }

  /**
   * Collects the component's inputs. Only netComponent is required, and the setters return this
   * for chaining.
   */
  public static final class Builder {
    private PrivetixCookieManagerModule privetixCookieManagerModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing cookie module is replaced with a default instance, while a missing NetComponent
     * throws IllegalStateException. For example, builder().build() with nothing set throws, but
     * builder().netComponent(n).build() succeeds with a new PrivetixCookieManagerModule.
     */
    public PrivetixGlobalComponent build() {
      if (privetixCookieManagerModule == null) {
        this.privetixCookieManagerModule = new PrivetixCookieManagerModule();
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivetixGlobalComponent(this);
    }

    /**
     * Like the statistics setter below, it only null-checks the argument and never stores it, so
     * passing a module here changes nothing in the built component.
     */
    @Deprecated
    public Builder privetixGlobalModule(PrivetixGlobalModule privetixGlobalModule) {
      Preconditions.checkNotNull(privetixGlobalModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder privetixStatisticsModule(PrivetixStatisticsModule privetixStatisticsModule) {
      Preconditions.checkNotNull(privetixStatisticsModule);
      return this;
    }

    /**
     * A null module fails here with NullPointerException instead of falling back to the default in
     * build.
     */
    public Builder privetixCookieManagerModule(PrivetixCookieManagerModule privetixCookieManagerModule) {
      this.privetixCookieManagerModule = Preconditions.checkNotNull(privetixCookieManagerModule);
      return this;
    }

    /**
     * Required before build. A null argument throws NullPointerException here rather than the
     * IllegalStateException from build.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
