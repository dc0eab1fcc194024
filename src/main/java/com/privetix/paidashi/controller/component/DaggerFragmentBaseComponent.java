/*
 * Builds a dependency graph for fragment screens on top of a parent PaidashiAddonComponent, which
 * the Builder requires along with a FragmentBaseModule. The constructor runs initialize once. That
 * step wraps each parent method in a provider that calls through on every request and rejects
 * null, then hands bundles of those providers to one members injector per target type. Getters
 * expose the parent's objects through the same providers. Each inject method forwards its target
 * to the prepared injector, or to a do-nothing injector for types that receive nothing. Only the
 * Activity and the alert builder come from this component's own modules, and the Activity is
 * cached for the component's lifetime.
 */
package com.privetix.paidashi.controller.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.IDownload;
import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.msgAlert.module.MsgAlertAdapterModule;
import com.privetix.framework.beans.msgAlert.module.MsgAlertBuilderModule;
import com.privetix.framework.beans.msgAlert.module.MsgAlertBuilderModule_ProvideViewAlertBuilderFactory;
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
import com.privetix.paidashi.controller.module.fragment.FragmentBaseModule;
import com.privetix.paidashi.controller.module.fragment.FragmentBaseModule_ProvideActivityFactory;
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
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyMaterialFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyMaterialFragment_MembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyWorkFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyWorkFragment_MembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.RecommendedVideoFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.RecommendedVideoFragment_MembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.UserSpaceFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.UserSpaceFragment_MembersInjector;
import com.privetix.paidashi.presentation.adapter.data.AlbumPageDataQuery;
import com.privetix.paidashi.presentation.adapter.data.AlbumPageDataQuery_MembersInjector;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.component.StyleChooseView_MembersInjector;
import com.privetix.paidashi.presentation.component.subscaleimageview.MediaPlayerController;
import com.privetix.paidashi.presentation.component.subscaleimageview.MediaPlayerController_MembersInjector;
import com.privetix.paidashi.presentation.fragment.EmailRegisterFragment;
import com.privetix.paidashi.presentation.fragment.EmailRegisterFragment_MembersInjector;
import com.privetix.paidashi.presentation.fragment.GameHistoryFragment;
import com.privetix.paidashi.presentation.fragment.GameHistoryFragment_MembersInjector;
import com.privetix.paidashi.presentation.fragment.GameHotFragment;
import com.privetix.paidashi.presentation.fragment.GameHotFragment_MembersInjector;
import com.privetix.paidashi.presentation.fragment.PhoneRegisterFragment;
import com.privetix.paidashi.presentation.fragment.PhoneRegisterFragment_MembersInjector;
import com.privetix.paidashi.presentation.fragment.RootNormalFragment;
import com.privetix.paidashi.presentation.fragment.RootNormalFragment_MembersInjector;
import com.privetix.paidashicore.Paidashi;
import com.privetix.paidashicore.Paidashi_MembersInjector;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;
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
 * Instances come only from Builder.build(), because the constructor is private. After construction
 * the provider and injector fields are not reassigned, so one instance can serve repeated inject
 * calls. Every such call reads from the parent afresh, except for the cached Activity.
 */
public final class DaggerFragmentBaseComponent implements FragmentBaseComponent {
    /**
     * The parent's context() feeds StoryWorkCenter, PhotoPrePublishTask, GameDataManager,
     * AlbumPageDataQuery and the two game fragments. provideAppContextProvider, read from a
     * different parent method, feeds most other injectors. Keep the two apart when rewiring, since
     * they are separate sources even though both have type Context.
     */
    private Provider<Context> contextProvider;
    private Provider<Application> applicationProvider;
    private Provider<IDownload> getDownloadProvider;
    private Provider<String> getUserAgentProvider;
    /**
     * Three IHttpRequestClient sources sit side by side, each read from its own parent method. The
     * async client goes to most managers and fragments. The next one is returned only from
     * getIHttpRequestClient(). getHttpRequestClientProvider goes only to the two upload task
     * injectors.
     */
    private Provider<IHttpRequestClient> getAsyncHttpRequestClientProvider;
    private Provider<IHttpRequestClient> getIHttpRequestClientProvider;
    private Provider<RequestParamsFactory> getRequestParamsFactoryProvider;
    private Provider<SharedPreferences> getUserSharedPreferencesProvider;
    private Provider<ICache> getCacheProvider;
    private Provider<INetStateListener> getNetStateProvider;
    private Provider<ICookieManager> getCookieManagerProvider;
    private Provider<RootManager> getRootManagerProvider;
    /**
     * Members injectors are created once in initialize from the provider fields and reused for
     * every inject call of their type. They hold providers rather than values.
     */
    private MembersInjector<Paidashi> paidashiMembersInjector;
    private Provider<ITask> getVideoPrePublishTaskProvider;
    private MembersInjector<Publisher> publisherMembersInjector;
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
    private Provider<IAccount> provideIAccountProvider;
    private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskMembersInjector;
    private Provider<Account> provideAccountProvider;
    private Provider<IHttpRequestClient> getHttpRequestClientProvider;
    private MembersInjector<UploadVideoTask> uploadVideoTaskMembersInjector;
    private MembersInjector<UploadPhotoTask> uploadPhotoTaskMembersInjector;
    /**
     * The application-level Context, distinct from contextProvider above; nine fragments and
     * several managers receive this one.
     */
    private Provider<Context> provideAppContextProvider;
    private Provider<SharedPreferences> provideUserPrefsProvider;
    private Provider<IStatisticsManager> getStatisticsManagerProvider;
    private Provider<RotationManager> getRotationManagerProvider;
    private Provider<DeviceOrientation> getDeviceOrientationProvider;
    private Provider<OrientationRecoder> getOrientationRecoderProvider;
    private Provider<IDatabaseOpenHelper> provicePaidashiDBOpenHelpoerProvider;
    private Provider<IDatabaseManager> proviceDatabaseManagerProvider;
    private Provider<Dao<PhotoItem, Integer>> providePhotoDaoProvider;
    private Provider<Dao<VideoItem, Integer>> provideVideoDaoProvider;
    private Provider<Dao<WorkVideoTable, Integer>> provideWorkVideoTableDaoProvider;
    private Provider<Dao<VideoTrunk, Integer>> provideVideoTrunkDaoProvider;
    private Provider<AppData> getAppDataProvider;
    private Provider<RootCheckManager> getRootCheckManagerProvider;
    private MembersInjector<AppMain> appMainMembersInjector;
    private MembersInjector<AddonApi> addonApiMembersInjector;
    private MembersInjector<RootCheckManager> rootCheckManagerMembersInjector;
    private MembersInjector<LogServerManager> logServerManagerMembersInjector;
    private MembersInjector<GameDataManager> gameDataManagerMembersInjector;
    private MembersInjector<PrePublishHelper> prePublishHelperMembersInjector;
    private MembersInjector<AlbumPageDataQuery> albumPageDataQueryMembersInjector;
    private MembersInjector<ModelLocator> modelLocatorMembersInjector;
    private MembersInjector<DownloadMusicManager> downloadMusicManagerMembersInjector;
    private MembersInjector<DownloadMusicManager2> downloadMusicManager2MembersInjector;
    private MembersInjector<StyleChooseView> styleChooseViewMembersInjector;
    private Provider<SharedPreferences> getAppDataPrefsProvider;
    private Provider<SoundManager> getSoundManagerProvider;
    private Provider<ModelLocator> getModelLocatorProvider;
    private Provider<ITestBean> getTestBeanProvider;
    private Provider<GameDataManager> getGameDataManagerProvider;
    private Provider<LogServerManager> getLogServerManagerProvider;
    private Provider<DownloadMusicManager> getDownloadMusicManagerProvider;
    private Provider<DownloadMusicManager2> getDownloadMusicManager2Provider;
    private Provider<IRecorder> getRecorderProvider;
    private MembersInjector<MediaPlayerController> mediaPlayerControllerMembersInjector;
    /**
     * The Activity held by FragmentBaseModule; unlike every other provider here it keeps the first
     * instance it returns.
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * Not scoped, so each request asks MsgAlertBuilderModule for a builder again, passing it the
     * cached Activity.
     */
    private Provider<IViewAlertBuilder> provideViewAlertBuilderProvider;
    private MembersInjector<EmailRegisterFragment> emailRegisterFragmentMembersInjector;
    private MembersInjector<PhoneRegisterFragment> phoneRegisterFragmentMembersInjector;
    private MembersInjector<RootNormalFragment> rootNormalFragmentMembersInjector;
    private MembersInjector<GameHistoryFragment> gameHistoryFragmentMembersInjector;
    private MembersInjector<GameHotFragment> gameHotFragmentMembersInjector;
    private MembersInjector<RecommendedVideoFragment> recommendedVideoFragmentMembersInjector;
    private MembersInjector<UserSpaceFragment> userSpaceFragmentMembersInjector;
    private MembersInjector<MyMaterialFragment> myMaterialFragmentMembersInjector;
    private MembersInjector<MyWorkFragment> myWorkFragmentMembersInjector;

    /**
     * Private so the required-module checks in Builder.build() cannot be skipped; all wiring
     * happens in initialize.
     */
    private DaggerFragmentBaseComponent(Builder builder) {
        // Only evaluated when Java assertions are enabled. build() always passes itself, so it
        // holds on the one path that reaches here.
        assert builder != null;
        initialize(builder);
    }

    /**
     * To create the component, set FragmentBaseModule and PaidashiAddonComponent on the returned
     * Builder, optionally set a MsgAlertBuilderModule, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call receives the current value of the provider fields
     * passed to it, so a provider must be assigned above any injector or factory that takes it, or
     * that consumer would be handed null. For example, proviceDatabaseManagerProvider and
     * getRootManagerProvider are assigned before paidashiMembersInjector. Likewise
     * provideActivityProvider comes before provideViewAlertBuilderProvider, which in turn precedes
     * all nine fragment injectors.
     */
    private void initialize(final Builder builder) {
        // Each parent-backed factory copies the parent reference from the builder into its own
        // final field when it is created, so it no longer depends on the builder afterwards. Its
        // get() calls the parent method on every request and caches nothing, so whether callers
        // share one instance depends on the parent alone.
        this.contextProvider = new Factory<Context>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Context get() {
                // A null from the parent becomes a NullPointerException with this message at the
                // moment of the request, typically during an inject call, not when the component
                // is built.
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Within this component the Application is only handed out through application(); no
        // injector receives it.
        this.applicationProvider = new Factory<Application>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The download service from the parent; of the injectors here, only ModelLocator's
        // receives it.
        this.getDownloadProvider = new Factory<IDownload>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IDownload get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getDownload(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The user-agent string is read from the parent on each call; no injector here receives
        // it, and only getUserAgent() returns it.
        this.getUserAgentProvider = new Factory<String>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public String get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getUserAgent(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The most widely shared dependency here. PhotoPrePublishTask, AppMain, LogServerManager,
        // GameDataManager, AlbumPageDataQuery, ModelLocator, both music download managers,
        // StyleChooseView, RecommendedVideoFragment and UserSpaceFragment all receive this async
        // client.
        this.getAsyncHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IHttpRequestClient get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Read from a different parent method than the async client above; within this component
        // it is only returned from getIHttpRequestClient() and injected nowhere.
        this.getIHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IHttpRequestClient get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getIHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The request-parameter factory is paired with an HTTP client in nearly every network
        // consumer. These include both upload tasks, PhotoPrePublishTask, AppMain, the data and
        // music managers, AlbumPageDataQuery, ModelLocator and RecommendedVideoFragment.
        this.getRequestParamsFactoryProvider = new Factory<RequestParamsFactory>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public RequestParamsFactory get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Only returned from getUserSharedPreferences(). AppMain's preferences come instead from
        // provideUserPrefsProvider, a different parent method of the same type.
        this.getUserSharedPreferencesProvider = new Factory<SharedPreferences>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public SharedPreferences get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getUserSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The cache is shared by GameDataManager, AlbumPageDataQuery and RecommendedVideoFragment.
        this.getCacheProvider = new Factory<ICache>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public ICache get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getCache(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The network-state listener goes to Publisher, both upload tasks and
        // MediaPlayerController.
        this.getNetStateProvider = new Factory<INetStateListener>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public INetStateListener get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getNetState(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The cookie manager; AppMain is the only injector here that takes it.
        this.getCookieManagerProvider = new Factory<ICookieManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public ICookieManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getCookieManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Assigned ahead of the Paidashi injector below, which takes it together with
        // getRootManagerProvider.
        this.proviceDatabaseManagerProvider = new Factory<IDatabaseManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IDatabaseManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.proviceDatabaseManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The root manager from the parent; within this component only the Paidashi injector and
        // getRootManager() read it.
        this.getRootManagerProvider = new Factory<RootManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public RootManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getRootManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Receives the two providers themselves, so no parent method is called while wiring. The
        // database manager and root manager are fetched only when inject(Paidashi) runs.
        this.paidashiMembersInjector =
                Paidashi_MembersInjector.create(proviceDatabaseManagerProvider, getRootManagerProvider);
        // The video pre-publish task from the parent, needed by the Publisher injector just below.
        this.getVideoPrePublishTaskProvider = new Factory<ITask>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public ITask get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getVideoPrePublishTask(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Publisher is wired with the pre-publish task and the network-state listener, both
        // assigned above.
        this.publisherMembersInjector =
                Publisher_MembersInjector.create(getVideoPrePublishTaskProvider, getNetStateProvider);
        // Starts the block of story-data DAOs. Eleven of these, plus the parent context, go into
        // the StoryWorkCenter injector further down, so all eleven must be assigned before it.
        this.provideMusicVOTableDaoProvider = new Factory<Dao<MusicVO, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<MusicVO, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideMusicVOTableDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The WorkTable DAO, read by StoryWorkCenter and returned from provideWorkTableDao().
        this.provideWorkTableDaoProvider = new Factory<Dao<WorkTable, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<WorkTable, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideWorkTableDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVoiceVOTableDaoProvider = new Factory<Dao<VoiceVO, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<VoiceVO, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideVoiceVOTableDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The TrunkVO DAO, used here only by StoryWorkCenter and its getter.
        this.provideTrunkVODaoProvider = new Factory<Dao<TrunkVO, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<TrunkVO, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideTrunkVODao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The VideoClipVO DAO is one of two DAOs that both StoryWorkCenter and StoryAssetCenter
        // receive.
        this.provideVideoClipVODaoProvider = new Factory<Dao<VideoClipVO, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<VideoClipVO, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideVideoClipVODao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The PhotoClipVO DAO is likewise shared by StoryWorkCenter and StoryAssetCenter.
        this.providePhotoClipVODaoProvider = new Factory<Dao<PhotoClipVO, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<PhotoClipVO, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.providePhotoClipVODao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The AddOnVOTable DAO, needed only by StoryWorkCenter among the injectors.
        this.provideAddOnVOTableDaoProvider = new Factory<Dao<AddOnVOTable, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<AddOnVOTable, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideAddOnVOTableDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVideoWorkDaoProvider = new Factory<Dao<VideoWork, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<VideoWork, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideVideoWorkDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePhotoWorkDaoProvider = new Factory<Dao<PhotoWork, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<PhotoWork, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.providePhotoWorkDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The WorkPhotoTable DAO for StoryWorkCenter; the WorkVideoTable DAO further down goes to
        // no injector.
        this.provideWorkPhotoTableDaoProvider = new Factory<Dao<WorkPhotoTable, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<WorkPhotoTable, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideWorkPhotoTableDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Filter DAO is the last of the eleven DAOs StoryWorkCenter needs, so it must be
        // assigned before the injector below.
        this.provideFilterDaoProvider = new Factory<Dao<FilterVO, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<FilterVO, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideFilterDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Takes twelve providers in a fixed order: the parent context first, then the eleven DAOs.
        // Each DAO has a different entity type, so a misplaced argument fails to compile instead
        // of silently swapping tables.
        this.storyWorkCenterMembersInjector =
                StoryWorkCenter_MembersInjector.create(
                        contextProvider,
                        provideMusicVOTableDaoProvider,
                        provideWorkTableDaoProvider,
                        provideVoiceVOTableDaoProvider,
                        provideTrunkVODaoProvider,
                        provideVideoClipVODaoProvider,
                        providePhotoClipVODaoProvider,
                        provideAddOnVOTableDaoProvider,
                        provideVideoWorkDaoProvider,
                        providePhotoWorkDaoProvider,
                        provideWorkPhotoTableDaoProvider,
                        provideFilterDaoProvider);
        // Assigned after StoryWorkCenter's injector because only StoryAssetCenter takes the
        // MusicClipVO DAO.
        this.provideMusicClipVODaoProvider = new Factory<Dao<MusicClipVO, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<MusicClipVO, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideMusicClipVODao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // StoryAssetCenter gets the video, photo and music clip DAOs, two of which it shares with
        // StoryWorkCenter.
        this.storyAssetCenterMembersInjector =
                StoryAssetCenter_MembersInjector.create(
                        provideVideoClipVODaoProvider, providePhotoClipVODaoProvider, provideMusicClipVODaoProvider);
        // The IAccount view of the account, read from a different parent method than
        // provideAccountProvider. PhotoPrePublishTask, LogServerManager, AlbumPageDataQuery and
        // MyMaterialFragment take this one.
        this.provideIAccountProvider = new Factory<IAccount>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IAccount get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideIAccount(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Photo pre-publishing uses the async client, unlike the two upload tasks, which use
        // getHttpRequestClientProvider.
        this.photoPrePublishTaskMembersInjector =
                PhotoPrePublishTask_MembersInjector.create(
                        getAsyncHttpRequestClientProvider,
                        getRequestParamsFactoryProvider,
                        contextProvider,
                        provideIAccountProvider);
        // The concrete Account from the parent. UploadVideoTask, AppMain, AddonApi,
        // PhoneRegisterFragment, UserSpaceFragment and MyWorkFragment take it.
        this.provideAccountProvider = new Factory<Account>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Account get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideAccount(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Within this component, this client goes only to the two upload task injectors below and
        // to getHttpRequestClient().
        this.getHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IHttpRequestClient get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Video uploads also receive the Account; the photo upload injector below gets no account
        // provider.
        this.uploadVideoTaskMembersInjector =
                UploadVideoTask_MembersInjector.create(
                        provideAccountProvider,
                        getHttpRequestClientProvider,
                        getRequestParamsFactoryProvider,
                        getNetStateProvider);
        // Photo uploads share the client, parameter factory and network listener with video
        // uploads, in this create signature's order.
        this.uploadPhotoTaskMembersInjector =
                UploadPhotoTask_MembersInjector.create(
                        getHttpRequestClientProvider, getRequestParamsFactoryProvider, getNetStateProvider);
        // The application-level Context from provideAppContext(). AddonApi, RootCheckManager,
        // AlbumPageDataQuery, ModelLocator, both music managers, MediaPlayerController and all
        // nine fragments take this one.
        this.provideAppContextProvider = new Factory<Context>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppMain's preferences come from here, not from getUserSharedPreferencesProvider.
        this.provideUserPrefsProvider = new Factory<SharedPreferences>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public SharedPreferences get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideUserPrefs(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Read only by getStatisticsManager(); no injector here takes it.
        this.getStatisticsManagerProvider = new Factory<IStatisticsManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IStatisticsManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getStatisticsManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // This provider and the next two, for device orientation and the orientation recorder,
        // feed no injector here and are read only by their getters.
        this.getRotationManagerProvider = new Factory<RotationManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public RotationManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getRotationManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getDeviceOrientationProvider = new Factory<DeviceOrientation>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public DeviceOrientation get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getDeviceOrientation(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getOrientationRecoderProvider = new Factory<OrientationRecoder>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public OrientationRecoder get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getOrientationRecoder(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The database open helper and the four DAOs after it (photo, video, work-video table,
        // video trunk) are also read only by their getters.
        this.provicePaidashiDBOpenHelpoerProvider = new Factory<IDatabaseOpenHelper>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IDatabaseOpenHelper get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provicePaidashiDBOpenHelpoer(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providePhotoDaoProvider = new Factory<Dao<PhotoItem, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<PhotoItem, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.providePhotoDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVideoDaoProvider = new Factory<Dao<VideoItem, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<VideoItem, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideVideoDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideWorkVideoTableDaoProvider = new Factory<Dao<WorkVideoTable, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<WorkVideoTable, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideWorkVideoTableDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideVideoTrunkDaoProvider = new Factory<Dao<VideoTrunk, Integer>>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public Dao<VideoTrunk, Integer> get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.provideVideoTrunkDao(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppData goes to AppMain, AddonApi, RootCheckManager, PrePublishHelper,
        // RootNormalFragment and UserSpaceFragment.
        this.getAppDataProvider = new Factory<AppData>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public AppData get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getAppData(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // RootCheckManager is both supplied by the parent and a target of inject. AppMain and
        // RootNormalFragment receive the parent's instance through this provider, while
        // inject(RootCheckManager) fills the fields of whatever instance is passed in.
        this.getRootCheckManagerProvider = new Factory<RootCheckManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public RootCheckManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getRootCheckManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // AppMain takes seven providers, the most of any injector except StoryWorkCenter. Among
        // them are AppData, the cookie manager, the root check manager and the user preferences.
        this.appMainMembersInjector =
                AppMain_MembersInjector.create(
                        getAppDataProvider,
                        getCookieManagerProvider,
                        getRootCheckManagerProvider,
                        provideUserPrefsProvider,
                        getAsyncHttpRequestClientProvider,
                        provideAccountProvider,
                        getRequestParamsFactoryProvider);
        // AddonApi needs AppData, the concrete Account and the application Context.
        this.addonApiMembersInjector =
                AddonApi_MembersInjector.create(
                        getAppDataProvider, provideAccountProvider, provideAppContextProvider);
        // Fills a RootCheckManager's AppData and application Context.
        this.rootCheckManagerMembersInjector =
                RootCheckManager_MembersInjector.create(getAppDataProvider, provideAppContextProvider);
        // LogServerManager uses the async client and the IAccount view of the account.
        this.logServerManagerMembersInjector =
                LogServerManager_MembersInjector.create(
                        getAsyncHttpRequestClientProvider,
                        getRequestParamsFactoryProvider,
                        provideIAccountProvider);
        // GameDataManager is the one manager that combines the cache with the parent context()
        // rather than the application Context.
        this.gameDataManagerMembersInjector =
                GameDataManager_MembersInjector.create(
                        getAsyncHttpRequestClientProvider,
                        getRequestParamsFactoryProvider,
                        getCacheProvider,
                        contextProvider);
        // PrePublishHelper needs only AppData.
        this.prePublishHelperMembersInjector = PrePublishHelper_MembersInjector.create(getAppDataProvider);
        // AlbumPageDataQuery is given both Context sources as well as the cache, the async client,
        // the parameter factory and IAccount.
        this.albumPageDataQueryMembersInjector =
                AlbumPageDataQuery_MembersInjector.create(
                        getCacheProvider,
                        getAsyncHttpRequestClientProvider,
                        getRequestParamsFactoryProvider,
                        provideIAccountProvider,
                        contextProvider,
                        provideAppContextProvider);
        // A ModelLocator passed to inject gets the application Context, the async client, the
        // parameter factory and the download service.
        this.modelLocatorMembersInjector =
                ModelLocator_MembersInjector.create(
                        provideAppContextProvider,
                        getAsyncHttpRequestClientProvider,
                        getRequestParamsFactoryProvider,
                        getDownloadProvider);
        // DownloadMusicManager receives the async client, the parameter factory and the
        // application Context.
        this.downloadMusicManagerMembersInjector =
                DownloadMusicManager_MembersInjector.create(
                        getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider, provideAppContextProvider);
        // DownloadMusicManager2 receives the same three providers as DownloadMusicManager, in the
        // order its own create signature sets.
        this.downloadMusicManager2MembersInjector =
                DownloadMusicManager2_MembersInjector.create(
                        provideAppContextProvider, getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);
        // StyleChooseView is injected with only the async client.
        this.styleChooseViewMembersInjector =
                StyleChooseView_MembersInjector.create(getAsyncHttpRequestClientProvider);
        // This provider and those through getRecorderProvider are read only by their getters,
        // except getModelLocatorProvider and getGameDataManagerProvider, which also feed
        // fragments.
        this.getAppDataPrefsProvider = new Factory<SharedPreferences>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public SharedPreferences get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getAppDataPrefs(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getSoundManagerProvider = new Factory<SoundManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public SoundManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getSoundManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The parent's ModelLocator, which RootNormalFragment receives; it is separate from
        // inject(ModelLocator), which fills an instance the caller passes in.
        this.getModelLocatorProvider = new Factory<ModelLocator>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public ModelLocator get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getModelLocator(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getTestBeanProvider = new Factory<ITestBean>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public ITestBean get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getTestBean(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The parent's GameDataManager, which GameHotFragment receives.
        this.getGameDataManagerProvider = new Factory<GameDataManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public GameDataManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getGameDataManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getLogServerManagerProvider = new Factory<LogServerManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public LogServerManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getLogServerManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getDownloadMusicManagerProvider = new Factory<DownloadMusicManager>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public DownloadMusicManager get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getDownloadMusicManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getDownloadMusicManager2Provider = new Factory<DownloadMusicManager2>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public DownloadMusicManager2 get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getDownloadMusicManager2(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getRecorderProvider = new Factory<IRecorder>() {
            private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

            @Override
            public IRecorder get() {
                return Preconditions.checkNotNull(
                        paidashiAddonComponent.getRecorder(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // MediaPlayerController gets the application Context and the network-state listener.
        this.mediaPlayerControllerMembersInjector =
                MediaPlayerController_MembersInjector.create(provideAppContextProvider, getNetStateProvider);
        // Wraps the module's Activity factory so that the first get() calls the module and every
        // later call returns that same Activity. For example, if one component injects
        // RootNormalFragment and then MyWorkFragment, both alert builders are made from the one
        // Activity. A component from a new build() keeps its own cache.
        this.provideActivityProvider =
                ScopedProvider.create(
                        FragmentBaseModule_ProvideActivityFactory.create(builder.fragmentBaseModule));
        // Uses the module instance held by the builder: either the caller's or the default created
        // in build(). Assigned after provideActivityProvider because it is handed that provider.
        this.provideViewAlertBuilderProvider =
                MsgAlertBuilderModule_ProvideViewAlertBuilderFactory.create(
                        builder.msgAlertBuilderModule, provideActivityProvider);
        // Every fragment injector from here on takes the alert builder provider first, so all of
        // them depend on the FragmentBaseModule Activity.
        this.emailRegisterFragmentMembersInjector =
                EmailRegisterFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider, provideAppContextProvider);
        // The phone registration screen also receives the concrete Account, which the email screen
        // does not.
        this.phoneRegisterFragmentMembersInjector =
                PhoneRegisterFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider, provideAppContextProvider, provideAccountProvider);
        // RootNormalFragment reads AppData plus the parent's root check manager and ModelLocator
        // instances.
        this.rootNormalFragmentMembersInjector =
                RootNormalFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider,
                        provideAppContextProvider,
                        getAppDataProvider,
                        getRootCheckManagerProvider,
                        getModelLocatorProvider);
        // GameHistoryFragment takes both Context sources alongside the alert builder.
        this.gameHistoryFragmentMembersInjector =
                GameHistoryFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider, contextProvider, provideAppContextProvider);
        // GameHotFragment takes both Context sources and the parent's GameDataManager.
        this.gameHotFragmentMembersInjector =
                GameHotFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider,
                        contextProvider,
                        provideAppContextProvider,
                        getGameDataManagerProvider);
        // RecommendedVideoFragment is the only fragment given the cache, the parameter factory and
        // the async client together.
        this.recommendedVideoFragmentMembersInjector =
                RecommendedVideoFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider,
                        provideAppContextProvider,
                        getAsyncHttpRequestClientProvider,
                        getRequestParamsFactoryProvider,
                        getCacheProvider);
        // UserSpaceFragment combines the Account, AppData and the async client.
        this.userSpaceFragmentMembersInjector =
                UserSpaceFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider,
                        provideAccountProvider,
                        getAppDataProvider,
                        getAsyncHttpRequestClientProvider,
                        provideAppContextProvider);
        // MyMaterialFragment takes the IAccount view, while MyWorkFragment below takes the
        // concrete Account.
        this.myMaterialFragmentMembersInjector =
                MyMaterialFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider, provideIAccountProvider, provideAppContextProvider);
        // The last assignment in initialize; nothing reads a field before the constructor returns.
        this.myWorkFragmentMembersInjector =
                MyWorkFragment_MembersInjector.create(
                        provideViewAlertBuilderProvider, provideAppContextProvider, provideAccountProvider);
    }

    /**
     * Each getter returns through the same provider the injectors use, so it calls the parent on
     * every request and throws NullPointerException on a null result, just as injection does.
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
    public IDownload getDownload() {
        return getDownloadProvider.get();
    }

    @Override
    public String getUserAgent() {
        return getUserAgentProvider.get();
    }

    @Override
    public IHttpRequestClient getAsyncHttpRequestClient() {
        return getAsyncHttpRequestClientProvider.get();
    }

    @Override
    public IHttpRequestClient getIHttpRequestClient() {
        return getIHttpRequestClientProvider.get();
    }

    @Override
    public RequestParamsFactory getRequestParamsFactory() {
        return getRequestParamsFactoryProvider.get();
    }

    @Override
    public SharedPreferences getUserSharedPreferences() {
        return getUserSharedPreferencesProvider.get();
    }

    @Override
    public ICache getCache() {
        return getCacheProvider.get();
    }

    @Override
    public INetStateListener getNetState() {
        return getNetStateProvider.get();
    }

    @Override
    public ICookieManager getCookieManager() {
        return getCookieManagerProvider.get();
    }

    /**
     * Forwards to the injector built from the database manager and root manager providers.
     */
    @Override
    public void inject(Paidashi paidashi) {
        paidashiMembersInjector.injectMembers(paidashi);
    }

    /**
     * Nothing is injected into ScreenRecorder; the call goes to Dagger's do-nothing injector, so
     * the method exists only to satisfy the interface.
     */
    @Override
    public void inject(ScreenRecorder Recorder) {
        MembersInjectors.<ScreenRecorder>noOp().injectMembers(Recorder);
    }

    /**
     * Likewise a no-op: PhotoCapture receives nothing from this component.
     */
    @Override
    public void inject(PhotoCapture photoCapture) {
        MembersInjectors.<PhotoCapture>noOp().injectMembers(photoCapture);
    }

    @Override
    public void inject(Publisher pPublisher) {
        publisherMembersInjector.injectMembers(pPublisher);
    }

    /**
     * RecorderConfig also receives nothing here.
     */
    @Override
    public void inject(RecorderConfig recorderConfig) {
        MembersInjectors.<RecorderConfig>noOp().injectMembers(recorderConfig);
    }

    /**
     * Fills a StoryWorkCenter with the parent context and its eleven DAOs, all resolved through
     * the parent at this call.
     */
    @Override
    public void inject(StoryWorkCenter storyWorkCenter) {
        storyWorkCenterMembersInjector.injectMembers(storyWorkCenter);
    }

    @Override
    public void inject(StoryAssetCenter storyAssetCenter) {
        storyAssetCenterMembersInjector.injectMembers(storyAssetCenter);
    }

    @Override
    public void inject(PhotoPrePublishTask photoPrePublishTask) {
        photoPrePublishTaskMembersInjector.injectMembers(photoPrePublishTask);
    }

    @Override
    public void inject(UploadVideoTask uploadVideoTask) {
        uploadVideoTaskMembersInjector.injectMembers(uploadVideoTask);
    }

    /**
     * Photo uploads are injected without any account provider, unlike video uploads.
     */
    @Override
    public void inject(UploadPhotoTask uploadPhotoTask) {
        uploadPhotoTaskMembersInjector.injectMembers(uploadPhotoTask);
    }

    @Override
    public Context provideAppContext() {
        return provideAppContextProvider.get();
    }

    @Override
    public SharedPreferences provideUserPrefs() {
        return provideUserPrefsProvider.get();
    }

    @Override
    public Account provideAccount() {
        return provideAccountProvider.get();
    }

    @Override
    public IStatisticsManager getStatisticsManager() {
        return getStatisticsManagerProvider.get();
    }

    @Override
    public IAccount provideIAccount() {
        return provideIAccountProvider.get();
    }

    @Override
    public RootManager getRootManager() {
        return getRootManagerProvider.get();
    }

    @Override
    public RotationManager getRotationManager() {
        return getRotationManagerProvider.get();
    }

    @Override
    public DeviceOrientation getDeviceOrientation() {
        return getDeviceOrientationProvider.get();
    }

    @Override
    public OrientationRecoder getOrientationRecoder() {
        return getOrientationRecoderProvider.get();
    }

    @Override
    public ITask getVideoPrePublishTask() {
        return getVideoPrePublishTaskProvider.get();
    }

    @Override
    public IHttpRequestClient getHttpRequestClient() {
        return getHttpRequestClientProvider.get();
    }

    @Override
    public IDatabaseOpenHelper provicePaidashiDBOpenHelpoer() {
        return provicePaidashiDBOpenHelpoerProvider.get();
    }

    @Override
    public IDatabaseManager proviceDatabaseManager() {
        return proviceDatabaseManagerProvider.get();
    }

    @Override
    public Dao<PhotoItem, Integer> providePhotoDao() {
        return providePhotoDaoProvider.get();
    }

    @Override
    public Dao<VideoItem, Integer> provideVideoDao() {
        return provideVideoDaoProvider.get();
    }

    @Override
    public Dao<VideoWork, Integer> provideVideoWorkDao() {
        return provideVideoWorkDaoProvider.get();
    }

    @Override
    public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {
        return providePhotoClipVODaoProvider.get();
    }

    @Override
    public Dao<VideoClipVO, Integer> provideVideoClipVODao() {
        return provideVideoClipVODaoProvider.get();
    }

    @Override
    public Dao<PhotoWork, Integer> providePhotoWorkDao() {
        return providePhotoWorkDaoProvider.get();
    }

    @Override
    public Dao<MusicClipVO, Integer> provideMusicClipVODao() {
        return provideMusicClipVODaoProvider.get();
    }

    @Override
    public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
        return provideWorkVideoTableDaoProvider.get();
    }

    @Override
    public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
        return provideWorkPhotoTableDaoProvider.get();
    }

    @Override
    public Dao<WorkTable, Integer> provideWorkTableDao() {
        return provideWorkTableDaoProvider.get();
    }

    @Override
    public Dao<TrunkVO, Integer> provideTrunkVODao() {
        return provideTrunkVODaoProvider.get();
    }

    @Override
    public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {
        return provideAddOnVOTableDaoProvider.get();
    }

    @Override
    public Dao<MusicVO, Integer> provideMusicVOTableDao() {
        return provideMusicVOTableDaoProvider.get();
    }

    @Override
    public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {
        return provideVoiceVOTableDaoProvider.get();
    }

    @Override
    public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {
        return provideVideoTrunkDaoProvider.get();
    }

    @Override
    public Dao<FilterVO, Integer> provideFilterDao() {
        return provideFilterDaoProvider.get();
    }

    /**
     * PaiApplication receives nothing from this component.
     */
    @Override
    public void inject(PaiApplication paiApplication) {
        MembersInjectors.<PaiApplication>noOp().injectMembers(paiApplication);
    }

    @Override
    public void inject(AppMain appMain) {
        appMainMembersInjector.injectMembers(appMain);
    }

    @Override
    public void inject(AddonApi addonApi) {
        addonApiMembersInjector.injectMembers(addonApi);
    }

    @Override
    public void inject(RootCheckManager rootCheckManager) {
        rootCheckManagerMembersInjector.injectMembers(rootCheckManager);
    }

    @Override
    public void inject(LogServerManager logServerManager) {
        logServerManagerMembersInjector.injectMembers(logServerManager);
    }

    @Override
    public void inject(GameDataManager gameDataManager) {
        gameDataManagerMembersInjector.injectMembers(gameDataManager);
    }

    @Override
    public void inject(PrePublishHelper prePublishHelper) {
        prePublishHelperMembersInjector.injectMembers(prePublishHelper);
    }

    /**
     * ClarityView receives nothing here, unlike StyleChooseView, which gets the async client.
     */
    @Override
    public void inject(ClarityView clarityView) {
        MembersInjectors.<ClarityView>noOp().injectMembers(clarityView);
    }

    @Override
    public void inject(AlbumPageDataQuery pAlbumPageDataQuery) {
        albumPageDataQueryMembersInjector.injectMembers(pAlbumPageDataQuery);
    }

    /**
     * Fills the given ModelLocator; this is a different object from any the parent returns through
     * getModelLocator().
     */
    @Override
    public void inject(ModelLocator pModelLocator) {
        modelLocatorMembersInjector.injectMembers(pModelLocator);
    }

    @Override
    public void inject(DownloadMusicManager pDownloadMusicManager) {
        downloadMusicManagerMembersInjector.injectMembers(pDownloadMusicManager);
    }

    @Override
    public void inject(DownloadMusicManager2 pDownloadMusicManager2) {
        downloadMusicManager2MembersInjector.injectMembers(pDownloadMusicManager2);
    }

    @Override
    public void inject(StyleChooseView pStyleChooseView) {
        styleChooseViewMembersInjector.injectMembers(pStyleChooseView);
    }

    @Override
    public SharedPreferences getAppDataPrefs() {
        return getAppDataPrefsProvider.get();
    }

    @Override
    public AppData getAppData() {
        return getAppDataProvider.get();
    }

    @Override
    public SoundManager getSoundManager() {
        return getSoundManagerProvider.get();
    }

    /**
     * Returns the parent's ModelLocator, the same source RootNormalFragment is injected from.
     */
    @Override
    public ModelLocator getModelLocator() {
        return getModelLocatorProvider.get();
    }

    @Override
    public ITestBean getTestBean() {
        return getTestBeanProvider.get();
    }

    /**
     * Returns the parent's RootCheckManager, the instance AppMain and RootNormalFragment receive.
     */
    @Override
    public RootCheckManager getRootCheckManager() {
        return getRootCheckManagerProvider.get();
    }

    @Override
    public GameDataManager getGameDataManager() {
        return getGameDataManagerProvider.get();
    }

    @Override
    public LogServerManager getLogServerManager() {
        return getLogServerManagerProvider.get();
    }

    @Override
    public DownloadMusicManager getDownloadMusicManager() {
        return getDownloadMusicManagerProvider.get();
    }

    @Override
    public DownloadMusicManager2 getDownloadMusicManager2() {
        return getDownloadMusicManager2Provider.get();
    }

    @Override
    public IRecorder getRecorder() {
        return getRecorderProvider.get();
    }

    @Override
    public void inject(MediaPlayerController pMediaPlayerController) {
        mediaPlayerControllerMembersInjector.injectMembers(pMediaPlayerController);
    }

    /**
     * Fragment injection is the first point where the FragmentBaseModule Activity is requested, so
     * a module failure would show up here rather than in build().
     */
    @Override
    public void inject(EmailRegisterFragment fragment) {
        emailRegisterFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PhoneRegisterFragment fragment) {
        phoneRegisterFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RootNormalFragment fragment) {
        rootNormalFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GameHistoryFragment fragment) {
        gameHistoryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GameHotFragment fragment) {
        gameHotFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RecommendedVideoFragment fragment) {
        recommendedVideoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UserSpaceFragment fragment) {
        userSpaceFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyMaterialFragment fragment) {
        myMaterialFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyWorkFragment fragment) {
        myWorkFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the modules and the parent component before build(); each setter returns the
     * builder so calls can chain.
     */
    public static final class Builder {
        /**
         * Required; build() throws IllegalStateException if it was never set.
         */
        private FragmentBaseModule fragmentBaseModule;
        /**
         * Optional; build() stores a new instance created with the no-argument constructor when
         * none was set.
         */
        private MsgAlertBuilderModule msgAlertBuilderModule;
        /**
         * Required; every parent-backed provider copies this reference when initialize runs.
         */
        private PaidashiAddonComponent paidashiAddonComponent;

        private Builder() {
        }

        /**
         * The checks run in this order, so with nothing set the error names FragmentBaseModule.
         * The default MsgAlertBuilderModule is stored on the builder itself, so a second build()
         * on the same builder reuses it, though each build still makes a new component with its
         * own cached Activity.
         */
        public FragmentBaseComponent build() {
            if (fragmentBaseModule == null) {
                // The message is the module's canonical class name followed by " must be set".
                throw new IllegalStateException(FragmentBaseModule.class.getCanonicalName() + " must be set");
            }
            if (msgAlertBuilderModule == null) {
                this.msgAlertBuilderModule = new MsgAlertBuilderModule();
            }
            if (paidashiAddonComponent == null) {
                throw new IllegalStateException(PaidashiAddonComponent.class.getCanonicalName() + " must be set");
            }
            // The builder passes itself, and initialize reads all three fields from it.
            return new DaggerFragmentBaseComponent(this);
        }

        public Builder fragmentBaseModule(FragmentBaseModule fragmentBaseModule) {
            // A null argument fails here with NullPointerException rather than later in build().
            this.fragmentBaseModule = Preconditions.checkNotNull(fragmentBaseModule);
            return this;
        }

        public Builder msgAlertBuilderModule(MsgAlertBuilderModule msgAlertBuilderModule) {
            // Replaces the default that build() would otherwise create.
            this.msgAlertBuilderModule = Preconditions.checkNotNull(msgAlertBuilderModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder msgAlertAdapterModule(MsgAlertAdapterModule msgAlertAdapterModule) {
            // Still rejects null, even though the instance is never stored.
            Preconditions.checkNotNull(msgAlertAdapterModule);
            return this;
        }

        public Builder paidashiAddonComponent(PaidashiAddonComponent paidashiAddonComponent) {
            // Rejects null immediately; the same reference is later captured by each parent-backed
            // provider.
            this.paidashiAddonComponent = Preconditions.checkNotNull(paidashiAddonComponent);
            return this;
        }
    }
}
