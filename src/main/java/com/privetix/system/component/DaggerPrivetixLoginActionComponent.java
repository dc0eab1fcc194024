/*
 * Assembles the objects the login flow needs. A Builder collects four modules and a required
 * PrivetixGlobalComponent, build() fills in default modules, and initialize wires every Provider
 * field once. Bridge providers pass context, network, storage and cookie requests through to the
 * global component. The share helper, the loginers and the login action are built from module
 * factories that take those bridges as inputs. Accessor methods only call get() on the matching
 * provider, so objects are made when a caller asks for them, not during build(). The scoped
 * account is the only cached state, and it lasts as long as this component instance.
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
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.system.api.ILogin;
import com.privetix.system.api.impl.PrivetixLoginAction;
import com.privetix.system.api.impl.PrivetixLoginAction_Factory;
import com.privetix.system.api.impl.PrivetixLoginAction_MembersInjector;
import com.privetix.system.api.module.PrivetixLoginActionModule;
import com.privetix.system.api.module.PrivetixLoginActionModule_ProvideGoplayAccountFactory;
import com.privetix.system.beans.account.IPrivetixAccount;
import com.privetix.system.beans.account.module.PrivetixAccountModule;
import com.privetix.system.beans.account.module.PrivetixAccountModule_ProvideGoplayAccountFactory;
import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.appshare.impl.PrivetixShare;
import com.privetix.system.beans.appshare.impl.PrivetixShare_Factory;
import com.privetix.system.beans.appshare.impl.PrivetixShare_MembersInjector;
import com.privetix.system.beans.appshare.module.PrivetixShareModule;
import com.privetix.system.beans.appshare.module.PrivetixShareModule_ProvideAipaishareFactory;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.beans.loginer.impl.PrivetixLoginer;
import com.privetix.system.beans.loginer.impl.PrivetixLoginerByAndroidId;
import com.privetix.system.beans.loginer.impl.PrivetixLoginerByAndroidId_Factory;
import com.privetix.system.beans.loginer.impl.PrivetixLoginerByAndroidId_MembersInjector;
import com.privetix.system.beans.loginer.impl.PrivetixLoginer_Factory;
import com.privetix.system.beans.loginer.impl.PrivetixLoginer_MembersInjector;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByFacebook;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByFacebook_Factory;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByFacebook_MembersInjector;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByToken;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByToken_Factory;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByToken_MembersInjector;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByTwitter;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByTwitter_Factory;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByTwitter_MembersInjector;
import com.privetix.system.beans.loginer.impl.TestLoginerByGoogle;
import com.privetix.system.beans.loginer.impl.TestLoginerByGoogle_Factory;
import com.privetix.system.beans.loginer.impl.TestLoginerByGoogle_MembersInjector;
import com.privetix.system.beans.loginer.module.PrivetixLoginerModule;
import com.privetix.system.beans.loginer.module.PrivetixLoginerModule_ProvideILoginer3rdFactory;
import com.privetix.system.beans.loginer.module.PrivetixLoginerModule_ProvideILoginer3rd_FacebookFactory;
import com.privetix.system.beans.loginer.module.PrivetixLoginerModule_ProvideILoginer3rd_GoogleFactory;
import com.privetix.system.beans.loginer.module.PrivetixLoginerModule_ProvideILoginer3rd_TwitterFactory;
import com.privetix.system.beans.loginer.module.PrivetixLoginerModule_ProvideILoginerAidFactory;
import com.privetix.system.beans.loginer.module.PrivetixLoginerModule_ProvideILoginerFactory;
import com.privetix.system.module.PrivetixNetModule_ProvideHttpRequestClientFactory;
import com.privetix.system.module.PrivetixNetModule_ProvideRequestParamsFactoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger component that supplies the login action, account and share objects from the four
 * modules. The network, storage and context objects are forwarded from PrivetixGlobalComponent, which
 * must be supplied.
 */
public final class DaggerPrivetixLoginActionComponent
    implements PrivetixLoginActionComponent {
  /**
   * Besides its accessor, this bridge is the Context given to the share helper, every loginer and
   * the login action. A null context from the global component therefore fails any of those builds
   * with NullPointerException.
   */
  private Provider<Context> contextProvider;
  private Provider<Application> applicationProvider;
  private Provider<DownloadManager> getDownloadProvider;
  private Provider<String> getUserAgentProvider;
  /**
   * This field and the next have the same Provider<SimpleHttpClient> type. Only this one feeds
   * provideHttpRequestClientProvider, so swapping them still compiles but gives the loginers the
   * other client.
   */
  private Provider<SimpleHttpClient> getAsyncHttpRequestClientProvider;
  private Provider<SimpleHttpClient> getIHttpRequestClientProvider;
  /**
   * The HttpParamsFactory forwarded here is separate from the RequestParamsFactory the loginers
   * receive, which the net module's factory supplies with no inputs.
   */
  private Provider<HttpParamsFactory> getRequestParamsFactoryProvider;
  private Provider<SharedPreferences> getUserSharedPreferencesProvider;
  private Provider<KeyValueStore> getCacheProvider;
  private Provider<RequestStateListener> getNetStateProvider;
  private Provider<ICookieManager> getCookieManagerProvider;
  /**
   * Passed to three injectors: PrivetixLoginer, PrivetixLoginerByAndroidId and
   * GoplayLoginerByToken. The Facebook, Twitter and Google loginers never receive an HTTP client.
   */
  private Provider<IHttpRequestClient> provideHttpRequestClientProvider;
  private Provider<RequestParamsFactory> provideRequestParamsFactoryProvider;
  private Provider<IPrivetixAccount> provideGoplayAccountProvider;
  /**
   * Each binding from here down follows the same three-step chain. A MembersInjector fills the
   * concrete class's injected members, a factory creates the class and runs that injector, and a
   * module method exposes it as the interface type that consumers ask for.
   */
  private MembersInjector<PrivetixShare> privetixShareMembersInjector;
  private Provider<PrivetixShare> privetixShareProvider;
  private Provider<IAppshare> provideAipaishareProvider;
  private MembersInjector<PrivetixLoginer> privetixLoginerMembersInjector;
  private Provider<PrivetixLoginer> privetixLoginerProvider;
  private Provider<ILoginer> provideILoginerProvider;
  private MembersInjector<PrivetixLoginerByAndroidId> privetixLoginerByAndroidIdMembersInjector;
  private Provider<PrivetixLoginerByAndroidId> privetixLoginerByAndroidIdProvider;
  private Provider<ILoginerByAndroidId> provideILoginerAidProvider;
  private MembersInjector<GoplayLoginerByFacebook> goplayLoginerByFacebookMembersInjector;
  private Provider<GoplayLoginerByFacebook> goplayLoginerByFacebookProvider;
  private Provider<ILoginerBy3rd> provideILoginer3rd_FacebookProvider;
  private MembersInjector<GoplayLoginerByTwitter> goplayLoginerByTwitterMembersInjector;
  private Provider<GoplayLoginerByTwitter> goplayLoginerByTwitterProvider;
  private Provider<ILoginerBy3rd> provideILoginer3rd_TwitterProvider;
  private MembersInjector<TestLoginerByGoogle> testLoginerByGoogleMembersInjector;
  private Provider<TestLoginerByGoogle> testLoginerByGoogleProvider;
  private Provider<ILoginerBy3rd> provideILoginer3rd_GoogleProvider;
  private MembersInjector<GoplayLoginerByToken> goplayLoginerByTokenMembersInjector;
  private Provider<GoplayLoginerByToken> goplayLoginerByTokenProvider;
  /**
   * Despite the 3rd in its name, this binds ILoginerByToken, backed by GoplayLoginerByToken.
   */
  private Provider<ILoginerByToken> provideILoginer3rdProvider;
  private MembersInjector<PrivetixLoginAction> privetixLoginActionMembersInjector;
  private Provider<PrivetixLoginAction> privetixLoginActionProvider;
  /**
   * The ILogin binding, read by getGoplayAccount.
   */
  private Provider<ILogin> provideGoplayLoginActionProvider;

  /**
   * Private, so callers must go through Builder.build(), which has already put in default modules
   * and rejected a missing global component. The assert is checked only when Java assertions are
   * enabled.
   */
  private DaggerPrivetixLoginActionComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each Builder starts empty. Components built from separate Builders share nothing, including
   * the cached account.
   */
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * The order of assignments matters because each create call reads provider fields set above it.
   * Moving a line above a provider it takes would hand that factory a field that is still null. No
   * bound object is created here; creation waits until an accessor calls get().
   */
  private void initialize(final Builder builder) {  
    // Each bridge factory copies builder.privetixGlobalComponent when initialize runs. It then asks
    // the global component again on every get() and keeps nothing. A null result throws
    // NullPointerException with the message below, not a null return.
    this.contextProvider = new Factory<Context>(){
      // Because the field is captured here, calling privetixGlobalComponent(...) again on the same
      // Builder after build() does not change this component.
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public Context get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.applicationProvider = new Factory<Application>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getDownloadProvider = new Factory<DownloadManager>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public DownloadManager get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserAgentProvider = new Factory<String>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public String get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getUserAgent(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A null async client from the global component fails when one of the three HTTP loginers is
    // injected, and not only through getAsyncHttpRequestClient.
    this.getAsyncHttpRequestClientProvider = new Factory<SimpleHttpClient>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public SimpleHttpClient get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unlike the async bridge above, no binding below takes this provider as input. It reaches
    // callers through getIHttpRequestClient.
    this.getIHttpRequestClientProvider = new Factory<SimpleHttpClient>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public SimpleHttpClient get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getIHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getRequestParamsFactoryProvider = new Factory<HttpParamsFactory>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public HttpParamsFactory get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserSharedPreferencesProvider = new Factory<SharedPreferences>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public SharedPreferences get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getCacheProvider = new Factory<KeyValueStore>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public KeyValueStore get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getNetStateProvider = new Factory<RequestStateListener>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public RequestStateListener get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Passed to the login action injector as its last dependency, so a null cookie manager makes
    // every getGoplayAccount call throw.
    this.getCookieManagerProvider = new Factory<ICookieManager>(){
      private final PrivetixGlobalComponent privetixGlobalComponent = builder.privetixGlobalComponent;

      @Override
      public ICookieManager get() {  
        return Preconditions.checkNotNull(
        privetixGlobalComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Only the account binding is cached. ScopedProvider builds the module's account once per
    // component instance, so getPrivetixAccount and the login action's injected account are the same
    // object. Every other provider here is unscoped and yields a fresh instance on each get().
    this.provideGoplayAccountProvider = ScopedProvider.create(PrivetixAccountModule_ProvideGoplayAccountFactory.create(builder.privetixAccountModule));
    // The share helper's only injected input is the context.
    this.privetixShareMembersInjector = PrivetixShare_MembersInjector.create(contextProvider);
    this.privetixShareProvider = PrivetixShare_Factory.create(privetixShareMembersInjector);
    // Uses the module instance held by the Builder, so a PrivetixShareModule passed in before
    // build() decides how PrivetixShare becomes IAppshare.
    this.provideAipaishareProvider = PrivetixShareModule_ProvideAipaishareFactory.create(builder.privetixShareModule, privetixShareProvider);
    // The loginers hold the async client as IHttpRequestClient and build params with
    // RequestParamsFactory (PrivetixNetModule).
    this.provideHttpRequestClientProvider = PrivetixNetModule_ProvideHttpRequestClientFactory.create(getAsyncHttpRequestClientProvider);
    // Has no inputs. On each get() it asks the net module's provider method for a
    // RequestParamsFactory.
    this.provideRequestParamsFactoryProvider = PrivetixNetModule_ProvideRequestParamsFactoryFactory.create();
    // The plain, Android-id and token loginers take the same three inputs in the same order:
    // client, params factory, context.
    this.privetixLoginerMembersInjector = PrivetixLoginer_MembersInjector.create(provideHttpRequestClientProvider, provideRequestParamsFactoryProvider, contextProvider);
    this.privetixLoginerProvider = PrivetixLoginer_Factory.create(privetixLoginerMembersInjector);
    // All five loginer bindings use the one PrivetixLoginerModule from the Builder, so a custom
    // module passed in replaces all of them at once.
    this.provideILoginerProvider = PrivetixLoginerModule_ProvideILoginerFactory.create(builder.privetixLoginerModule, privetixLoginerProvider);
    this.privetixLoginerByAndroidIdMembersInjector = PrivetixLoginerByAndroidId_MembersInjector.create(provideHttpRequestClientProvider, provideRequestParamsFactoryProvider, contextProvider);
    this.privetixLoginerByAndroidIdProvider = PrivetixLoginerByAndroidId_Factory.create(privetixLoginerByAndroidIdMembersInjector);
    this.provideILoginerAidProvider = PrivetixLoginerModule_ProvideILoginerAidFactory.create(builder.privetixLoginerModule, privetixLoginerByAndroidIdProvider);
    // The Facebook, Twitter and Google loginers receive only the context.
    this.goplayLoginerByFacebookMembersInjector = GoplayLoginerByFacebook_MembersInjector.create(contextProvider);
    this.goplayLoginerByFacebookProvider = GoplayLoginerByFacebook_Factory.create(goplayLoginerByFacebookMembersInjector);
    this.provideILoginer3rd_FacebookProvider = PrivetixLoginerModule_ProvideILoginer3rd_FacebookFactory.create(builder.privetixLoginerModule, goplayLoginerByFacebookProvider);
    this.goplayLoginerByTwitterMembersInjector = GoplayLoginerByTwitter_MembersInjector.create(contextProvider);
    this.goplayLoginerByTwitterProvider = GoplayLoginerByTwitter_Factory.create(goplayLoginerByTwitterMembersInjector);
    this.provideILoginer3rd_TwitterProvider = PrivetixLoginerModule_ProvideILoginer3rd_TwitterFactory.create(builder.privetixLoginerModule, goplayLoginerByTwitterProvider);
    this.testLoginerByGoogleMembersInjector = TestLoginerByGoogle_MembersInjector.create(contextProvider);
    this.testLoginerByGoogleProvider = TestLoginerByGoogle_Factory.create(testLoginerByGoogleMembersInjector);
    this.provideILoginer3rd_GoogleProvider = PrivetixLoginerModule_ProvideILoginer3rd_GoogleFactory.create(builder.privetixLoginerModule, testLoginerByGoogleProvider);
    this.goplayLoginerByTokenMembersInjector = GoplayLoginerByToken_MembersInjector.create(provideHttpRequestClientProvider, provideRequestParamsFactoryProvider, contextProvider);
    this.goplayLoginerByTokenProvider = GoplayLoginerByToken_Factory.create(goplayLoginerByTokenMembersInjector);
    this.provideILoginer3rdProvider = PrivetixLoginerModule_ProvideILoginer3rdFactory.create(builder.privetixLoginerModule, goplayLoginerByTokenProvider);
    // Arguments must follow the parameter order of PrivetixLoginAction_MembersInjector.create. The
    // Facebook, Twitter and Google providers share the type ILoginerBy3rd, so swapping two of them
    // still compiles but hands the login action the wrong loginer.
    this.privetixLoginActionMembersInjector = PrivetixLoginAction_MembersInjector.create(provideGoplayAccountProvider, provideAipaishareProvider, contextProvider, provideILoginerProvider, provideILoginerAidProvider, provideILoginer3rd_FacebookProvider, provideILoginer3rd_TwitterProvider, provideILoginer3rd_GoogleProvider, provideILoginer3rdProvider, getCookieManagerProvider);
    // Creates a PrivetixLoginAction and runs the ten-provider injector on it before returning it.
    // Each dependency is fetched from its provider at that moment.
    this.privetixLoginActionProvider = PrivetixLoginAction_Factory.create(privetixLoginActionMembersInjector);
    // The factory name says account, but this binds ILogin from PrivetixLoginAction through
    // PrivetixLoginActionModule.
    this.provideGoplayLoginActionProvider = PrivetixLoginActionModule_ProvideGoplayAccountFactory.create(builder.privetixLoginActionModule, privetixLoginActionProvider);
  }

  /**
   * This accessor and the ten after it forward to bridge providers. Each returns whatever the
   * global component returns at call time, not a value fixed when the component was built.
   */
  public Context context() {  
    return contextProvider.get();
  }

  public Application application() {  
    return applicationProvider.get();
  }

  public DownloadManager getDownload() {  
    return getDownloadProvider.get();
  }

  public String getUserAgent() {  
    return getUserAgentProvider.get();
  }

  public SimpleHttpClient getAsyncHttpRequestClient() {  
    return getAsyncHttpRequestClientProvider.get();
  }

  public SimpleHttpClient getIHttpRequestClient() {  
    return getIHttpRequestClientProvider.get();
  }

  public HttpParamsFactory getRequestParamsFactory() {  
    return getRequestParamsFactoryProvider.get();
  }

  public SharedPreferences getUserSharedPreferences() {  
    return getUserSharedPreferencesProvider.get();
  }

  public KeyValueStore getCache() {  
    return getCacheProvider.get();
  }

  public RequestStateListener getNetState() {  
    return getNetStateProvider.get();
  }

  public ICookieManager getCookieManager() {  
    return getCookieManagerProvider.get();
  }

  /**
   * Despite the name, this returns the ILogin action. Because the chain is unscoped, each call
   * builds a new PrivetixLoginAction, injects its members and gives it new loginer and share
   * instances. Only the account is shared across calls.
   */
  public ILogin getGoplayAccount() {  
    return provideGoplayLoginActionProvider.get();
  }

  /**
   * The first call runs PrivetixAccountModule's provider method. Every later call on this
   * component, and every login action it builds, gets that same object. A second component built
   * from the same Builder holds its own account.
   */
  public IPrivetixAccount getPrivetixAccount() {  
    return provideGoplayAccountProvider.get();
  }

  /**
   * Not cached: each call builds and injects a new PrivetixShare and returns it through the share
   * module, separate from the share inside any login action.
   */
  public IAppshare getAipaishare() {  
    return provideAipaishareProvider.get();
  }

  /**
   * Holds module instances and the global component until build(). Every setter rejects null with
   * NullPointerException, so leaving a module unset is the only way to get its default.
   */
  public static final class Builder {
    private PrivetixLoginActionModule privetixLoginActionModule;
    private PrivetixAccountModule privetixAccountModule;
    private PrivetixLoginerModule privetixLoginerModule;
    private PrivetixShareModule privetixShareModule;
    private PrivetixGlobalComponent privetixGlobalComponent;
  
    private Builder() {  
    }
  
    /**
     * Example: builder().build() throws IllegalStateException naming PrivetixGlobalComponent's
     * canonical name, while builder().privetixGlobalComponent(g).build() succeeds with four
     * default modules. build() may be called again, and each call returns a new component that
     * shares the same module objects.
     */
    public PrivetixLoginActionComponent build() {  
      if (privetixAccountModule == null) {
        this.privetixAccountModule = new PrivetixAccountModule();
      }
      if (privetixShareModule == null) {
        this.privetixShareModule = new PrivetixShareModule();
      }
      if (privetixLoginerModule == null) {
        this.privetixLoginerModule = new PrivetixLoginerModule();
      }
      if (privetixLoginActionModule == null) {
        this.privetixLoginActionModule = new PrivetixLoginActionModule();
      }
      // The defaults above are written into the Builder before this check, so a failed build()
      // still leaves the Builder holding them.
      if (privetixGlobalComponent == null) {
        throw new IllegalStateException(PrivetixGlobalComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivetixLoginActionComponent(this);
    }
  
    /**
     * Each module setter returns this for chaining; calling one twice keeps the last module.
     */
    public Builder privetixLoginActionModule(PrivetixLoginActionModule privetixLoginActionModule) {  
      this.privetixLoginActionModule = Preconditions.checkNotNull(privetixLoginActionModule);
      return this;
    }
  
    public Builder privetixAccountModule(PrivetixAccountModule privetixAccountModule) {  
      this.privetixAccountModule = Preconditions.checkNotNull(privetixAccountModule);
      return this;
    }
  
    public Builder privetixLoginerModule(PrivetixLoginerModule privetixLoginerModule) {  
      this.privetixLoginerModule = Preconditions.checkNotNull(privetixLoginerModule);
      return this;
    }
  
    public Builder privetixShareModule(PrivetixShareModule privetixShareModule) {  
      this.privetixShareModule = Preconditions.checkNotNull(privetixShareModule);
      return this;
    }
  
    /**
     * Required. A null argument throws NullPointerException here, before build() can raise its
     * IllegalStateException.
     */
    public Builder privetixGlobalComponent(PrivetixGlobalComponent privetixGlobalComponent) {  
      this.privetixGlobalComponent = Preconditions.checkNotNull(privetixGlobalComponent);
      return this;
    }
  }
}
