/*
 * Wires the app's objects together: a Builder takes a required AppComponent2, and the constructor
 * runs initialize(), which stores one Provider per binding and one MembersInjector per injectable
 * class. Each provider gets (this, builder), and each injector gets the providers its target
 * needs. Accessor methods answer by calling get() on a stored provider, and inject methods hand
 * the target to its stored injector, which sets the target's fields from those providers. Classes
 * with nothing to set get Dagger's no-op injector. The fields initialize() reads must be assigned
 * before the create(...) call that takes them, because an injector keeps the value a field held at
 * that moment.
 */
package com.privetix.paidashi.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.AppMembersInjector;
import com.privetix.paidashi.application.command.AlbumCreateHandler;
import com.privetix.paidashi.application.command.NetworkMembersInjector;
import com.privetix.paidashi.application.command.ContextInjectTarget;
import com.privetix.paidashi.application.command.ContextMembersInjector;
import com.privetix.paidashi.application.command.CustomCameraCommand;
import com.privetix.paidashi.application.command.CustomCameraMembersInjector;
import com.privetix.paidashi.application.command.MediaEventHandler;
import com.privetix.paidashi.application.command.PhotoEventHandler;
import com.privetix.paidashi.application.command.RecorderBarEventHandler;
import com.privetix.paidashi.application.command.RecorderBarEventHandler_MembersInjector;
import com.privetix.paidashi.application.command.RootEventHandler;
import com.privetix.paidashi.application.command.RootEventHandler_MembersInjector;
import com.privetix.paidashi.application.command.StatisticsEventHandler;
import com.privetix.paidashi.application.command.StatisticsHandlerMembersInjector;
import com.privetix.paidashi.application.command.VideoListHandler;
import com.privetix.paidashi.application.command.PublishTaskInjector;
import com.privetix.paidashi.application.command.WorkPublishHandler;
import com.privetix.paidashi.application.command.PublishHandlerInjector;
import com.privetix.paidashi.application.service.AppService;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.RootDownloaderMembersInjector;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.common.stats.PublishController;
import com.privetix.paidashi.common.stats.PublishControllerInjector;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.download.GameListFetcherMembersInjector;
import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.download.MusicDownloadManagerMembersInjector;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.download.FileDownloaderMembersInjector;
import com.privetix.paidashi.download.StatLogger;
import com.privetix.paidashi.download.StatLoggerMembersInjector;
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashi.di.binding.CoreModule;
import com.privetix.paidashi.presentation.adapter.album.AlbumListLoader;
import com.privetix.paidashi.presentation.adapter.album.AlbumListLoader_MembersInjector;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.ShareView;
import com.privetix.paidashi.presentation.component.ShareViewMembersInjector;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.component.StyleChooseViewMembersInjector;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayer;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayerMembersInjector;
import com.privetix.paidashi.host.HostEventReceiver;
import com.privetix.paidashi.host.HostEventReceiver_MembersInjector;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.PaidashiManagerMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.paidashicore.recording.DisplayRotation;
import com.privetix.paidashicore.recording.OrientationMonitor;
import com.privetix.paidashicore.recording.RotationRecorder;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.privetix.paidashicore.publish.PublishManager;
import com.privetix.paidashicore.publish.PublishManagerMembersInjector;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask_MembersInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTaskMembersInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTaskMembersInjector;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.paidashicore.recorder.CapturePhotoController;
import com.privetix.paidashicore.recorder.camera.core.Recorder;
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
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.system.beans.sharing.ShareConfig;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.api.ShareTexts;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only state is the provider and injector fields. All of them are private and are assigned
 * once in initialize(), which only the constructor calls. This class keeps no object it hands out,
 * so each accessor call goes to provider.get(). Whether two calls return the same instance is up
 * to that provider.
 */
public final class DaggerAppComponent3 implements PaidashiComponent {
    /**
     * Application-wide Context. The StoryWorkCenter, PhotoPrePublishTask, GameListFetcher,
     * ShareView, AlbumListLoader, VideoListHandler, RootEventHandler, StatisticsEventHandler,
     * AlbumCreateHandler, RecorderBarEventHandler and ContextInjectTarget injectors read it. It is
     * a separate binding from getPackageContextProvider, and the two are not interchangeable here.
     */
    private Provider<Context> getContextProvider;

    private Provider<Application> applicationProvider;

    /**
     * Read by the RootDownloader injector and by getDownload().
     */
    private Provider<DownloadManager> getDownloadProvider;

    /**
     * Read only by getUserAgent(). No injector in this class takes it.
     */
    private Provider<String> getUserAgentProvider;

    /**
     * Read only by getUserSharedPreferences(). The account and app-data preferences are separate
     * SharedPreferences bindings with their own providers.
     */
    private Provider<SharedPreferences> getUserSharedPreferencesProvider;

    /**
     * KeyValueStore shared by the GameListFetcher, AlbumListLoader and VideoListHandler injectors
     * and by getCache().
     */
    private Provider<KeyValueStore> getCacheProvider;

    /**
     * Request-state listener handed to the PublishManager, UploadVideoTask, UploadPhotoTask and
     * AudioPlayer injectors and returned by getNetState().
     */
    private Provider<RequestStateListener> getNetStateProvider;

    /**
     * Read only by the StatisticsEventHandler injector and by getStatisticsAgent().
     */
    private Provider<StatisticsAgent> getStatisticsAgentProvider;

    /**
     * ShareConfig binding, exposed as getSystemBean(). It is passed to the PhotoPrePublishTask,
     * HostEventReceiver, StatLogger, AlbumListLoader and VideoListHandler injectors, so
     * initialize() assigns it before creating any of them.
     */
    private Provider<ShareConfig> getSystemBeanProvider;

    public static final class Builder {
        /**
         * Stays null until appComponent(...) sets it, and build() rejects null. Package-private,
         * so it can be read within this package.
         */
        AppComponent2 appComponent;

        /**
         * This is the only path to an instance. It fails fast if appComponent(...) was never
         * called, because no default AppComponent2 is created.
         */
        public PaidashiComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent3(this);
        }

        private Builder() {
        }

        // The module is not used by this component; the argument is only null-checked.
        @java.lang.Deprecated
        public Builder deprecatedModule(CoreModule coreModule) {
            Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null never reaches
         * build(). A second call replaces the first value. Returns this so calls can be chained
         * before build().
         */
        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each call returns a new, empty Builder, and builders share no state. appComponent(...) must
     * be called on it before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so an instance can only come from Builder.build(). All wiring happens here during
     * construction, so the object is fully set up before any accessor can be called.
     */
    private DaggerAppComponent3(Builder builder) {
        // Only checked when Java assertions are enabled. build() always passes its own builder, so
        // the check never fails on that path.
        assert builder != null;
        initialize(builder);
    }

    private MembersInjector<PaidashiManager> paidashiManagerMembersInjector;
    private Provider<CookieSession> getCookieSessionProvider;
    private Provider<CookieSession> getSecondaryCookieSessionProvider;
    private Provider<DatabaseHelper> getDatabaseHelperProvider;
    private Provider<ApplicationState> getApplicationStateProvider;
    /**
     * Task binding shared by the PublishManager injector and prePublishTaskQueue().
     */
    private Provider<Task> taskProvider;
    private MembersInjector<PublishManager> publishManagerMembersInjector;
    private Provider<Dao<MusicVO, Integer>> getMusicDaoProvider;
    private Provider<Dao<WorkTable, Integer>> getWorkDaoProvider;
    private Provider<Dao<VoiceVO, Integer>> getVoiceDaoProvider;
    private Provider<Dao<TrunkVO, Integer>> getTrunkDaoProvider;
    private Provider<Dao<VideoClipVO, Integer>> getVideoClipDaoProvider;
    private Provider<Dao<PhotoClipVO, Integer>> getPhotoClipDaoProvider;
    private Provider<Dao<AddOnVOTable, Integer>> getAddOnDaoProvider;
    private Provider<Dao<VideoWork, Integer>> getVideoWorkDaoProvider;
    private Provider<Dao<PhotoWork, Integer>> getPhotoWorkDaoProvider;
    private Provider<Dao<WorkPhotoTable, Integer>> getWorkPhotoDaoProvider;
    private Provider<Dao<TransferVO, Integer>> getTransferDaoProvider;
    private Provider<Dao<VideoHeaderVO, Integer>> getVideoHeaderDaoProvider;
    private Provider<Dao<FilterVO, Integer>> getFilterDaoProvider;
    private MembersInjector<StoryWorkCenter> storyWorkCenterMembersInjector;
    private Provider<Dao<MusicClipVO, Integer>> getMusicClipDaoProvider;
    private MembersInjector<StoryAssetCenter> storyAssetCenterMembersInjector;
    /**
     * The most widely shared HTTP client. Most network-using injectors take it, and
     * getAsyncHttpRequestClient() returns it.
     */
    private Provider<SimpleHttpClient> getAsyncHttpClientProvider;
    private Provider<HttpParamsFactory> getRequestParamsFactoryProvider;
    /**
     * UserInfo binding read by the UploadVideoTask, PaidashiApp, WorkPublishHandler and
     * StatisticsEventHandler injectors and by getBean().
     */
    private Provider<UserInfo> getBeanProvider;
    private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskMembersInjector;
    /**
     * One of three SimpleHttpClient bindings. This one is read only by getIHttpRequestClient().
     */
    private Provider<SimpleHttpClient> getHttpClientProvider;
    /**
     * SimpleHttpClient used for uploads by the UploadVideoTask and UploadPhotoTask injectors and
     * by getUploaderClient(). It is a different provider from the async and plain clients.
     */
    private Provider<SimpleHttpClient> getUploaderClientProvider;
    private MembersInjector<UploadVideoTask> uploadVideoTaskMembersInjector;
    private MembersInjector<UploadPhotoTask> uploadPhotoTaskMembersInjector;
    /**
     * Second Context binding, returned by getPackageContext(). It is passed to HostEventReceiver,
     * RootToolManager, ShareView, AlbumListLoader, RootDownloader, MusicDownloadManager and
     * AudioPlayer.
     */
    private Provider<Context> getPackageContextProvider;
    /**
     * Read by the PaidashiApp injector and by getAccountPreferences().
     */
    private Provider<SharedPreferences> getAccountPreferencesProvider;
    private Provider<DisplayRotation> getDisplayRotationProvider;
    private Provider<OrientationMonitor> getOrientationMonitorProvider;
    private Provider<RotationRecorder> getRotationRecorderProvider;
    private Provider<DaoProvider> getAppBeanProvider;
    private Provider<Dao<VideoItem, Integer>> getVideoItemDaoProvider;
    private Provider<Dao<VideoTrunk, Integer>> getVideoTrunkDaoProvider;
    private Provider<Dao<PhotoItem, Integer>> getPhotoItemDaoProvider;
    private Provider<Dao<WorkVideoTable, Integer>> getWorkVideoDaoProvider;
    private Provider<SettingsStore> getSettingsStoreProvider;
    private Provider<RootToolManager> getRootToolManagerProvider;
    private MembersInjector<PaidashiApp> paidashiAppMembersInjector;
    private MembersInjector<HostEventReceiver> hostEventReceiverMembersInjector;
    private MembersInjector<RootToolManager> rootToolManagerMembersInjector;
    private MembersInjector<StatLogger> statLoggerMembersInjector;
    private MembersInjector<GameListFetcher> gameListFetcherMembersInjector;
    private MembersInjector<PublishController> publishControllerMembersInjector;
    private MembersInjector<ShareView> shareViewMembersInjector;
    private MembersInjector<AlbumListLoader> albumAdapterMembersInjector;
    private MembersInjector<RootDownloader> rootDownloaderMembersInjector;
    private MembersInjector<MusicDownloadManager> musicDownloadManagerMembersInjector;
    private MembersInjector<StyleChooseView> styleChooseViewMembersInjector;
    private Provider<ShareService> getShareManagerProvider;
    private Provider<SharedPreferences> getAppDataPreferencesProvider;
    private Provider<SoundPlayer> getSoundPlayerProvider;
    private Provider<RootDownloader> getRootDownloaderProvider;
    private Provider<AppService> getAppServiceProvider;
    private Provider<ShareTexts> getShareTextsProvider;
    private Provider<GameListFetcher> getGameListFetcherProvider;
    private Provider<StatLogger> getStatLoggerProvider;
    private Provider<MusicDownloadManager> getMusicDownloadManagerProvider;
    private Provider<Recorder> getCustomCameraRecorderProvider;
    private MembersInjector<AudioPlayer> audioPlayerMembersInjector;
    private MembersInjector<WorkPublishHandler> workPublishHandlerMembersInjector;
    private MembersInjector<VideoListHandler> videoListHandlerMembersInjector;
    private MembersInjector<RootEventHandler> rootEventHandlerMembersInjector;
    private MembersInjector<StatisticsEventHandler> statisticsEventHandlerMembersInjector;
    private MembersInjector<AlbumCreateHandler> albumCreateHandlerMembersInjector;
    private MembersInjector<RecorderBarEventHandler> recorderBarEventHandlerMembersInjector;
    private MembersInjector<ContextInjectTarget> contextInjectTargetMembersInjector;
    private MembersInjector<CustomCameraCommand> customCameraCommandMembersInjector;

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Every provider here is built with this component and the builder. Its object comes from
        // that factory's get(), not from this class.
        this.getContextProvider = new ContextFactory8(this, builder);
        this.applicationProvider = new AppComponent2_ApplicationFactory(this, builder);
        this.getDownloadProvider = new AppComponent2_GetDownloadFactory(this, builder);
        this.getUserAgentProvider = new AppComponent2_GetUserAgentFactory(this, builder);
        // The async and plain HTTP clients come from separate factories and back separate
        // accessors. Code asking for one does not receive the other.
        this.getAsyncHttpClientProvider = new AppComponent2_GetAsyncHttpClientFactory(this, builder);
        this.getHttpClientProvider = new AppComponent2_GetHttpClientFactory(this, builder);
        this.getRequestParamsFactoryProvider =
            new AppComponent2_GetRequestParamsFactoryFactory(this, builder);
        this.getUserSharedPreferencesProvider =
            new AppComponent2_GetUserSharedPreferencesFactory(this, builder);
        this.getCacheProvider = new AppComponent2_GetCacheFactory(this, builder);
        // Assigned before the PublishManager injector, the first create(...) call that takes it.
        this.getNetStateProvider = new NetStateFactory4(this, builder);
        this.getStatisticsAgentProvider = new AppComponent2_GetStatisticsAgentFactory(this, builder);
        // Primary CookieSession binding, read by the PaidashiApp injector, getCookieSession() and
        // getShareBean().
        this.getCookieSessionProvider = new AppComponent2_GetCookieSessionFactory(this, builder);
        // This is the second CookieSession binding and is read only by getUploadBean().
        // PaidashiApp is injected with the one from getCookieSessionProvider instead.
        this.getSecondaryCookieSessionProvider =
            new SettingsServiceFactory(this, builder);
        // The object's type is fixed by the field, a Provider<DatabaseHelper>, whatever the
        // factory class is called. The same holds for the other providers whose factory names
        // differ from their field types.
        this.getDatabaseHelperProvider = new AppComponent2_GetPaidashiBeanFactory(this, builder);
        this.getApplicationStateProvider = new AppComponent2_GetActivityBeanFactory(this, builder);
        // Both providers it takes were assigned on the two lines above.
        this.paidashiManagerMembersInjector =
            PaidashiManagerMembersInjector.create(getDatabaseHelperProvider, getApplicationStateProvider);
        this.taskProvider = new TaskQueueFactory4(this, builder);
        // taskProvider is assigned just above, and getNetStateProvider earlier, so neither
        // argument is null.
        this.publishManagerMembersInjector =
            PublishManagerMembersInjector.create(taskProvider, getNetStateProvider);
        // The thirteen Dao providers from here to getFilterDaoProvider all feed the
        // StoryWorkCenter injector below, so they must come before it.
        this.getMusicDaoProvider = new MusicDaoFactory4(this, builder);
        this.getWorkDaoProvider = new CoreModule_GetWorkDaoFactory(this, builder);
        this.getVoiceDaoProvider = new CoreModule_GetVoiceDaoFactory(this, builder);
        this.getTrunkDaoProvider = new CoreModule_GetTrunkDaoFactory(this, builder);
        this.getVideoClipDaoProvider = new CoreModule_GetVideoClipDaoFactory(this, builder);
        this.getPhotoClipDaoProvider = new CoreModule_GetPhotoClipDaoFactory(this, builder);
        this.getAddOnDaoProvider = new CoreModule_GetAddOnDaoFactory(this, builder);
        this.getVideoWorkDaoProvider = new CoreModule_GetVideoWorkDaoFactory(this, builder);
        this.getPhotoWorkDaoProvider = new CoreModule_GetPhotoWorkDaoFactory(this, builder);
        this.getWorkPhotoDaoProvider = new CoreModule_GetWorkPhotoDaoFactory(this, builder);
        this.getTransferDaoProvider = new CoreModule_GetTransferDaoFactory(this, builder);
        this.getVideoHeaderDaoProvider = new CoreModule_GetVideoHeaderDaoFactory(this, builder);
        this.getFilterDaoProvider = new CoreModule_GetFilterDaoFactory(this, builder);
        // Takes fourteen providers, the Context and then thirteen DAOs. They are positional, so
        // their order must match the parameter order of StoryWorkCenter_MembersInjector.create.
        this.storyWorkCenterMembersInjector =
            StoryWorkCenter_MembersInjector.create(getContextProvider, getMusicDaoProvider,
                getWorkDaoProvider, getVoiceDaoProvider, getTrunkDaoProvider,
                getVideoClipDaoProvider, getPhotoClipDaoProvider, getAddOnDaoProvider,
                getVideoWorkDaoProvider, getPhotoWorkDaoProvider, getWorkPhotoDaoProvider,
                getTransferDaoProvider, getVideoHeaderDaoProvider, getFilterDaoProvider);
        this.getMusicClipDaoProvider = new CoreModule_GetMusicClipDaoFactory(this, builder);
        // Shares the video clip, photo clip and video header Dao providers with StoryWorkCenter,
        // so both targets get their DAOs from the same provider objects.
        this.storyAssetCenterMembersInjector =
            StoryAssetCenter_MembersInjector.create(getVideoClipDaoProvider,
                getPhotoClipDaoProvider, getMusicClipDaoProvider, getVideoHeaderDaoProvider);
        // The ShareConfig provider is created only here, yet the PhotoPrePublishTask injector on
        // the next line already needs it, so moving this assignment lower would hand that injector
        // null.
        this.getSystemBeanProvider = new AppComponent2_GetSystemBeanFactory(this, builder);
        this.photoPrePublishTaskMembersInjector =
            PhotoPrePublishTask_MembersInjector
                .create(getAsyncHttpClientProvider, getRequestParamsFactoryProvider, getContextProvider,
                    getSystemBeanProvider);
        // UserInfo and the uploader client are set here, before the two upload task injectors.
        // Only the video upload injector takes UserInfo.
        this.getBeanProvider = new AppComponent2_GetBeanProviderFactory(this, builder);
        this.getUploaderClientProvider = new AppComponent2_GetHttpClientProviderFactory(this, builder);
        this.uploadVideoTaskMembersInjector =
            UploadVideoTaskMembersInjector.create(getBeanProvider, getUploaderClientProvider,
                getRequestParamsFactoryProvider, getNetStateProvider);
        // Unlike the video task, the photo upload task takes no UserInfo. It gets only the
        // uploader client, request params and net state.
        this.uploadPhotoTaskMembersInjector =
            UploadPhotoTaskMembersInjector.create(getUploaderClientProvider,
                getRequestParamsFactoryProvider, getNetStateProvider);
        // Assigned before HostEventReceiver and the other injectors below that take the package
        // Context.
        this.getPackageContextProvider = new AppComponent2_GetPackageContextFactory(this, builder);
        this.getAccountPreferencesProvider =
            new AppComponent2_GetAccountPreferencesFactory(this, builder);
        this.getDisplayRotationProvider = new AppComponent2_GetPublishBeanFactory(this, builder);
        this.getOrientationMonitorProvider = new AppComponent2_GetRecorderBeanFactory(this, builder);
        this.getRotationRecorderProvider = new AppComponent2_GetVideoThumbnailsFactory(this, builder);
        // The photo item, video item, work video and video trunk DAOs set on the next lines feed
        // no injector. Only their accessors near the end of the class read them.
        this.getAppBeanProvider = new AppComponent2_GetAppBeanFactory(this, builder);
        this.getPhotoItemDaoProvider = new CoreModule_GetPhotoItemDaoFactory(this, builder);
        this.getVideoItemDaoProvider = new CoreModule_GetVideoItemDaoFactory(this, builder);
        this.getWorkVideoDaoProvider = new CoreModule_GetWorkVideoDaoFactory(this, builder);
        this.getVideoTrunkDaoProvider = new CoreModule_GetVideoTrunkDaoFactory(this, builder);
        // This provider yields a SettingsStore and backs getSettingsStore(). Field names here
        // follow the accessor they serve, not the type they provide. PaidashiApp,
        // HostEventReceiver, RootToolManager, PublishController and ShareView take it, all of them
        // below.
        this.getSettingsStoreProvider =
            new AppComponent2_GetProjectRepositoryFactory(this, builder);
        // This yields a RootToolManager and backs getRootToolManager(). PaidashiApp and
        // RootEventHandler take it.
        this.getRootToolManagerProvider = new AppComponent2_GetEventBusFactory(this, builder);
        // Seven positional providers. PaidashiApp gets the primary CookieSession from
        // getCookieSessionProvider, never the secondary one.
        this.paidashiAppMembersInjector =
            AppMembersInjector.create(getSettingsStoreProvider, getCookieSessionProvider,
                getRootToolManagerProvider, getAccountPreferencesProvider, getAsyncHttpClientProvider,
                getBeanProvider, getRequestParamsFactoryProvider);
        this.hostEventReceiverMembersInjector =
            HostEventReceiver_MembersInjector.create(getSettingsStoreProvider,
                getSystemBeanProvider, getPackageContextProvider);
        // This injector is for RootToolManager and backs inject(RootToolManager). It sets that
        // object's fields and has nothing to do with getRootToolManagerProvider, which yields a
        // RootToolManager instead.
        this.rootToolManagerMembersInjector =
            FileDownloaderMembersInjector.create(getSettingsStoreProvider, getPackageContextProvider);
        // Sets fields on a StatLogger passed to inject(StatLogger). getStatLoggerProvider,
        // assigned further down, yields a StatLogger for getStatLogger() and is not used by this
        // injector.
        this.statLoggerMembersInjector =
            StatLoggerMembersInjector.create(getAsyncHttpClientProvider,
                getRequestParamsFactoryProvider, getSystemBeanProvider);
        this.gameListFetcherMembersInjector =
            GameListFetcherMembersInjector.create(getAsyncHttpClientProvider,
                getRequestParamsFactoryProvider, getCacheProvider, getContextProvider);
        this.publishControllerMembersInjector =
            PublishControllerInjector.create(getSettingsStoreProvider);
        // Created just before ShareView, the only injector here that takes the share manager.
        // getShareManager() also reads it.
        this.getShareManagerProvider = new AppComponent2_GetShareManagerFactory(this, builder);
        this.shareViewMembersInjector =
            ShareViewMembersInjector.create(getShareManagerProvider, getContextProvider,
                getPackageContextProvider, getSettingsStoreProvider);
        // Despite the field name, this injector targets AlbumListLoader and backs
        // inject(AlbumListLoader). It takes six providers, both Context bindings among them.
        this.albumAdapterMembersInjector =
            AlbumListLoader_MembersInjector.create(getCacheProvider, getAsyncHttpClientProvider,
                getRequestParamsFactoryProvider, getSystemBeanProvider, getContextProvider,
                getPackageContextProvider);
        // Uses the DownloadManager provider from the start of initialize() together with the
        // package Context and HTTP dependencies.
        this.rootDownloaderMembersInjector =
            RootDownloaderMembersInjector.create(getPackageContextProvider, getAsyncHttpClientProvider,
                getRequestParamsFactoryProvider, getDownloadProvider);
        this.musicDownloadManagerMembersInjector =
            MusicDownloadManagerMembersInjector.create(getAsyncHttpClientProvider,
                getRequestParamsFactoryProvider, getPackageContextProvider);
        this.styleChooseViewMembersInjector =
            StyleChooseViewMembersInjector.create(getAsyncHttpClientProvider);
        // The providers from here through getMusicDownloadManagerProvider are read only by their
        // accessors. No injector in this class takes them.
        this.getAppDataPreferencesProvider =
            new AppComponent2_GetAppDataPreferencesFactory(this, builder);
        this.getSoundPlayerProvider = new AppComponent2_GetUserSessionFactory(this, builder);
        // Yields a RootDownloader for getRootDownloader(). Setting fields on an existing
        // RootDownloader goes through rootDownloaderMembersInjector instead.
        this.getRootDownloaderProvider =
            new AppComponent2_GetSettingsRepositoryFactory(this, builder);
        this.getAppServiceProvider = new AppComponent2_GetAppConfigFactory(this, builder);
        this.getShareTextsProvider = new AppComponent2_GetSystemInfoFactory(this, builder);
        this.getGameListFetcherProvider = new AppComponent2_GetTaskSchedulerFactory(this, builder);
        this.getStatLoggerProvider = new AppComponent2_GetSocialAccountFactory(this, builder);
        this.getMusicDownloadManagerProvider = new AppComponent2_GetNavigatorFactory(this, builder);
        // The one provider in this last group that an injector also reads. CustomCameraCommand
        // gets its Recorder from here, so this line must stay above that injector's create call.
        this.getCustomCameraRecorderProvider =
            new AppComponent2_GetCustomCameraRecorderFactory(this, builder);
        // AudioPlayer gets the package Context and the net-state listener.
        this.audioPlayerMembersInjector =
            AudioPlayerMembersInjector.create(getPackageContextProvider, getNetStateProvider);
        // WorkPublishHandler takes only UserInfo.
        this.workPublishHandlerMembersInjector =
            PublishHandlerInjector.create(getBeanProvider);
        // VideoListHandler's injector comes from PublishTaskInjector and takes the same cache,
        // client, params, ShareConfig and Context providers as AlbumListLoader, except the package
        // Context.
        this.videoListHandlerMembersInjector =
            PublishTaskInjector.create(getCacheProvider, getAsyncHttpClientProvider,
                getRequestParamsFactoryProvider, getSystemBeanProvider, getContextProvider);
        // RootEventHandler gets its RootToolManager from getRootToolManagerProvider, the same
        // provider PaidashiApp uses.
        this.rootEventHandlerMembersInjector =
            RootEventHandler_MembersInjector.create(getContextProvider, getRootToolManagerProvider);
        // The only injector that takes the StatisticsAgent provider. It also receives UserInfo and
        // the async client.
        this.statisticsEventHandlerMembersInjector =
            StatisticsHandlerMembersInjector.create(getContextProvider,
                getStatisticsAgentProvider, getAsyncHttpClientProvider,
                getRequestParamsFactoryProvider, getBeanProvider);
        // AlbumCreateHandler's injector comes from NetworkMembersInjector and takes client, params
        // and Context.
        this.albumCreateHandlerMembersInjector =
            NetworkMembersInjector.create(getAsyncHttpClientProvider,
                getRequestParamsFactoryProvider, getContextProvider);
        this.recorderBarEventHandlerMembersInjector =
            RecorderBarEventHandler_MembersInjector.create(getContextProvider);
        this.contextInjectTargetMembersInjector =
            ContextMembersInjector.create(getContextProvider);
        // Last step of initialize(). After this every injector and provider field has been
        // assigned.
        this.customCameraCommandMembersInjector =
            CustomCameraMembersInjector.create(getCustomCameraRecorderProvider);
    }

    @Override
    public Context context() {
          // Returns the application Context binding. For the package Context, use
          // getPackageContext().
          return getContextProvider.get();
    }

    /**
     * Returns the {@link Application} instance.
     */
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
          // Each call asks the provider again. The string is not stored here.
          return getUserAgentProvider.get();
    }

    @Override
    public SimpleHttpClient getAsyncHttpRequestClient() {
          // Returns the async client binding, the one most injectors in this class receive.
          return getAsyncHttpClientProvider.get();
    }

    @Override
    public SimpleHttpClient getIHttpRequestClient() {
          // Reads the provider no injector here uses, so objects wired by this component never
          // hold this client.
          return getHttpClientProvider.get();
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

    @Override
    public StatisticsAgent getStatisticsAgent() {
          return getStatisticsAgentProvider.get();
    }

    
    /**
     * Reads the same provider as getCookieSession(), so both methods return whatever that provider
     * yields.
     */
    public CookieSession getShareBean() {
        return getCookieSessionProvider.get();
    }

    
    /**
     * Reads the same provider as getSecondaryCookieSession().
     */
    public CookieSession getUploadBean() {
        return getSecondaryCookieSessionProvider.get();
    }

    @Override
    public void injectPaidashiManager(PaidashiManager object) {
          // Sets the PaidashiManager's fields from the database helper and application state
          // providers.
          paidashiManagerMembersInjector.injectMembers(object);
    }

    
    public void inject(RecorderController object) {
        // MembersInjectors.noOp() sets no fields, so the object comes back unchanged.
        // injectRecorderController delegates here.
        MembersInjectors.<RecorderController>noOp().injectMembers(object);
    }

    
    public void inject(CapturePhotoController object) {
        MembersInjectors.<CapturePhotoController>noOp().injectMembers(object);
    }

    @Override
    public void injectPublisher(PublishManager object) {
          // Sets the task and net-state dependencies of the PublishManager passed in.
          publishManagerMembersInjector.injectMembers(object);
    }

    
    public void inject(RecorderConfig object) {
        MembersInjectors.<RecorderConfig>noOp().injectMembers(object);
    }

    @Override
    public void injectWorkCenter(StoryWorkCenter object) {
          // Fills the Context and all thirteen DAO dependencies of the given StoryWorkCenter in
          // one call.
          storyWorkCenterMembersInjector.injectMembers(object);
    }

    @Override
    public void injectAssetCenter(StoryAssetCenter object) {
          storyAssetCenterMembersInjector.injectMembers(object);
    }

    @Override
    public void injectPhotoPrePublishTask(PhotoPrePublishTask object) {
        // Sets the async client, request params, Context and ShareConfig on the given task.
        photoPrePublishTaskMembersInjector.injectMembers(object);
    }

    @Override
    public void injectUploadVideoTask(UploadVideoTask object) {
          // Gives the task UserInfo, the uploader client, request params and the net-state
          // listener.
          uploadVideoTaskMembersInjector.injectMembers(object);
    }

    @Override
    public void injectUploadPhotoTask(UploadPhotoTask object) {
          uploadPhotoTaskMembersInjector.injectMembers(object);
    }

    @Override
    public Context getPackageContext() {
          // Package Context binding, separate from context().
          return getPackageContextProvider.get();
    }

    @Override
    public SharedPreferences getAccountPreferences() {
          return getAccountPreferencesProvider.get();
    }

    @Override
    public UserInfo getBean() {
          return getBeanProvider.get();
    }

    @Override
    public ShareConfig getSystemBean() {
          return getSystemBeanProvider.get();
    }

    @Override
    public ApplicationState getApplicationState() {
          // Same provider the PaidashiManager injector uses for its application state.
          return getApplicationStateProvider.get();
    }

    @Override
    public DisplayRotation getDisplayRotation() {
          return getDisplayRotationProvider.get();
    }

    @Override
    public OrientationMonitor getOrientationMonitor() {
          return getOrientationMonitorProvider.get();
    }

    @Override
    public RotationRecorder getRotationRecorder() {
          return getRotationRecorderProvider.get();
    }

    @Override
    public Task prePublishTaskQueue() {
          // Returns the Task binding that PublishManager also receives through its injector.
          return taskProvider.get();
    }

    @Override
    public SimpleHttpClient getUploaderClient() {
          return getUploaderClientProvider.get();
    }

    @Override
    public DaoProvider getAppBean() {
          return getAppBeanProvider.get();
    }

    @Override
    public DatabaseHelper getPaidashiBean() {
          // Same provider that injectPaidashiManager uses for its DatabaseHelper.
          return getDatabaseHelperProvider.get();
    }

    /**
     * The DAO accessors from here to filterDao() each return get() from one Dao provider field.
     * This one and the video item, work video and video trunk accessors are the only readers of
     * their providers.
     */
    @Override
    public Dao<PhotoItem, Integer> photoItemDao() {
          return getPhotoItemDaoProvider.get();
    }

    @Override
    public Dao<VideoItem, Integer> videoItemDao() {
          return getVideoItemDaoProvider.get();
    }

    @Override
    public Dao<VideoWork, Integer> videoWorkDao() {
          return getVideoWorkDaoProvider.get();
    }

    @Override
    public Dao<PhotoClipVO, Integer> photoClipDao() {
          return getPhotoClipDaoProvider.get();
    }

    @Override
    public Dao<VideoClipVO, Integer> videoClipDao() {
          return getVideoClipDaoProvider.get();
    }

    @Override
    public Dao<PhotoWork, Integer> photoWorkDao() {
        return getPhotoWorkDaoProvider.get();
    }

    @Override
    public Dao<MusicClipVO, Integer> musicClipDao() {
          // Same provider StoryAssetCenter receives, so both see whatever Dao it yields.
          return getMusicClipDaoProvider.get();
    }

    @Override
    public Dao<TransferVO, Integer> transferDao() {
          return getTransferDaoProvider.get();
    }

    @Override
    public Dao<VideoHeaderVO, Integer> videoHeaderDao() {
          return getVideoHeaderDaoProvider.get();
    }

    @Override
    public Dao<WorkVideoTable, Integer> workVideoDao() {
          return getWorkVideoDaoProvider.get();
    }

    @Override
    public Dao<WorkPhotoTable, Integer> workPhotoDao() {
          return getWorkPhotoDaoProvider.get();
    }

    @Override
    public Dao<WorkTable, Integer> workDao() {
          return getWorkDaoProvider.get();
    }

    @Override
    public Dao<TrunkVO, Integer> trunkDao() {
          return getTrunkDaoProvider.get();
    }

    @Override
    public Dao<AddOnVOTable, Integer> addOnDao() {
          return getAddOnDaoProvider.get();
    }

    @Override
    public Dao<MusicVO, Integer> musicDao() {
          return getMusicDaoProvider.get();
    }

    @Override
    public Dao<VoiceVO, Integer> voiceDao() {
          return getVoiceDaoProvider.get();
    }

    @Override
    public Dao<VideoTrunk, Integer> videoTrunkDao() {
          return getVideoTrunkDaoProvider.get();
    }

    @Override
    public Dao<FilterVO, Integer> filterDao() {
          return getFilterDaoProvider.get();
    }

    @Override
    public void inject(PaiApplication application) {
          // No-op: PaiApplication gets no fields from this component. PaidashiApp has its own
          // injector below.
          MembersInjectors.<PaiApplication>noOp().injectMembers(application);
    }

    @Override
    public void inject(PaidashiApp object) {
        // Sets seven dependencies on the given PaidashiApp, the primary CookieSession among them.
        paidashiAppMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(HostEventReceiver object) {
        hostEventReceiverMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(RootToolManager object) {
          // Injects an existing RootToolManager from the SettingsStore and package Context
          // providers. getRootToolManager() is how to obtain one.
          rootToolManagerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(StatLogger object) {
          statLoggerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(GameListFetcher object) {
          gameListFetcherMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(PublishController object) {
          publishControllerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(ClarityView view) {
          // No-op: ClarityView has no fields set by this component.
          MembersInjectors.<ClarityView>noOp().injectMembers(view);
    }

    @Override
    public void inject(ShareView view) {
        shareViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(AlbumListLoader adapter) {
          // Sets six dependencies on the given AlbumListLoader.
          albumAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void inject(RootDownloader domain) {
          rootDownloaderMembersInjector.injectMembers(domain);
    }

    @Override
    public void inject(MusicDownloadManager object) {
          musicDownloadManagerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(StyleChooseView view) {
          styleChooseViewMembersInjector.injectMembers(view);
    }

    @Override
    public SharedPreferences getAppDataPreferences() {
          return getAppDataPreferencesProvider.get();
    }

    @Override
    public SettingsStore getSettingsStore() {
          // Provider shared with five injectors, so fields they receive come from the same source
          // as this return value.
          return getSettingsStoreProvider.get();
    }

    @Override
    public SoundPlayer getSoundPlayer() {
          return getSoundPlayerProvider.get();
    }

    @Override
    public RootDownloader getRootDownloader() {
          return getRootDownloaderProvider.get();
    }

    @Override
    public AppService getAppService() {
          return getAppServiceProvider.get();
    }

    @Override
    public RootToolManager getRootToolManager() {
          // Same provider that PaidashiApp and RootEventHandler are injected from.
          return getRootToolManagerProvider.get();
    }

    @Override
    public ShareTexts getShareTexts() {
          return getShareTextsProvider.get();
    }

    @Override
    public ShareService getShareManager() {
          return getShareManagerProvider.get();
    }

    @Override
    public GameListFetcher getGameListFetcher() {
          // Obtains a GameListFetcher from its provider. inject(GameListFetcher) instead fills the
          // fields of one supplied by the caller.
          return getGameListFetcherProvider.get();
    }

    @Override
    public StatLogger getStatLogger() {
          return getStatLoggerProvider.get();
    }

    @Override
    public MusicDownloadManager getMusicDownloadManager() {
          return getMusicDownloadManagerProvider.get();
    }

    @Override
    public Recorder getCustomCameraRecorder() {
          // Same Recorder provider that inject(CustomCameraCommand) uses.
          return getCustomCameraRecorderProvider.get();
    }

    @Override
    public void inject(AudioPlayer object) {
          audioPlayerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(WorkPublishHandler object) {
          workPublishHandlerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(VideoListHandler object) {
          videoListHandlerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(PhotoEventHandler object) {
          // No-op: PhotoEventHandler gets nothing from this component.
          MembersInjectors.<PhotoEventHandler>noOp().injectMembers(object);
    }

    @Override
    public void inject(RootEventHandler object) {
          rootEventHandlerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(StatisticsEventHandler object) {
          statisticsEventHandlerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(AlbumCreateHandler object) {
          albumCreateHandlerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(RecorderBarEventHandler object) {
          recorderBarEventHandlerMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(ContextInjectTarget object) {
          contextInjectTargetMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(CustomCameraCommand object) {
        // Sets only the Recorder from getCustomCameraRecorderProvider.
        customCameraCommandMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(MediaEventHandler object) {
          // No-op, like PhotoEventHandler and ClarityView.
          MembersInjectors.<MediaEventHandler>noOp().injectMembers(object);
    }

    @Override
    public void injectRecorderController(RecorderController object) {
        // The static type RecorderController selects the inject(RecorderController) overload,
        // which is a no-op, so nothing is set.
        inject(object);
    }

    @Override
    public void injectRecorderConfig(RecorderConfig object) {
        // Resolves to inject(RecorderConfig), also a no-op.
        inject(object);
    }

    @Override
    public void injectCapturePhotoController(CapturePhotoController object) {
        // Resolves to inject(CapturePhotoController), the no-op overload.
        inject(object);
    }

    @Override
    public CookieSession getCookieSession() {
        // Same provider as getShareBean() and the PaidashiApp injector's CookieSession.
        return getCookieSessionProvider.get();
    }

    @Override
    public CookieSession getSecondaryCookieSession() {
        // Same provider as getUploadBean(). No injector in this class receives this CookieSession.
        return getSecondaryCookieSessionProvider.get();
    }
}
