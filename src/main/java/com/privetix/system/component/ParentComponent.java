/*
 * Assembles the application-wide object graph. A Builder collects four optional modules and one
 * required SystemComponent, and build() hands them to a private constructor that wires every
 * provider once in initialize(). Values that SystemComponent already offers are bridged in through
 * small factories that read builder.systemComponent. Login, storage and sharing objects come from
 * create(...) chains in which each provider wraps the ones before it. The public getters just call
 * get() on the matching provider, so objects are resolved when asked for, and LoginManager3 at the
 * end of the login chain feeds the ShareLauncher binding.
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
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.dialog.ActivityDialog;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.beans.dialog.di.ActivityDialogFactory;
import com.privetix.system.beans.dialog.di.ActivityMessageDialogFactory;
import com.privetix.system.beans.dialog.di.LoginProviderModule;
import com.privetix.system.beans.dialog.di.MessageDialogFactory;
import com.privetix.system.beans.dialog.di.PlainTextDialogFactory;
import com.privetix.system.beans.dialog.di.TextDialogFactory;
import com.privetix.system.beans.dialog.di.TextDialogProviderFactory;
import com.privetix.system.beans.login.AccountLoginTask;
import com.privetix.system.beans.login.AccountLoginTaskFactory;
import com.privetix.system.beans.login.AccountLoginTaskInjector;
import com.privetix.system.beans.login.BaseLoginInjector;
import com.privetix.system.beans.login.FacebookLogin2;
import com.privetix.system.beans.login.FacebookLoginFactory2;
import com.privetix.system.beans.login.FacebookLoginInjector2;
import com.privetix.system.beans.login.GoogleLogin3;
import com.privetix.system.beans.login.GoogleLoginFactory3;
import com.privetix.system.beans.login.GoogleLoginInjector3;
import com.privetix.system.beans.login.SignedLogin;
import com.privetix.system.beans.login.SignedLoginFactory;
import com.privetix.system.beans.login.SignedLoginInjector;
import com.privetix.system.beans.login.TwitterLoginBean2;
import com.privetix.system.beans.login.TwitterLoginFactory2;
import com.privetix.system.beans.login.UserInfoLoader;
import com.privetix.system.beans.login.UserInfoLoaderFactory;
import com.privetix.system.beans.login.UserInfoLoaderInjector;
import com.privetix.system.beans.storage.file.PrivetixStorage;
import com.privetix.system.beans.storage.file.PrivetixStorageFactory;
import com.privetix.system.beans.storage.file.PrivetixStorageMembersInjector;
import com.privetix.system.beans.storage.module.PrivetixBeanModule;
import com.privetix.system.beans.storage.module.PrivetixBeanModuleFactory;
import com.privetix.system.shareLogin.LoginManager3;
import com.privetix.system.shareLogin.LoginManagerFactory3;
import com.privetix.system.shareLogin.SessionInjector;
import com.privetix.system.beans.sharing.ShareInfo;
import com.privetix.system.beans.sharing.di.ShareInfoFactory;
import com.privetix.system.beans.sharing.di.ShareInfoModule;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.api.ShareLauncher;
import com.privetix.system.modules.AggregateModule;
import com.privetix.system.modules.AggregateModuleFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements AppComponent by passing each interface method to one provider field; instances come
 * only from builder().build().
 */
public final class ParentComponent implements AppComponent {
    private MembersInjector<PrivetixStorage> fileStorageMembersInjector;
    private Provider<String> userAgentProvider;
    private Provider<TwitterLoginBean2> twitterLoginBeanProvider;
    private Provider<Context> contextProvider;
    private MembersInjector<TwitterLoginBean2> twitterLoginBeanMembersInjector;
    private MembersInjector<AccountLoginTask> accountLoginImplMembersInjector;
    /**
     * Fully qualified because the imported KeyValueStore is a different type from the net package;
     * this one is from the storage package and backs getStorage().
     */
    private Provider<com.privetix.system.beans.storage.KeyValueStore> storageProvider;
    private MembersInjector<FacebookLogin2> facebookLoginBeanMembersInjector;
    private Provider<Application> applicationProvider;
    /**
     * Facebook, Twitter and Google dialogs share the ActivityDialog type and are passed to
     * SessionInjector.create by position, so swapping those arguments would swap the dialogs
     * without a compile error.
     */
    private Provider<ActivityDialog> facebookThirdLoginProvider;
    private Provider<DownloadManager> downloadManagerProvider;
    private Provider<ActivityDialog> twitterThirdLoginProvider;
    private Provider<SimpleHttpClient> asyncHttpRequestClientProvider;
    private Provider<GoogleLogin3> googleLogin3Provider;
    private Provider<SimpleHttpClient> httpRequestClientProvider;
    private MembersInjector<UserInfoLoader> userInfoFetcherImplMembersInjector;
    private Provider<HttpParamsFactory> requestParamsFactoryProvider;
    private Provider<ActivityDialog> googleThirdLoginProvider;
    private Provider<SharedPreferences> userSharedPreferencesProvider;
    private Provider<MessageDialog> userInfoFetcherProvider;
    /**
     * The net-package KeyValueStore returned by getCache(), a separate type from
     * storageProvider's.
     */
    private Provider<KeyValueStore> cacheProvider;
    private Provider<UserInfoLoader> userInfoFetcherImplProvider;
    private Provider<RequestStateListener> netStateProvider;
    private Provider<LoginManager3> loginManagerProvider;
    private Provider<StatisticsAgent> statisticsAgentProvider;
    private MembersInjector<LoginManager3> loginManagerMembersInjector;
    private Provider<CookieSession> cookieSessionProvider;
    private Provider<ShareLauncher> shareLauncherProvider;
    /**
     * Same type as cookieSessionProvider, so the two must not be swapped; it is filled through
     * SecondaryCookieSessionFactory from SystemComponent's qualified binding.
     */
    private Provider<CookieSession> secondaryCookieSessionProvider;
    /**
     * Wrapped in ScopedProvider in initialize(), so unlike most fields here it yields one cached
     * ShareInfo for the life of this component.
     */
    private Provider<ShareInfo> shareInfoProvider;
    private MembersInjector<GoogleLogin3> googleLogin3MembersInjector;
    private Provider<PrivetixStorage> fileStorageProvider;
    private Provider<TextDialog> signedLoginProvider;
    private Provider<AccountLoginTask> accountLoginImplProvider;
    private Provider<TextDialogHost> accountLoginProvider;
    private MembersInjector<SignedLogin> signedLoginImplMembersInjector;
    private Provider<SignedLogin> signedLoginImplProvider;
    private Provider<FacebookLogin2> facebookLoginBeanProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already filled in default modules
     * and rejected a missing SystemComponent before this runs.
     */
    private ParentComponent(Builder builder) {
        // Evaluated only when assertions are enabled; build() passes this, so it isn't null from
        // the shown caller.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder, so modules set on one builder never carry over to another
     * component.
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * Order matters: each create(...) call receives the current value of the provider fields
     * passed to it, so a field must be assigned before any later line hands it on. Moving
     * contextProvider below fileStorageMembersInjector, for example, would pass a null provider to
     * PrivetixStorageMembersInjector.
     */
    private void initialize(Builder builder) {
        // Created first because the storage, login and user-info injectors below all take
        // contextProvider.
        contextProvider = new ApplicationContextFactory(this, builder);
        applicationProvider = new ApplicationFactory(this, builder);
        // DownloadManagerFactory, NetClientFactory, RequestParamsFactoryProvider and
        // SecondaryCookieSessionFactory copy builder.systemComponent in their constructors, which
        // is why build() rejects a missing SystemComponent before this point.
        downloadManagerProvider = new DownloadManagerFactory(this, builder);
        userAgentProvider = new UserAgentFactory(this, builder);
        // This asynchronous client, not httpRequestClientProvider, goes to the account, signed and
        // user-info injectors; both are SimpleHttpClient, so the compiler won't catch a mix-up.
        asyncHttpRequestClientProvider = new NetClientFactory(this, builder);
        httpRequestClientProvider = new HttpClientFactory(this, builder);
        requestParamsFactoryProvider = new RequestParamsFactoryProvider(this, builder);
        userSharedPreferencesProvider = new SharedPrefsFactory(this, builder);
        cacheProvider = new CacheFactory(this, builder);
        netStateProvider = new NetStateFactory(this, builder);
        statisticsAgentProvider = new ModelFactory(this, builder);
        cookieSessionProvider = new ServiceFactory(this, builder);
        secondaryCookieSessionProvider = new SecondaryCookieSessionFactory(this, builder);
        // ScopedProvider caches the first ShareInfo it creates, so every get() returns the same
        // one, whether it comes from getShareInfo() or from SessionInjector.
        shareInfoProvider = ScopedProvider.create(ShareInfoFactory.create(builder.shareInfoModule));
        // PrivetixStorage takes only contextProvider as an injected member; PrivetixBeanModule then exposes
        // it as the Storage binding.
        fileStorageMembersInjector = PrivetixStorageMembersInjector.create(contextProvider);
        fileStorageProvider = PrivetixStorageFactory.create(fileStorageMembersInjector);
        // storageModule is never null here because build() puts in a default PrivetixBeanModule
        // when none was set.
        storageProvider = PrivetixBeanModuleFactory.create(builder.storageModule, fileStorageProvider);
        // The account, signed and user-info injectors take the same three providers in the same
        // order: async client, request params, context.
        accountLoginImplMembersInjector = AccountLoginTaskInjector.create(asyncHttpRequestClientProvider,
                requestParamsFactoryProvider, contextProvider);
        accountLoginImplProvider = AccountLoginTaskFactory.create(accountLoginImplMembersInjector);
        // Each login implementation is then wrapped by a loginProviderModule factory into the
        // dialog-facing type that SessionInjector receives; here the account task becomes a
        // TextDialogHost.
        accountLoginProvider = PlainTextDialogFactory.create(builder.loginProviderModule, accountLoginImplProvider);
        signedLoginImplMembersInjector = SignedLoginInjector.create(asyncHttpRequestClientProvider,
                requestParamsFactoryProvider, contextProvider);
        signedLoginImplProvider = SignedLoginFactory.create(signedLoginImplMembersInjector);
        // The signed login ends as TextDialog, a different type from the account login's
        // TextDialogHost, so those two can't be crossed in SessionInjector.create.
        signedLoginProvider = TextDialogProviderFactory.create(builder.loginProviderModule, signedLoginImplProvider);
        facebookLoginBeanMembersInjector = FacebookLoginInjector2.create(contextProvider);
        facebookLoginBeanProvider = FacebookLoginFactory2.create(facebookLoginBeanMembersInjector);
        facebookThirdLoginProvider = TextDialogFactory.create(builder.loginProviderModule,
                facebookLoginBeanProvider);
        // The Twitter bean uses BaseLoginInjector rather than its own injector; like the Facebook
        // and Google injectors it needs only contextProvider.
        twitterLoginBeanMembersInjector = BaseLoginInjector.create(contextProvider);
        twitterLoginBeanProvider = TwitterLoginFactory2.create(twitterLoginBeanMembersInjector);
        twitterThirdLoginProvider = ActivityDialogFactory.create(builder.loginProviderModule,
                twitterLoginBeanProvider);
        googleLogin3MembersInjector = GoogleLoginInjector3.create(contextProvider);
        googleLogin3Provider = GoogleLoginFactory3.create(googleLogin3MembersInjector);
        // Google goes through ActivityMessageDialogFactory and Twitter through
        // ActivityDialogFactory, yet both end as ActivityDialog, as Facebook's TextDialogFactory
        // result does.
        googleThirdLoginProvider = ActivityMessageDialogFactory.create(builder.loginProviderModule, googleLogin3Provider);
        userInfoFetcherImplMembersInjector = UserInfoLoaderInjector.create(asyncHttpRequestClientProvider,
                requestParamsFactoryProvider, contextProvider);
        userInfoFetcherImplProvider = UserInfoLoaderFactory.create(userInfoFetcherImplMembersInjector);
        // The user-info loader ends as a MessageDialog binding and is the last login provider that
        // SessionInjector takes.
        userInfoFetcherProvider = MessageDialogFactory.create(builder.loginProviderModule,
                userInfoFetcherImplProvider);
        // LoginManager3 takes the primary cookieSessionProvider; the secondary session is only
        // exposed through getSecondaryCookieSession().
        loginManagerMembersInjector = SessionInjector.create(shareInfoProvider, storageProvider,
                contextProvider, accountLoginProvider, signedLoginProvider, facebookThirdLoginProvider,
                twitterThirdLoginProvider, googleThirdLoginProvider, userInfoFetcherProvider,
                cookieSessionProvider);
        loginManagerProvider = LoginManagerFactory3.create(loginManagerMembersInjector);
        // This is the last link and uses loginManagerProvider, so it must stay after every
        // provider that LoginManager3's injector depends on.
        shareLauncherProvider = AggregateModuleFactory.create(builder.aggregateModule, loginManagerProvider);
    }

    /**
     * Getters hold no state of their own and call get() on every request, so repeat calls return
     * whatever the provider yields at that moment.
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
        // Goes through DownloadManagerFactory, which asks SystemComponent again on each call and
        // throws NullPointerException rather than returning null.
        return downloadManagerProvider.get();
    }

    @Override
    public String getUserAgent() {
        return userAgentProvider.get();
    }

    @Override
    public SimpleHttpClient getAsyncHttpRequestClient() {
        // The same SystemComponent pass-through as getDownload(), via NetClientFactory; this is
        // the client the login injectors use.
        return asyncHttpRequestClientProvider.get();
    }

    @Override
    public SimpleHttpClient getIHttpRequestClient() {
        return httpRequestClientProvider.get();
    }

    @Override
    public HttpParamsFactory getRequestParamsFactory() {
        // Backed by RequestParamsFactoryProvider, so a null from SystemComponent fails here with
        // NullPointerException.
        return requestParamsFactoryProvider.get();
    }

    @Override
    public SharedPreferences getUserSharedPreferences() {
        return userSharedPreferencesProvider.get();
    }

    @Override
    public KeyValueStore getCache() {
        // Returns the net-package KeyValueStore; getStorage() returns the storage-package type
        // instead.
        return cacheProvider.get();
    }

    @Override
    public RequestStateListener getNetState() {
        return netStateProvider.get();
    }

    @Override
    public StatisticsAgent getStatisticsAgent() {
        return statisticsAgentProvider.get();
    }

    @Override
    public CookieSession getCookieSession() {
        return cookieSessionProvider.get();
    }

    @Override
    public CookieSession getSecondaryCookieSession() {
        // Returns SystemComponent's qualified secondary session; the session given to
        // LoginManager3 comes from getCookieSession()'s provider instead.
        return secondaryCookieSessionProvider.get();
    }

    @Override
    public ShareLauncher getShareLauncher() {
        // Depends on loginManagerProvider, the end of the login chain built in initialize().
        return shareLauncherProvider.get();
    }

    @Override
    public ShareInfo getShareInfo() {
        // Returns the one instance cached by ScopedProvider on every call.
        return shareInfoProvider.get();
    }

    @Override
    public com.privetix.system.beans.storage.KeyValueStore getStorage() {
        // Built from PrivetixStorage through storageModule, as wired in initialize().
        return storageProvider.get();
    }

    /**
     * Collects the inputs for ParentComponent: the four module fields are optional and
     * systemComponent is required.
     */
    public static final class Builder{
        private             ShareInfoModule                     shareInfoModule;        //分享信息
        private             PrivetixBeanModule                       storageModule;          //储存
        private             LoginProviderModule                 loginProviderModule;    //各种形式登录
        private             AggregateModule                     aggregateModule;        //分享组件
             /**
              * Package-private, unlike the modules, so the bridging factories in this package can
              * read it straight from the builder.
              */
             SystemComponent                     systemComponent;

        private Builder() {
        }

        /**
         * Each setter rejects null with a NullPointerException, so a module stays null only when
         * it was never set, until build() fills in its default.
         */
        public Builder shareInfoModule(ShareInfoModule shareInfo){
            this.shareInfoModule = Preconditions.checkNotNull(shareInfo);
            return this;
        }

        public Builder storageModule(PrivetixBeanModule storageModule){
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        public Builder loginProviderModule(LoginProviderModule loginProviderModule){
            this.loginProviderModule = Preconditions.checkNotNull(loginProviderModule);
            return this;
        }

        public Builder aggregateModule(AggregateModule aggregateModule){
            this.aggregateModule = Preconditions.checkNotNull(aggregateModule);
            return this;
        }

        public Builder systemComponent(SystemComponent systemComponent){
            this.systemComponent = Preconditions.checkNotNull(systemComponent);
            return this;
        }

        /**
         * Defaults are written back into the builder, so calling build() twice reuses the same
         * module instances; a default ShareInfoModule created on the first call is passed again on
         * the second.
         */
        public AppComponent build() {
            if (shareInfoModule == null) {
                this.shareInfoModule = new ShareInfoModule();
            }
            if(storageModule == null){
                this.storageModule = new PrivetixBeanModule();
            }
            if(loginProviderModule == null){
                this.loginProviderModule = new LoginProviderModule();
            }
            if(aggregateModule == null){
                this.aggregateModule = new AggregateModule();
            }

            // Checked before construction because there is no default SystemComponent, and the
            // factories made in initialize() copy builder.systemComponent and would otherwise hold
            // null.
            if(systemComponent==null){
                throw new IllegalStateException(SystemComponent.class.getCanonicalName()+" must be set");
            }
            return new ParentComponent(this);
        }
    }
}
