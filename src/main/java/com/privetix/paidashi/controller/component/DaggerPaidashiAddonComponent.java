/*
 * Builds the add-on dependency graph on top of a core component. Objects owned by the core are
 * reached through thin forwarding providers, and objects from AppModule come from module
 * factories, most of which are cached for the life of the graph. A caller gets a Builder from
 * builder(), supplies the core component (required) and optionally an AppModule, then calls
 * build(), which runs initialize() once to store every provider and members injector in a field.
 * After that, accessor methods return provider results and inject methods fill the fields of
 * objects created elsewhere. Each dependency is resolved only when such a call is made. No field
 * is reassigned after initialize(), so every later call reads the same wiring.
 */
package com.privetix.paidashi.controller.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.IDownload;
import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.INetStateListener;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.tools.taskqueue.ITask;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.AppMain_MembersInjector;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.api.AddonApi;
import com.privetix.paidashi.api.AddonApi_MembersInjector;
import com.privetix.paidashi.application.beans.ITestBean;
import com.privetix.paidashi.application.beans.TestBeanImpl;
import com.privetix.paidashi.application.beans.TestBeanImpl_Factory;
import com.privetix.paidashi.controller.module.AppModule;
import com.privetix.paidashi.controller.module.AppModule_ProvideAppDataFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideAppDataPrefsFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideDownloadMusicManager2Factory;
import com.privetix.paidashi.controller.module.AppModule_ProvideDownloadMusicManagerFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideGameDataManagerFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideLogServerManagerFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideModelLocatorFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideRecorderFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideRootCheckManagerFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideSoundManagerFactory;
import com.privetix.paidashi.controller.module.AppModule_ProvideTestBeanFactory;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.domain.ModelLocator;
import com.privetix.paidashi.domain.ModelLocator_MembersInjector;
import com.privetix.paidashi.infrastructure.helper.PrePublishHelper;
import com.privetix.paidashi.infrastructure.helper.PrePublishHelper_MembersInjector;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager2;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager2_MembersInjector;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager_MembersInjector;
import com.privetix.paidashi.infrastructure.manager.GameDataManager;
import com.privetix.paidashi.infrastructure.manager.GameDataManager_MembersInjector;
import com.privetix.paidashi.infrastructure.manager.LogServerManager;
import com.privetix.paidashi.infrastructure.manager.LogServerManager_MembersInjector;
import com.privetix.paidashi.infrastructure.manager.RootCheckManager;
import com.privetix.paidashi.infrastructure.manager.RootCheckManager_MembersInjector;
import com.privetix.paidashi.infrastructure.sound.SoundManager;
import com.privetix.paidashi.presentation.adapter.data.AlbumPageDataQuery;
import com.privetix.paidashi.presentation.adapter.data.AlbumPageDataQuery_MembersInjector;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.component.StyleChooseView_MembersInjector;
import com.privetix.paidashi.presentation.component.subscaleimageview.MediaPlayerController;
import com.privetix.paidashi.presentation.component.subscaleimageview.MediaPlayerController_MembersInjector;
import com.privetix.paidashicore.Paidashi;
import com.privetix.paidashicore.Paidashi_MembersInjector;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;
import com.privetix.paidashicore.controller.Component.PaidashiCoreComponent;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.privetix.paidashicore.infrastructure.common.DeviceOrientation;
import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;
import com.privetix.paidashicore.infrastructure.common.RootManager;
import com.privetix.paidashicore.infrastructure.common.RotationManager;
import com.privetix.paidashicore.publish.Publisher;
import com.privetix.paidashicore.publish.Publisher_MembersInjector;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask_MembersInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask_MembersInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask_MembersInjector;
import com.privetix.paidashicore.recorder.PhotoCapture;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.ScreenRecorder;
import com.privetix.paidashicore.recorder.bean.recorder.IRecorder;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter_MembersInjector;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter_MembersInjector;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.system.beans.account.IAccount;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.statistics.IStatisticsManager;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements PaidashiAddonComponent by holding one provider or members injector per binding. The
 * public methods delegate to those fields and hold no other state.
 */
@SuppressWarnings("unchecked")
public final class DaggerPaidashiAddonComponent implements PaidashiAddonComponent {
    /**
     * The forwarding providers assigned in initialize() keep no instance of their own and call the
     * core component on every get(). Whether two calls return the same object is therefore decided
     * by the core, not here.
     */
    private Provider<Context> contextProvider;
    private Provider<Application> applicationProvider;
    private Provider<IDownload> getDownloadProvider;
    /**
     * Read only by getUserAgent(); no injector in this class takes it.
     */
    private Provider<String> getUserAgentProvider;
    /**
     * Three IHttpRequestClient providers exist side by side: this one,
     * getIHttpRequestClientProvider and getHttpRequestClientProvider. Each is bound to a different
     * core method, so swapping one for another changes which client an object receives.
     */
    private Provider<IHttpRequestClient> getAsyncHttpRequestClientProvider;
    private Provider<IHttpRequestClient> getIHttpRequestClientProvider;
    private Provider<RequestParamsFactory> getRequestParamsFactoryProvider;
    /**
     * SharedPreferences also arrive through provideUserPrefsProvider (core's provideUserPrefs) and
     * provideAppDataPrefsProvider (AppModule). Which preferences an object gets depends only on
     * which of these its injector was built with.
     */
    private Provider<SharedPreferences> getUserSharedPreferencesProvider;
    private Provider<ICache> getCacheProvider;
    private Provider<INetStateListener> getNetStateProvider;
    private Provider<ICookieManager> getCookieManagerProvider;
    private Provider<IDatabaseManager> proviceDatabaseManagerProvider;
    /**
     * A members injector writes the injectable fields of an object that was already constructed.
     * It is built from the providers it needs and keeps those provider references, so every one of
     * them must be assigned before the injector is created.
     */
    private MembersInjector<Paidashi> paidashiMembersInjector;
    private Provider<ITask> getVideoPrePublishTaskProvider;
    private MembersInjector<Publisher> publisherMembersInjector;
    /**
     * These Dao providers back the story and work tables. StoryWorkCenter's injector takes eleven
     * of them plus contextProvider, and StoryAssetCenter's injector takes three.
     */
    private Provider<Dao<MusicVO, Integer>> provideMusicVOTableDaoProvider;
    private Provider<Dao<WorkTable, Integer>> provideWorkTableDaoProvider;
    private Provider<Dao<VoiceVO, Integer>> provideVoiceVOTableDaoProvider;
    private Provider<Dao<TrunkVO, Integer>> provideTrunkVODaoProvider;
    private Provider<Dao<VideoClipVO, Integer>> provideVideoClipVODaoProvider;
    private Provider<Dao<PhotoClipVO, Integer>> providePhotoClipVODaoProvider;
    private Provider<Dao<AddOnVOTable, Integer>> provideAddOnVOTableDaoProvider;
    private Provider<Dao<VideoWork, Integer>> provideVideoWorkDaoProvider;
    private Provider<Dao<PhotoWork, Integer>> providePhotoWorkDaoProvider;
    private Provider<Dao<WorkPhotoTable, Integer>> provideWorkPhotoTableDaoProvider;
    private Provider<Dao<FilterVO, Integer>> provideFilterDaoProvider;
    private MembersInjector<StoryWorkCenter> storyWorkCenterMembersInjector;
    private Provider<Dao<MusicClipVO, Integer>> provideMusicClipVODaoProvider;
    private MembersInjector<StoryAssetCenter> storyAssetCenterMembersInjector;
    /**
     * IAccount and Account are separate core bindings. PhotoPrePublishTask, LogServerManager and
     * AlbumPageDataQuery receive the IAccount provider, while AppMain, AddonApi and
     * UploadVideoTask receive the Account provider.
     */
    private Provider<IAccount> provideIAccountProvider;
    private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskMembersInjector;
    private MembersInjector<UploadVideoTask> uploadVideoTaskMembersInjector;
    private Provider<Account> provideAccountProvider;
    private Provider<IHttpRequestClient> getHttpRequestClientProvider;
    private MembersInjector<UploadPhotoTask> uploadPhotoTaskMembersInjector;
    /**
     * Distinct from contextProvider because it calls the core's provideAppContext() rather than
     * context(). Several injectors and the recorder factory below take this one, while
     * StoryWorkCenter, PhotoPrePublishTask, GameDataManager and the AppData chain take
     * contextProvider.
     */
    private Provider<Context> provideAppContextProvider;
    private Provider<SharedPreferences> provideUserPrefsProvider;
    private Provider<IStatisticsManager> getStatisticsManagerProvider;
    private MembersInjector<AppMain> appMainMembersInjector;
    private MembersInjector<AddonApi> addonApiMembersInjector;
    /**
     * The rotation, orientation and root-manager providers are exposed through accessors. Among
     * them only the root manager also feeds an injector, Paidashi's.
     */
    private Provider<RotationManager> getRotationManagerProvider;
    private Provider<DeviceOrientation> getDeviceOrientationProvider;
    private Provider<OrientationRecoder> getOrientationRecoderProvider;
    private Provider<RootManager> getRootManagerProvider;
    /**
     * The open-helper provider and the item and trunk Dao providers below feed no injector in this
     * class. They are read only through their matching accessor methods.
     */
    private Provider<IDatabaseOpenHelper> provicePaidashiDBOpenHelpoerProvider;
    private Provider<Dao<PhotoItem, Integer>> providePhotoDaoProvider;
    private Provider<Dao<VideoItem, Integer>> provideVideoDaoProvider;
    private Provider<Dao<WorkVideoTable, Integer>> provideWorkVideoTableDaoProvider;
    private Provider<Dao<VideoTrunk, Integer>> provideVideoTrunkDaoProvider;
    private MembersInjector<RootCheckManager> rootCheckManagerMembersInjector;
    private MembersInjector<LogServerManager> logServerManagerMembersInjector;
    private MembersInjector<GameDataManager> gameDataManagerMembersInjector;
    private MembersInjector<PrePublishHelper> prePublishHelperMembersInjector;
    private MembersInjector<AlbumPageDataQuery> albumPageDataQueryMembersInjector;
    /**
     * Providers from here down come from AppModule. Those wrapped in ScopedProvider call the
     * module once per component and hand back the cached result on every later get().
     */
    private Provider<SharedPreferences> provideAppDataPrefsProvider;
    private Provider<AppData> provideAppDataProvider;
    private Provider<SoundManager> provideSoundManagerProvider;
    private Provider<ModelLocator> provideModelLocatorProvider;
    /**
     * Not wrapped in ScopedProvider, so nothing here caches the TestBeanImpl it yields.
     */
    private Provider<TestBeanImpl> testBeanImplProvider;
    private Provider<ITestBean> provideTestBeanProvider;
    /**
     * This cached module instance is what getRootCheckManager() returns. It is separate from
     * rootCheckManagerMembersInjector, which only fills the fields of a RootCheckManager passed to
     * inject().
     */
    private Provider<RootCheckManager> provideRootCheckManagerProvider;
    private Provider<GameDataManager> provideGameDataManagerProvider;
    private MembersInjector<ModelLocator> modelLocatorMembersInjector;
    private Provider<LogServerManager> provideLogServerManagerProvider;
    private Provider<DownloadMusicManager> provideDownloadMusicManagerProvider;
    private MembersInjector<DownloadMusicManager> downloadMusicManagerMembersInjector;
    private Provider<DownloadMusicManager2> provideDownloadMusicManager2Provider;
    private MembersInjector<DownloadMusicManager2> downloadMusicManager2MembersInjector;
    private MembersInjector<StyleChooseView> styleChooseViewMembersInjector;
    private Provider<IRecorder> provideRecorderProvider;
    private MembersInjector<MediaPlayerController> mediaPlayerControllerMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already checked the builder.
     * The assert runs only when assertions are enabled; otherwise a null builder fails with
     * NullPointerException in initialize() when the first Factory reads
     * builder.paidashiCoreComponent.
     */
    private DaggerPaidashiAddonComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The returned Builder must receive a core component before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires every field once, in dependency order. Each provider is assigned before the injector
     * or module factory that takes it, because create() captures the field's current value, and a
     * field still null at that point would make a later get() or injectMembers() throw
     * NullPointerException. No object is resolved here: only providers and injectors are stored,
     * and real instances are obtained when an accessor or inject method runs.
     */
    private void initialize(final Builder builder) {
        // Each anonymous Factory copies the core component reference into a final field when it is
        // created. Its get() then asks the core again on every call and turns a null reply into a
        // NullPointerException carrying the message shown.
        this.contextProvider = new Factory<Context>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Context get() {
                // For example, if the core's context() returns null, context() on this component
                // and every injection that reads contextProvider throw NullPointerException at
                // that moment. build() still succeeds, because nothing calls get() during
                // initialize().
                return Preconditions.checkNotNull(this.paidashiCoreComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.applicationProvider = new Factory<Application>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Application get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Reaches getDownload() and ModelLocator's injector, nothing else.
        this.getDownloadProvider = new Factory<IDownload>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public IDownload get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getUserAgentProvider = new Factory<String>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public String get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getUserAgent(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The async client goes to AppMain, PhotoPrePublishTask, LogServerManager,
        // GameDataManager, AlbumPageDataQuery, ModelLocator, both music download managers and
        // StyleChooseView.
        this.getAsyncHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public IHttpRequestClient get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getIHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public IHttpRequestClient get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getIHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The request-params provider is handed to ten injectors below. Each of them also takes an
        // HTTP client provider, and StyleChooseView is the one client user that does not get
        // params.
        this.getRequestParamsFactoryProvider = new Factory<RequestParamsFactory>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public RequestParamsFactory get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getUserSharedPreferencesProvider = new Factory<SharedPreferences>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public SharedPreferences get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The cache is shared by GameDataManager and AlbumPageDataQuery through this one provider,
        // so both see whatever cache object the core returns at injection time.
        this.getCacheProvider = new Factory<ICache>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public ICache get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getCache(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The network-state listener reaches Publisher, UploadVideoTask, UploadPhotoTask and
        // MediaPlayerController.
        this.getNetStateProvider = new Factory<INetStateListener>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public INetStateListener get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getCookieManagerProvider = new Factory<ICookieManager>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public ICookieManager get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must be assigned before Paidashi's injector, which also needs the root-manager provider
        // created next.
        this.proviceDatabaseManagerProvider = new Factory<IDatabaseManager>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public IDatabaseManager get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.proviceDatabaseManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getRootManagerProvider = new Factory<RootManager>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public RootManager get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getRootManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Created only after both the database-manager and root-manager providers exist. Injecting
        // a Paidashi later calls each provider's get(), so the core is consulted at that time, not
        // now.
        this.paidashiMembersInjector = Paidashi_MembersInjector.create(this.proviceDatabaseManagerProvider, this.getRootManagerProvider);
        this.getVideoPrePublishTaskProvider = new Factory<ITask>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public ITask get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getVideoPrePublishTask(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Publisher receives the task provider rather than a task. Each inject(Publisher) call
        // asks the core again, and whether the same task comes back depends on the core.
        this.publisherMembersInjector = Publisher_MembersInjector.create(this.getVideoPrePublishTaskProvider, this.getNetStateProvider);
        this.provideMusicVOTableDaoProvider = new Factory<Dao<MusicVO, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<MusicVO, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideMusicVOTableDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideWorkTableDaoProvider = new Factory<Dao<WorkTable, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<WorkTable, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideWorkTableDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVoiceVOTableDaoProvider = new Factory<Dao<VoiceVO, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<VoiceVO, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideVoiceVOTableDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideTrunkVODaoProvider = new Factory<Dao<TrunkVO, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<TrunkVO, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideTrunkVODao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVideoClipVODaoProvider = new Factory<Dao<VideoClipVO, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<VideoClipVO, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideVideoClipVODao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePhotoClipVODaoProvider = new Factory<Dao<PhotoClipVO, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<PhotoClipVO, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.providePhotoClipVODao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideAddOnVOTableDaoProvider = new Factory<Dao<AddOnVOTable, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<AddOnVOTable, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideAddOnVOTableDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVideoWorkDaoProvider = new Factory<Dao<VideoWork, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<VideoWork, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideVideoWorkDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePhotoWorkDaoProvider = new Factory<Dao<PhotoWork, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<PhotoWork, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.providePhotoWorkDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideWorkPhotoTableDaoProvider = new Factory<Dao<WorkPhotoTable, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<WorkPhotoTable, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideWorkPhotoTableDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideFilterDaoProvider = new Factory<Dao<FilterVO, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<FilterVO, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Arguments are positional and must match StoryWorkCenter_MembersInjector.create.
        // Misordered Dao providers would not compile because their element types differ, but
        // contextProvider and provideAppContextProvider share a type and could be swapped without
        // any error.
        this.storyWorkCenterMembersInjector = StoryWorkCenter_MembersInjector.create(this.contextProvider, this.provideMusicVOTableDaoProvider, this.provideWorkTableDaoProvider, this.provideVoiceVOTableDaoProvider, this.provideTrunkVODaoProvider, this.provideVideoClipVODaoProvider, this.providePhotoClipVODaoProvider, this.provideAddOnVOTableDaoProvider, this.provideVideoWorkDaoProvider, this.providePhotoWorkDaoProvider, this.provideWorkPhotoTableDaoProvider, this.provideFilterDaoProvider);
        this.provideMusicClipVODaoProvider = new Factory<Dao<MusicClipVO, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<MusicClipVO, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideMusicClipVODao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Reuses the VideoClipVO and PhotoClipVO Dao providers built for StoryWorkCenter. Only the
        // MusicClipVO provider just above is new, which is why it has to be assigned first.
        this.storyAssetCenterMembersInjector = StoryAssetCenter_MembersInjector.create(this.provideVideoClipVODaoProvider, this.providePhotoClipVODaoProvider, this.provideMusicClipVODaoProvider);
        this.provideIAccountProvider = new Factory<IAccount>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public IAccount get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // PhotoPrePublishTask takes the async client, the IAccount provider and contextProvider.
        this.photoPrePublishTaskMembersInjector = PhotoPrePublishTask_MembersInjector.create(this.getAsyncHttpRequestClientProvider, this.getRequestParamsFactoryProvider, this.contextProvider, this.provideIAccountProvider);
        this.provideAccountProvider = new Factory<Account>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Account get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideAccount(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public IHttpRequestClient get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The two upload tasks take getHttpRequestClientProvider, not the async client given to
        // PhotoPrePublishTask. Only the video task also receives the Account provider.
        this.uploadVideoTaskMembersInjector = UploadVideoTask_MembersInjector.create(this.provideAccountProvider, this.getHttpRequestClientProvider, this.getRequestParamsFactoryProvider, this.getNetStateProvider);
        this.uploadPhotoTaskMembersInjector = UploadPhotoTask_MembersInjector.create(this.getHttpRequestClientProvider, this.getRequestParamsFactoryProvider, this.getNetStateProvider);
        this.provideAppContextProvider = new Factory<Context>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Context get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideUserPrefsProvider = new Factory<SharedPreferences>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public SharedPreferences get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideUserPrefs(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getStatisticsManagerProvider = new Factory<IStatisticsManager>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public IStatisticsManager get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getStatisticsManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The rotation, device-orientation and orientation-recorder providers are read only
        // through their accessors.
        this.getRotationManagerProvider = new Factory<RotationManager>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public RotationManager get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getRotationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getDeviceOrientationProvider = new Factory<DeviceOrientation>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public DeviceOrientation get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getDeviceOrientation(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getOrientationRecoderProvider = new Factory<OrientationRecoder>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public OrientationRecoder get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.getOrientationRecoder(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provicePaidashiDBOpenHelpoerProvider = new Factory<IDatabaseOpenHelper>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public IDatabaseOpenHelper get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provicePaidashiDBOpenHelpoer(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePhotoDaoProvider = new Factory<Dao<PhotoItem, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<PhotoItem, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVideoDaoProvider = new Factory<Dao<VideoItem, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<VideoItem, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideVideoDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideWorkVideoTableDaoProvider = new Factory<Dao<WorkVideoTable, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<WorkVideoTable, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideWorkVideoTableDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVideoTrunkDaoProvider = new Factory<Dao<VideoTrunk, Integer>>() {
            private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;

            public Dao<VideoTrunk, Integer> get() {
                return Preconditions.checkNotNull(this.paidashiCoreComponent.provideVideoTrunkDao(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Reads builder.appModule, which build() guarantees is non-null by defaulting to a new
        // AppModule. ScopedProvider caches the first SharedPreferences the module returns.
        this.provideAppDataPrefsProvider = ScopedProvider.create(AppModule_ProvideAppDataPrefsFactory.create(builder.appModule, this.contextProvider));
        // Takes the scoped prefs provider, so it must come after it. For example, the first
        // getAppData() makes the module read the prefs (created and cached on that first get) and
        // the context, builds AppData and caches it. A second getAppData() returns the same
        // AppData without calling the module again.
        this.provideAppDataProvider = ScopedProvider.create(AppModule_ProvideAppDataFactory.create(builder.appModule, this.provideAppDataPrefsProvider, this.contextProvider));
        // Must be assigned before AppMain's injector, which takes it.
        this.provideRootCheckManagerProvider = ScopedProvider.create(AppModule_ProvideRootCheckManagerFactory.create(builder.appModule));
        // AppMain gets seven providers. Two of them are module-scoped (AppData and
        // RootCheckManager), so AppMain receives the very instances that getAppData() and
        // getRootCheckManager() return. The rest forward to the core.
        this.appMainMembersInjector = AppMain_MembersInjector.create(this.provideAppDataProvider, this.getCookieManagerProvider, this.provideRootCheckManagerProvider, this.provideUserPrefsProvider, this.getAsyncHttpRequestClientProvider, this.provideAccountProvider, this.getRequestParamsFactoryProvider);
        this.addonApiMembersInjector = AddonApi_MembersInjector.create(this.provideAppDataProvider, this.provideAccountProvider, this.provideAppContextProvider);
        this.rootCheckManagerMembersInjector = RootCheckManager_MembersInjector.create(this.provideAppDataProvider, this.provideAppContextProvider);
        this.logServerManagerMembersInjector = LogServerManager_MembersInjector.create(this.getAsyncHttpRequestClientProvider, this.getRequestParamsFactoryProvider, this.provideIAccountProvider);
        this.gameDataManagerMembersInjector = GameDataManager_MembersInjector.create(this.getAsyncHttpRequestClientProvider, this.getRequestParamsFactoryProvider, this.getCacheProvider, this.contextProvider);
        // AddonApi, RootCheckManager, AppMain and PrePublishHelper all receive
        // provideAppDataProvider, so within one component they share a single AppData instance.
        this.prePublishHelperMembersInjector = PrePublishHelper_MembersInjector.create(this.provideAppDataProvider);
        // AlbumPageDataQuery receives both context providers, contextProvider and
        // provideAppContextProvider, in that order.
        this.albumPageDataQueryMembersInjector = AlbumPageDataQuery_MembersInjector.create(this.getCacheProvider, this.getAsyncHttpRequestClientProvider, this.getRequestParamsFactoryProvider, this.provideIAccountProvider, this.contextProvider, this.provideAppContextProvider);
        // SoundManager is only produced and cached here; no injector in this class targets it.
        this.provideSoundManagerProvider = ScopedProvider.create(AppModule_ProvideSoundManagerFactory.create(builder.appModule));
        // The module builds ModelLocator from appModule alone. The separate
        // modelLocatorMembersInjector created next touches only objects passed to
        // inject(ModelLocator).
        this.provideModelLocatorProvider = ScopedProvider.create(AppModule_ProvideModelLocatorFactory.create(builder.appModule));
        this.modelLocatorMembersInjector = ModelLocator_MembersInjector.create(this.provideAppContextProvider, this.getAsyncHttpRequestClientProvider, this.getRequestParamsFactoryProvider, this.getDownloadProvider);
        this.testBeanImplProvider = TestBeanImpl_Factory.create(this.applicationProvider);
        // Unlike its neighbours, this chain is not scoped, so every getTestBean() reruns the
        // module method with the TestBeanImpl provider. Two calls need not return the same object.
        this.provideTestBeanProvider = AppModule_ProvideTestBeanFactory.create(builder.appModule, this.testBeanImplProvider);
        this.provideGameDataManagerProvider = ScopedProvider.create(AppModule_ProvideGameDataManagerFactory.create(builder.appModule));
        this.provideLogServerManagerProvider = ScopedProvider.create(AppModule_ProvideLogServerManagerFactory.create(builder.appModule));
        // Each music download manager gets a cached module instance plus its own members injector.
        // The injector's providers are applied only through inject(DownloadMusicManager) or
        // inject(DownloadMusicManager2).
        this.provideDownloadMusicManagerProvider = ScopedProvider.create(AppModule_ProvideDownloadMusicManagerFactory.create(builder.appModule));
        this.downloadMusicManagerMembersInjector = DownloadMusicManager_MembersInjector.create(this.getAsyncHttpRequestClientProvider, this.getRequestParamsFactoryProvider, this.provideAppContextProvider);
        this.provideDownloadMusicManager2Provider = ScopedProvider.create(AppModule_ProvideDownloadMusicManager2Factory.create(builder.appModule));
        this.downloadMusicManager2MembersInjector = DownloadMusicManager2_MembersInjector.create(this.provideAppContextProvider, this.getAsyncHttpRequestClientProvider, this.getRequestParamsFactoryProvider);
        this.styleChooseViewMembersInjector = StyleChooseView_MembersInjector.create(this.getAsyncHttpRequestClientProvider);
        // The recorder is cached once per component. Its first get() reads the core's
        // provideAppContext(), and later calls return that same IRecorder.
        this.provideRecorderProvider = ScopedProvider.create(AppModule_ProvideRecorderFactory.create(builder.appModule, this.provideAppContextProvider));
        // MediaPlayerController takes the app context and network-state providers.
        this.mediaPlayerControllerMembersInjector = MediaPlayerController_MembersInjector.create(this.provideAppContextProvider, this.getNetStateProvider);
    }

    /**
     * Core-backed accessors below return whatever the core yields at call time and throw
     * NullPointerException if it yields null. Module-backed accessors further down return cached
     * instances where they are scoped.
     */
    public Context context() {
        return this.contextProvider.get();
    }

    public Application application() {
        return this.applicationProvider.get();
    }

    public IDownload getDownload() {
        return this.getDownloadProvider.get();
    }

    public String getUserAgent() {
        return this.getUserAgentProvider.get();
    }

    public IHttpRequestClient getAsyncHttpRequestClient() {
        return this.getAsyncHttpRequestClientProvider.get();
    }

    public IHttpRequestClient getIHttpRequestClient() {
        return this.getIHttpRequestClientProvider.get();
    }

    public RequestParamsFactory getRequestParamsFactory() {
        return this.getRequestParamsFactoryProvider.get();
    }

    public SharedPreferences getUserSharedPreferences() {
        return this.getUserSharedPreferencesProvider.get();
    }

    public ICache getCache() {
        return this.getCacheProvider.get();
    }

    public INetStateListener getNetState() {
        return this.getNetStateProvider.get();
    }

    public ICookieManager getCookieManager() {
        return this.getCookieManagerProvider.get();
    }

    /**
     * Resolves the database and root managers from the core at this call and writes them into the
     * given Paidashi.
     */
    public void inject(Paidashi paidashi) {
        this.paidashiMembersInjector.injectMembers(paidashi);
    }

    /**
     * The noOp injector leaves the object unchanged, so this call has no effect on the screen
     * recorder.
     */
    public void inject(ScreenRecorder screenRecorder) {
        MembersInjectors.<ScreenRecorder>noOp().injectMembers(screenRecorder);
    }

    /**
     * No-op as well; the PhotoCapture is not modified.
     */
    public void inject(PhotoCapture photoCapture) {
        MembersInjectors.<PhotoCapture>noOp().injectMembers(photoCapture);
    }

    /**
     * Asks the core for the video pre-publish task and network-state listener now and sets them on
     * the Publisher.
     */
    public void inject(Publisher publisher) {
        this.publisherMembersInjector.injectMembers(publisher);
    }

    /**
     * No-op; RecorderConfig receives nothing from this component.
     */
    public void inject(RecorderConfig recorderConfig) {
        MembersInjectors.<RecorderConfig>noOp().injectMembers(recorderConfig);
    }

    /**
     * Calls get() on all twelve providers and hands the results to StoryWorkCenter. If any core
     * method returns null, the NullPointerException surfaces here.
     */
    public void inject(StoryWorkCenter storyWorkCenter) {
        this.storyWorkCenterMembersInjector.injectMembers(storyWorkCenter);
    }

    /**
     * Fills StoryAssetCenter with the video-clip, photo-clip and music-clip Daos.
     */
    public void inject(StoryAssetCenter storyAssetCenter) {
        this.storyAssetCenterMembersInjector.injectMembers(storyAssetCenter);
    }

    /**
     * Fills the task with the async client, params factory, context and IAccount.
     */
    public void inject(PhotoPrePublishTask photoPrePublishTask) {
        this.photoPrePublishTaskMembersInjector.injectMembers(photoPrePublishTask);
    }

    /**
     * Fills the task with Account, the core's getHttpRequestClient() client, params and the
     * network-state listener.
     */
    public void inject(UploadVideoTask uploadVideoTask) {
        this.uploadVideoTaskMembersInjector.injectMembers(uploadVideoTask);
    }

    /**
     * Same as the video task except that no Account is supplied.
     */
    public void inject(UploadPhotoTask uploadPhotoTask) {
        this.uploadPhotoTaskMembersInjector.injectMembers(uploadPhotoTask);
    }

    /**
     * Returns the core's provideAppContext(), which may differ from context().
     */
    public Context provideAppContext() {
        return this.provideAppContextProvider.get();
    }

    public SharedPreferences provideUserPrefs() {
        return this.provideUserPrefsProvider.get();
    }

    public Account provideAccount() {
        return this.provideAccountProvider.get();
    }

    public IStatisticsManager getStatisticsManager() {
        return this.getStatisticsManagerProvider.get();
    }

    public IAccount provideIAccount() {
        return this.provideIAccountProvider.get();
    }

    public RootManager getRootManager() {
        return this.getRootManagerProvider.get();
    }

    public RotationManager getRotationManager() {
        return this.getRotationManagerProvider.get();
    }

    public DeviceOrientation getDeviceOrientation() {
        return this.getDeviceOrientationProvider.get();
    }

    public OrientationRecoder getOrientationRecoder() {
        return this.getOrientationRecoderProvider.get();
    }

    public ITask getVideoPrePublishTask() {
        return this.getVideoPrePublishTaskProvider.get();
    }

    public IHttpRequestClient getHttpRequestClient() {
        return this.getHttpRequestClientProvider.get();
    }

    /**
     * The open helper is exposed only here; no injector in this class takes it.
     */
    public IDatabaseOpenHelper provicePaidashiDBOpenHelpoer() {
        return this.provicePaidashiDBOpenHelpoerProvider.get();
    }

    public IDatabaseManager proviceDatabaseManager() {
        return this.proviceDatabaseManagerProvider.get();
    }

    /**
     * The photo-item Dao, like the video-item, work-video and video-trunk Daos below, reaches
     * callers only through its accessor.
     */
    public Dao<PhotoItem, Integer> providePhotoDao() {
        return this.providePhotoDaoProvider.get();
    }

    public Dao<VideoItem, Integer> provideVideoDao() {
        return this.provideVideoDaoProvider.get();
    }

    public Dao<VideoWork, Integer> provideVideoWorkDao() {
        return this.provideVideoWorkDaoProvider.get();
    }

    public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {
        return this.providePhotoClipVODaoProvider.get();
    }

    public Dao<VideoClipVO, Integer> provideVideoClipVODao() {
        return this.provideVideoClipVODaoProvider.get();
    }

    public Dao<PhotoWork, Integer> providePhotoWorkDao() {
        return this.providePhotoWorkDaoProvider.get();
    }

    public Dao<MusicClipVO, Integer> provideMusicClipVODao() {
        return this.provideMusicClipVODaoProvider.get();
    }

    public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
        return this.provideWorkVideoTableDaoProvider.get();
    }

    public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
        return this.provideWorkPhotoTableDaoProvider.get();
    }

    public Dao<WorkTable, Integer> provideWorkTableDao() {
        return this.provideWorkTableDaoProvider.get();
    }

    public Dao<TrunkVO, Integer> provideTrunkVODao() {
        return this.provideTrunkVODaoProvider.get();
    }

    public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {
        return this.provideAddOnVOTableDaoProvider.get();
    }

    public Dao<MusicVO, Integer> provideMusicVOTableDao() {
        return this.provideMusicVOTableDaoProvider.get();
    }

    public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {
        return this.provideVoiceVOTableDaoProvider.get();
    }

    public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {
        return this.provideVideoTrunkDaoProvider.get();
    }

    public Dao<FilterVO, Integer> provideFilterDao() {
        return this.provideFilterDaoProvider.get();
    }

    /**
     * No-op; the application object receives nothing from this component.
     */
    public void inject(PaiApplication paiApplication) {
        MembersInjectors.<PaiApplication>noOp().injectMembers(paiApplication);
    }

    /**
     * Writes cached AppData and RootCheckManager plus core-forwarded cookies, prefs, client,
     * account and params into AppMain.
     */
    public void inject(AppMain appMain) {
        this.appMainMembersInjector.injectMembers(appMain);
    }

    /**
     * Sets the shared AppData, the Account and the app context on the AddonApi.
     */
    public void inject(AddonApi addonApi) {
        this.addonApiMembersInjector.injectMembers(addonApi);
    }

    /**
     * Fills fields of the RootCheckManager passed in. It does not replace or refer to the cached
     * instance getRootCheckManager() returns, unless the caller passes that instance.
     */
    public void inject(RootCheckManager rootCheckManager) {
        this.rootCheckManagerMembersInjector.injectMembers(rootCheckManager);
    }

    /**
     * Sets the async client, params factory and IAccount on the LogServerManager.
     */
    public void inject(LogServerManager logServerManager) {
        this.logServerManagerMembersInjector.injectMembers(logServerManager);
    }

    /**
     * Sets the async client, params factory, cache and contextProvider's context on the
     * GameDataManager.
     */
    public void inject(GameDataManager gameDataManager) {
        this.gameDataManagerMembersInjector.injectMembers(gameDataManager);
    }

    /**
     * PrePublishHelper needs only the shared AppData.
     */
    public void inject(PrePublishHelper prePublishHelper) {
        this.prePublishHelperMembersInjector.injectMembers(prePublishHelper);
    }

    /**
     * No-op; ClarityView is left unchanged.
     */
    public void inject(ClarityView clarityView) {
        MembersInjectors.<ClarityView>noOp().injectMembers(clarityView);
    }

    /**
     * Sets six dependencies, including both the core's context() and its provideAppContext().
     */
    public void inject(AlbumPageDataQuery albumPageDataQuery) {
        this.albumPageDataQueryMembersInjector.injectMembers(albumPageDataQuery);
    }

    /**
     * Sets the app context, async client, params factory and downloader on the ModelLocator passed
     * in, which may be the cached one from getModelLocator().
     */
    public void inject(ModelLocator modelLocator) {
        this.modelLocatorMembersInjector.injectMembers(modelLocator);
    }

    public void inject(DownloadMusicManager downloadMusicManager) {
        this.downloadMusicManagerMembersInjector.injectMembers(downloadMusicManager);
    }

    /**
     * Sets the app context, async client and params factory, in the order the second manager's
     * injector expects.
     */
    public void inject(DownloadMusicManager2 pDownloadMusicManager2) {
        this.downloadMusicManager2MembersInjector.injectMembers(pDownloadMusicManager2);
    }

    /**
     * StyleChooseView receives only the async client.
     */
    public void inject(StyleChooseView styleChooseView) {
        this.styleChooseViewMembersInjector.injectMembers(styleChooseView);
    }

    /**
     * Returns the cached preferences. Whichever path asks first (this accessor, getAppData(), or
     * an injection needing AppData) causes their creation.
     */
    public SharedPreferences getAppDataPrefs() {
        return this.provideAppDataPrefsProvider.get();
    }

    /**
     * Returns the single AppData also injected into AppMain, AddonApi, RootCheckManager and
     * PrePublishHelper.
     */
    public AppData getAppData() {
        return this.provideAppDataProvider.get();
    }

    public SoundManager getSoundManager() {
        return this.provideSoundManagerProvider.get();
    }

    public ModelLocator getModelLocator() {
        return this.provideModelLocatorProvider.get();
    }

    /**
     * Goes back to AppModule and TestBeanImpl_Factory on each call, so the result is not cached.
     */
    public ITestBean getTestBean() {
        return this.provideTestBeanProvider.get();
    }

    /**
     * The module's cached instance, created on the first call and then reused.
     */
    public RootCheckManager getRootCheckManager() {
        return this.provideRootCheckManagerProvider.get();
    }

    public GameDataManager getGameDataManager() {
        return this.provideGameDataManagerProvider.get();
    }

    public LogServerManager getLogServerManager() {
        return this.provideLogServerManagerProvider.get();
    }

    public DownloadMusicManager getDownloadMusicManager() {
        return this.provideDownloadMusicManagerProvider.get();
    }

    public DownloadMusicManager2 getDownloadMusicManager2() {
        return this.provideDownloadMusicManager2Provider.get();
    }

    /**
     * The first call creates the recorder from the app context and caches it, so later calls
     * return the same object.
     */
    public IRecorder getRecorder() {
        return this.provideRecorderProvider.get();
    }

    /**
     * Sets the app context and the network-state listener on the controller.
     */
    public void inject(MediaPlayerController pMediaPlayerController) {
        this.mediaPlayerControllerMembersInjector.injectMembers(pMediaPlayerController);
    }

    /**
     * Collects the two inputs for build(). Each setter rejects null at once, and a later call to
     * the same setter replaces the earlier value.
     */
    public static final class Builder {
        /**
         * Optional: build() substitutes a new AppModule() when this is still null.
         */
        private AppModule appModule;
        /**
         * Required: without it build() throws, since every forwarding provider reads from it.
         */
        private PaidashiCoreComponent paidashiCoreComponent;

        private Builder() {
        }

        /**
         * Validates the inputs before anything is wired, so a missing core component fails here
         * rather than on the first provider get().
         */
        public PaidashiAddonComponent build() {
            if (this.appModule == null) this.appModule = new AppModule();
            // The exception message is the canonical name of PaidashiCoreComponent followed by "
            // must be set".
            if (this.paidashiCoreComponent == null)
                throw new IllegalStateException(PaidashiCoreComponent.class.getCanonicalName() + " must be set");
            // The component reads the builder's fields only during construction, so changing the
            // builder afterwards does not affect this instance.
            return new DaggerPaidashiAddonComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException for a null module, so build()'s default
            // applies only when this setter was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder paidashiCoreComponent(PaidashiCoreComponent paidashiCoreComponent) {
            // A null core component is rejected here with NullPointerException, before build() can
            // report it as missing.
            this.paidashiCoreComponent = Preconditions.checkNotNull(paidashiCoreComponent);
            return this;
        }
    }
}
