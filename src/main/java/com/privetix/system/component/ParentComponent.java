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
import com.privetix.system.beans.login.AccountLogin;
import com.privetix.system.beans.login.SignedLogin;
import com.privetix.system.beans.login.ThirdLogin;
import com.privetix.system.beans.login.UserInfoFetcher;
import com.privetix.system.beans.login.di.AccountLoginProviderFactory;
import com.privetix.system.beans.login.di.FacebookLoginProviderFactory;
import com.privetix.system.beans.login.di.GoogleLoginProviderFactory;
import com.privetix.system.beans.dialog.di.LoginProviderModule;
import com.privetix.system.beans.login.di.SignedLoginProviderFactory;
import com.privetix.system.beans.login.di.TwitterLoginProviderFactory;
import com.privetix.system.beans.login.di.UserInfoFetcherProviderFactory;
import com.privetix.system.beans.login.impl.AccountLoginImpl;
import com.privetix.system.beans.login.impl.AccountLoginImplFactory;
import com.privetix.system.beans.login.impl.AccountLoginImplMembersInjector;
import com.privetix.system.beans.login.FacebookLoginBean;
import com.privetix.system.beans.login.impl.FacebookLoginBeanFactory;
import com.privetix.system.beans.login.impl.FacebookLoginBeanMembersInjector;
import com.privetix.system.beans.login.GoogleLogin3;
import com.privetix.system.beans.login.GoogleLoginFactory3;
import com.privetix.system.beans.login.GoogleLoginInjector3;
import com.privetix.system.beans.login.impl.SignedLoginImpl;
import com.privetix.system.beans.login.impl.SignedLoginImplFactory;
import com.privetix.system.beans.login.impl.SignedLoginImplMembersInjector;
import com.privetix.system.beans.login.TwitterLoginBean;
import com.privetix.system.beans.login.impl.TwitterLoginBeanFactory;
import com.privetix.system.beans.login.impl.TwitterLoginBeanMembersInjector;
import com.privetix.system.beans.login.impl.UserInfoFetcherImpl;
import com.privetix.system.beans.login.impl.UserInfoFetcherImplFactory;
import com.privetix.system.beans.login.impl.UserInfoFetcherImplMembersInjector;
import com.privetix.system.beans.sharing.ShareInfo;
import com.privetix.system.beans.sharing.di.ShareInfoFactory;
import com.privetix.system.beans.sharing.di.ShareInfoModule;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.beans.storage.Storage;
import com.privetix.system.beans.storage.file.FileStorage;
import com.privetix.system.beans.storage.file.FileStorageFactory;
import com.privetix.system.beans.storage.file.FileStorageMembersInjector;
import com.privetix.system.beans.storage.module.StorageModule;
import com.privetix.system.beans.storage.module.StorageModuleFactory;
import com.privetix.system.api.ShareLauncher;
import com.privetix.system.share.impl.ShareManager;
import com.privetix.system.share.impl.ShareManagerFactory;
import com.privetix.system.share.impl.ShareManagerMembersInjector;
import com.privetix.system.modules.AggregateModule;
import com.privetix.system.modules.AggregateModuleFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger-style component for the app layer. Application, network, cookie and statistics objects
 * come from the parent SystemComponent; login, storage and sharing are built from the modules held
 * by the Builder.
 */
public final class ParentComponent implements AppComponent {
    private MembersInjector<FileStorage> fileStorageMembersInjector;
    private Provider<String> userAgentProvider;
    private Provider<TwitterLoginBean> twitterLoginBeanProvider;
    private Provider<Context> contextProvider;
    private MembersInjector<TwitterLoginBean> twitterLoginBeanMembersInjector;
    private MembersInjector<AccountLoginImpl> accountLoginImplMembersInjector;
    private Provider<Storage> storageProvider;
    private MembersInjector<FacebookLoginBean> facebookLoginBeanMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<ThirdLogin> facebookThirdLoginProvider;
    private Provider<DownloadManager> downloadManagerProvider;
    private Provider<ThirdLogin> twitterThirdLoginProvider;
    private Provider<SimpleHttpClient> asyncHttpRequestClientProvider;
    private Provider<GoogleLogin3> googleLogin3Provider;
    private Provider<SimpleHttpClient> httpRequestClientProvider;
    private MembersInjector<UserInfoFetcherImpl> userInfoFetcherImplMembersInjector;
    private Provider<HttpParamsFactory> requestParamsFactoryProvider;
    private Provider<ThirdLogin> googleThirdLoginProvider;
    private Provider<SharedPreferences> userSharedPreferencesProvider;
    private Provider<UserInfoFetcher> userInfoFetcherProvider;
    private Provider<KeyValueStore> cacheProvider;
    private Provider<UserInfoFetcherImpl> userInfoFetcherImplProvider;
    private Provider<RequestStateListener> netStateProvider;
    private Provider<ShareManager> shareManagerProvider;
    private Provider<StatisticsAgent> statisticsAgentProvider;
    private MembersInjector<ShareManager> shareManagerMembersInjector;
    private Provider<CookieSession> cookieSessionProvider;
    private Provider<ShareLauncher> shareLauncherProvider;
    private Provider<CookieSession> secondaryCookieSessionProvider;
    private Provider<ShareInfo> shareInfoProvider;
    private MembersInjector<GoogleLogin3> googleLogin3MembersInjector;
    private Provider<FileStorage> fileStorageProvider;
    private Provider<SignedLogin> signedLoginProvider;
    private Provider<AccountLoginImpl> accountLoginImplProvider;
    private Provider<AccountLogin> accountLoginProvider;
    private MembersInjector<SignedLoginImpl> signedLoginImplMembersInjector;
    private Provider<SignedLoginImpl> signedLoginImplProvider;
    private Provider<FacebookLoginBean> facebookLoginBeanProvider;

    /**
     * Only Builder.build() calls this, and it always passes itself, so builder is never null here.
     */
    private ParentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Start here; build() fails unless systemComponent(...) was set.
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * Order matters: each create(...) call receives the current value of the provider fields
     * passed to it, so a field must be assigned before any later line hands it on. Moving
     * contextProvider below fileStorageMembersInjector, for example, would pass a null provider to
     * FileStorageMembersInjector.
     */
    private void initialize(Builder builder) {
        // These thirteen providers only forward to builder.systemComponent and cache nothing; each
        // get() asks the parent component again.
        contextProvider = new ContextFactory(this, builder);
        applicationProvider = new ApplicationFactory(this, builder);
        downloadManagerProvider = new DownloadManagerFactory(this, builder);
        userAgentProvider = new UserAgentFactory(this, builder);
        asyncHttpRequestClientProvider = new NetClientFactory(this, builder);
        httpRequestClientProvider = new HttpRequestClientFactory(this, builder);
        requestParamsFactoryProvider = new RequestParamsFactoryProvider(this, builder);
        userSharedPreferencesProvider = new UserSharedPreferencesFactory(this, builder);
        cacheProvider = new CacheFactory(this, builder);
        netStateProvider = new NetStateFactory(this, builder);
        statisticsAgentProvider = new StatisticsAgentFactory(this, builder);
        cookieSessionProvider = new CookieSessionFactory(this, builder);
        secondaryCookieSessionProvider = new SecondaryCookieSessionFactory(this, builder);
        // This is the only scoped binding in this class: ScopedProvider keeps the first ShareInfo
        // and returns that same instance on every later get() for this component.
        shareInfoProvider = ScopedProvider.create(ShareInfoFactory.create(builder.shareInfoModule));
        // FileStorage takes only contextProvider as an injected member; StorageModule then exposes
        // it as the Storage binding.
        fileStorageMembersInjector = FileStorageMembersInjector.create(contextProvider);
        fileStorageProvider = FileStorageFactory.create(fileStorageMembersInjector);
        storageProvider = StorageModuleFactory.create(builder.storageModule, fileStorageProvider);
        // The account, signed and user-info logins all get the same three providers: async HTTP
        // client, request params factory and context. The third-party logins below need only
        // context.
        accountLoginImplMembersInjector = AccountLoginImplMembersInjector.create(asyncHttpRequestClientProvider,
                requestParamsFactoryProvider, contextProvider);
        accountLoginImplProvider = AccountLoginImplFactory.create(accountLoginImplMembersInjector);
        accountLoginProvider = AccountLoginProviderFactory.create(builder.loginProviderModule, accountLoginImplProvider);
        signedLoginImplMembersInjector = SignedLoginImplMembersInjector.create(asyncHttpRequestClientProvider,
                requestParamsFactoryProvider, contextProvider);
        signedLoginImplProvider = SignedLoginImplFactory.create(signedLoginImplMembersInjector);
        signedLoginProvider = SignedLoginProviderFactory.create(builder.loginProviderModule, signedLoginImplProvider);
        facebookLoginBeanMembersInjector = FacebookLoginBeanMembersInjector.create(contextProvider);
        facebookLoginBeanProvider = FacebookLoginBeanFactory.create(facebookLoginBeanMembersInjector);
        facebookThirdLoginProvider = FacebookLoginProviderFactory.create(builder.loginProviderModule,
                facebookLoginBeanProvider);
        twitterLoginBeanMembersInjector = TwitterLoginBeanMembersInjector.create(contextProvider);
        twitterLoginBeanProvider = TwitterLoginBeanFactory.create(twitterLoginBeanMembersInjector);
        twitterThirdLoginProvider = TwitterLoginProviderFactory.create(builder.loginProviderModule,
                twitterLoginBeanProvider);
        googleLogin3MembersInjector = GoogleLoginInjector3.create(contextProvider);
        googleLogin3Provider = GoogleLoginFactory3.create(googleLogin3MembersInjector);
        googleThirdLoginProvider = GoogleLoginProviderFactory.create(builder.loginProviderModule, googleLogin3Provider);
        userInfoFetcherImplMembersInjector = UserInfoFetcherImplMembersInjector.create(asyncHttpRequestClientProvider,
                requestParamsFactoryProvider, contextProvider);
        userInfoFetcherImplProvider = UserInfoFetcherImplFactory.create(userInfoFetcherImplMembersInjector);
        userInfoFetcherProvider = UserInfoFetcherProviderFactory.create(builder.loginProviderModule,
                userInfoFetcherImplProvider);
        // ShareManager takes the primary cookieSessionProvider; the secondary session is only
        // exposed through getSecondaryCookieSession().
        shareManagerMembersInjector = ShareManagerMembersInjector.create(shareInfoProvider, storageProvider,
                contextProvider, accountLoginProvider, signedLoginProvider, facebookThirdLoginProvider,
                twitterThirdLoginProvider, googleThirdLoginProvider, userInfoFetcherProvider,
                cookieSessionProvider);
        shareManagerProvider = ShareManagerFactory.create(shareManagerMembersInjector);
        // This is the last link and uses shareManagerProvider, so it must stay after every
        // provider that ShareManager's injector depends on.
        shareLauncherProvider = AggregateModuleFactory.create(builder.aggregateModule, shareManagerProvider);
    }

    /**
     * Every accessor calls get() on its provider each time; only getShareInfo() is backed by a
     * cache in this class.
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
        return downloadManagerProvider.get();
    }

    @Override
    public String getUserAgent() {
        return userAgentProvider.get();
    }

    @Override
    public SimpleHttpClient getAsyncHttpRequestClient() {
        return asyncHttpRequestClientProvider.get();
    }

    @Override
    public SimpleHttpClient getIHttpRequestClient() {
        return httpRequestClientProvider.get();
    }

    @Override
    public HttpParamsFactory getRequestParamsFactory() {
        return requestParamsFactoryProvider.get();
    }

    @Override
    public SharedPreferences getUserSharedPreferences() {
        return userSharedPreferencesProvider.get();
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
    public StatisticsAgent getStatisticsAgent() {
        return statisticsAgentProvider.get();
    }

    @Override
    public CookieSession getCookieSession() {
        return cookieSessionProvider.get();
    }

    @Override
    public CookieSession getSecondaryCookieSession() {
        return secondaryCookieSessionProvider.get();
    }

    @Override
    public ShareLauncher getShareLauncher() {
        return shareLauncherProvider.get();
    }

    @Override
    public ShareInfo getShareInfo() {
        return shareInfoProvider.get();
    }

    @Override
    public Storage getStorage() {
        return storageProvider.get();
    }

    /**
     * Modules left unset get a default instance in build(); systemComponent has no default and
     * must be supplied.
     */
    public static final class Builder{
        private             ShareInfoModule                     shareInfoModule;        //分享信息
        private             StorageModule                       storageModule;          //储存
        private             LoginProviderModule                 loginProviderModule;    //各种形式登录
        private             AggregateModule                     aggregateModule;        //分享组件
             /**
              * Package-private so the forwarding factories in this package can read it in their
              * constructors.
              */
             SystemComponent                     systemComponent;

        private Builder() {
        }

        /**
         * Each setter throws NullPointerException on null. To get the default module, skip the
         * call instead of passing null.
         */
        public Builder shareInfoModule(ShareInfoModule shareInfo){
            this.shareInfoModule = Preconditions.checkNotNull(shareInfo);
            return this;
        }

        public Builder storageModule(StorageModule storageModule){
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
         * Defaults are filled in before the systemComponent check, so a failed build still leaves
         * the builder holding default modules.
         */
        public AppComponent build() {
            if (shareInfoModule == null) {
                this.shareInfoModule = new ShareInfoModule();
            }
            if(storageModule == null){
                this.storageModule = new StorageModule();
            }
            if(loginProviderModule == null){
                this.loginProviderModule = new LoginProviderModule();
            }
            if(aggregateModule == null){
                this.aggregateModule = new AggregateModule();
            }

            // This fails fast. Each forwarding factory copies builder.systemComponent when it is
            // constructed, and without this check it would call methods on null at the first
            // get().
            if(systemComponent==null){
                throw new IllegalStateException(SystemComponent.class.getCanonicalName()+" must be set");
            }
            return new ParentComponent(this);
        }
    }
}
