/*
 * Builds and holds the application's object graph. The Builder checks its two inputs, the private
 * constructor hands the builder to initialize, and initialize creates every provider and Dagger
 * MembersInjector field in an order where each one is assigned before any line that passes it on.
 * After that, each public accessor returns the current get() of one provider field. Each inject
 * method passes an existing object to one MembersInjector, which fills that object's fields from
 * the providers it was created with. Providers wrapped in ScopedProvider cache their first result,
 * so accessors and injectors that share one of them see the same instance.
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
import com.privetix.paidashi.AppMembersInjector;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.application.service.AppService;
import com.privetix.paidashi.application.service.AppServiceFactory;
import com.privetix.paidashi.application.service.AppServiceImpl;
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashi.download.FileDownloaderMembersInjector;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.download.GameListFetcherMembersInjector;
import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.download.MusicDownloadManagerMembersInjector;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.download.StatLogger;
import com.privetix.paidashi.download.StatLoggerMembersInjector;
import com.privetix.paidashi.common.stats.PublishController;
import com.privetix.paidashi.common.stats.PublishControllerInjector;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.RootDownloaderMembersInjector;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.host.HostEventReceiver;
import com.privetix.paidashi.host.HostEventReceiver_MembersInjector;
import com.privetix.paidashi.di2.AppModule;
import com.privetix.paidashi.di2.ProvideAppDelegateFactory;
import com.privetix.paidashi.di2.ProvideDownloaderFactory;
import com.privetix.paidashi.di2.ProvideEventHandlerFactory;
import com.privetix.paidashi.injection.module.ProvideMusicDownloadManagerFactory;
import com.privetix.paidashi.di2.ProvideNavigatorFactory;
import com.privetix.paidashi.di2.ProvideRecorderBarFactory;
import com.privetix.paidashi.di2.ProvideRecorderCoreFactory;
import com.privetix.paidashi.di2.ProvideSharedPreferencesFactory;
import com.privetix.paidashi.di2.ProvideShareManagerFactory;
import com.privetix.paidashi.di2.ProvideSystemInfoFactory;
import com.privetix.paidashi.di2.ProvideUploaderFactory;
import com.privetix.paidashi.di2.ProvideUseCaseFactory;
import com.privetix.paidashi.presentation.adapter.album.AlbumListLoader;
import com.privetix.paidashi.presentation.adapter.album.AlbumListLoader_MembersInjector;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.ShareView;
import com.privetix.paidashi.presentation.component.ShareViewMembersInjector;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.component.StyleChooseViewMembersInjector;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayer;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayerMembersInjector;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.PaidashiManagerMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.publish.PublishManager;
import com.privetix.paidashicore.publish.PublishManagerMembersInjector;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask_MembersInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTaskMembersInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTaskMembersInjector;
import com.privetix.paidashicore.recorder.CapturePhotoController;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.paidashicore.recorder.camera.core.Recorder;
import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.paidashicore.recording.DisplayRotation;
import com.privetix.paidashicore.recording.OrientationMonitor;
import com.privetix.paidashicore.recording.RotationRecorder;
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
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.beans.sharing.ShareConfig;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.api.ShareTexts;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements AppComponent2. The fields below are assigned only in initialize, which the
 * constructor runs, so none of them is null once build() has returned the component.
 */
public final class AppComponent implements AppComponent2 {
  private MembersInjector<PublishManager> publishInjector;
  private MembersInjector<PaidashiManager> paidashiManagerInjector;
  private MembersInjector<StoryWorkCenter> storyWorkInjector;
  private MembersInjector<StoryAssetCenter> storyAssetInjector;
  private MembersInjector<PhotoPrePublishTask> photoPrePublishInjector;
  private MembersInjector<UploadVideoTask> uploadVideoInjector;
  private MembersInjector<UploadPhotoTask> uploadPhotoInjector;
  private MembersInjector<HostEventReceiver> hostEventReceiverInjector;
  /**
   * Each provider field holds a factory object, and values come from its get() method. The
   * accessors below call get(), and so do the injectors that were handed these provider fields in
   * initialize.
   */
  private Provider<Context> contextProvider;
  private Provider<Application> applicationProvider;
  private Provider<DownloadManager> downloadProvider;
  private Provider<String> userAgentProvider;
  /**
   * asyncHttpProvider, httpClientProvider and uploaderClientProvider all yield SimpleHttpClient
   * but come from three different factories. Each accessor and injector keeps using the one
   * provider that initialize names for it.
   */
  private Provider<SimpleHttpClient> asyncHttpProvider;
  private Provider<SimpleHttpClient> httpClientProvider;
  private Provider<SimpleHttpClient> uploaderClientProvider;
  private Provider<HttpParamsFactory> requestParamsProvider;
  /**
   * There are three SharedPreferences providers. userPrefsProvider is read only by
   * getUserSharedPreferences, the PaidashiApp injector gets accountPreferencesProvider, and
   * SettingsStore is built from appDataPreferencesProvider.
   */
  private Provider<SharedPreferences> userPrefsProvider;
  private Provider<KeyValueStore> cacheProvider;
  private Provider<RequestStateListener> netStateProvider;
  private Provider<StatisticsAgent> statisticsAgentProvider;
  private Provider<CookieSession> cookieSessionProvider;
  private Provider<CookieSession> secondaryCookieSessionProvider;
  private Provider<Task> taskQueueProvider;
  private Provider<DatabaseHelper> databaseHelperProvider;
  private Provider<DaoProvider> daoProviderProvider;
  private Provider<Dao<PhotoItem, Integer>> photoItemDaoProvider;
  private Provider<Dao<VideoItem, Integer>> videoItemDaoProvider;
  private Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider;
  private Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider;
  private Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider;
  private Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider;
  private Provider<Dao<MusicClipVO, Integer>> musicClipDaoProvider;
  private Provider<Dao<TransferVO, Integer>> transferDaoProvider;
  private Provider<Dao<VideoHeaderVO, Integer>> videoHeaderDaoProvider;
  private Provider<Dao<WorkVideoTable, Integer>> workVideoDaoProvider;
  private Provider<Dao<WorkPhotoTable, Integer>> workPhotoDaoProvider;
  private Provider<Dao<WorkTable, Integer>> workTableDaoProvider;
  private Provider<Dao<TrunkVO, Integer>> trunkDaoProvider;
  private Provider<Dao<AddOnVOTable, Integer>> addOnDaoProvider;
  private Provider<Dao<MusicVO, Integer>> musicDaoProvider;
  private Provider<Dao<VoiceVO, Integer>> voiceDaoProvider;
  private Provider<Dao<VideoTrunk, Integer>> videoTrunkDaoProvider;
  private Provider<Dao<FilterVO, Integer>> filterDaoProvider;
  private Provider<Context> packageContextProvider;
  private Provider<SharedPreferences> accountPreferencesProvider;
  private Provider<SharedPreferences> appDataPreferencesProvider;
  private Provider<SettingsStore> settingsStoreProvider;
  /**
   * rootToolManagerProvider hands out the scoped AppModule instance. rootToolManagerInjector is a
   * separate path: it fills the fields of a RootToolManager that the caller passes to inject.
   */
  private Provider<RootToolManager> rootToolManagerProvider;
  private MembersInjector<PaidashiApp> appInjector;
  private Provider<UserInfo> userInfoProvider;
  private Provider<ShareConfig> systemBeanProvider;
  private Provider<ApplicationState> applicationStateProvider;
  private MembersInjector<RootToolManager> rootToolManagerInjector;
  private MembersInjector<StatLogger> statLoggerInjector;
  private MembersInjector<GameListFetcher> gameListFetcherInjector;
  private MembersInjector<PublishController> publishControllerInjector;
  private MembersInjector<ShareView> shareViewInjector;
  private MembersInjector<AlbumListLoader> adapterInjector;
  private MembersInjector<RootDownloader> rootDownloaderInjector;
  private MembersInjector<MusicDownloadManager> musicDownloadManagerInjector;
  private MembersInjector<StyleChooseView> styleChooseViewInjector;
  private Provider<DisplayRotation> displayRotationProvider;
  private Provider<OrientationMonitor> orientationMonitorProvider;
  private Provider<RotationRecorder> rotationRecorderProvider;
  private Provider<SoundPlayer> soundPlayerProvider;
  /**
   * rootDownloaderProvider is the scoped source for getRootDownloader. rootDownloaderInjector only
   * fills an object that the caller already holds.
   */
  private Provider<RootDownloader> rootDownloaderProvider;
  private Provider<AppService> appServiceProvider;
  private Provider<ShareTexts> shareTextsProvider;
  private Provider<ShareService> shareManagerProvider;
  private Provider<GameListFetcher> gameListFetcherProvider;
  private Provider<StatLogger> statLoggerProvider;
  private Provider<MusicDownloadManager> musicDownloadManagerProvider;
  private Provider<Recorder> recorderProvider;
  private MembersInjector<AudioPlayer> audioPlayerInjector;
  /**
   * Feeds only appServiceProvider, and no accessor returns it directly. Neither of the two is
   * wrapped in ScopedProvider.
   */
  private Provider<AppServiceImpl> appServiceImplProvider;

  /**
   * Only build() calls this, after it has checked coreComponent, so builder is never null here.
   * The Java assert runs only when assertions are enabled.
   */
  private AppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * The new builder starts with both inputs unset. See build() for the default it fills in and the
   * check it makes.
   */
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Assigns every field once. A field that is still null when passed to a create call or factory
   * would be stored as null in that object, so each provider must be assigned above any line that
   * hands it on. Each nested factory receives this component and the whole builder. The
   * AppModule-backed factories read builder.appModule, which build() has already filled in.
   */
  private void initialize(final Builder builder) {  
    // contextProvider is handed later to the StoryWorkCenter, PhotoPrePublishTask,
    // GameListFetcher, ShareView and AlbumListLoader injectors, and to the AppModule preferences
    // and settings factories.
    this.contextProvider = new ContextFactory5(this, builder);
    this.applicationProvider = new ApplicationFactory4(this, builder);
    this.downloadProvider = new DownloadBeanFactory2(this, builder);
    this.userAgentProvider = new UserAgentFactory3(this, builder);
    this.asyncHttpProvider = new AsyncHttpClientFactory2(this, builder);
    this.httpClientProvider = new HttpRequestClientFactory3(this, builder);
    this.requestParamsProvider = new RequestParamsFactory2(this, builder);
    this.userPrefsProvider = new UserPreferencesFactory(this, builder);
    this.cacheProvider = new HttpCacheFactory3(this, builder);
    this.netStateProvider = new NetStateFactory3(this, builder);
    this.statisticsAgentProvider = new StatisticsAgentFactory2(this, builder);
    this.cookieSessionProvider = new AccountBeanFactory(this, builder);
    this.secondaryCookieSessionProvider = new PlayerBeanFactory(this, builder);
    this.databaseHelperProvider = new PasterBeanFactory(this, builder);
    this.applicationStateProvider = new TaskBeanFactory(this, builder);
    // databaseHelperProvider and applicationStateProvider are assigned on the lines just above.
    // Moving this line higher would give the injector null providers.
    this.paidashiManagerInjector = PaidashiManagerMembersInjector.create(databaseHelperProvider, applicationStateProvider);
    // prePublishTaskQueue() returns this same provider's get(), and the PublishManager injector
    // below receives it too. netStateProvider is already set above.
    this.taskQueueProvider = new TaskQueueFactory2(this, builder);
    this.publishInjector =
        PublishManagerMembersInjector.create(taskQueueProvider, netStateProvider);
    // The DAO providers are assigned here, before the two story centre injectors. StoryWorkCenter
    // takes thirteen of them plus contextProvider, and StoryAssetCenter takes four.
    this.musicDaoProvider = new MusicDaoFactory2(this, builder);
    this.workTableDaoProvider = new WorkDaoFactory2(this, builder);
    this.voiceDaoProvider = new VoiceDaoFactory3(this, builder);
    this.trunkDaoProvider = new TrunkDaoFactory3(this, builder);
    this.videoClipDaoProvider = new VideoClipDaoFactory3(this, builder);
    this.photoClipDaoProvider = new PhotoClipDaoFactory3(this, builder);
    this.addOnDaoProvider = new AddOnDaoFactory3(this, builder);
    this.videoWorkDaoProvider = new VideoWorkDaoFactory3(this, builder);
    this.photoWorkDaoProvider = new PhotoWorkDaoFactory3(this, builder);
    this.workPhotoDaoProvider = new WorkPhotoDaoFactory2(this, builder);
    this.transferDaoProvider = new TransferDaoFactory3(this, builder);
    this.videoHeaderDaoProvider = new VideoHeaderDaoFactory3(this, builder);
    this.filterDaoProvider = new FilterDaoFactory3(this, builder);
    this.musicClipDaoProvider = new MusicClipDaoFactory4(this, builder);
    // The video clip, photo clip and video header DAO providers also go to the StoryAssetCenter
    // injector below, so both centres read through the same provider objects.
    this.storyWorkInjector =
        StoryWorkCenter_MembersInjector.create(
            contextProvider,
            musicDaoProvider,
            workTableDaoProvider,
            voiceDaoProvider,
            trunkDaoProvider,
            videoClipDaoProvider,
            photoClipDaoProvider,
            addOnDaoProvider,
            videoWorkDaoProvider,
            photoWorkDaoProvider,
            workPhotoDaoProvider,
            transferDaoProvider,
            videoHeaderDaoProvider,
            filterDaoProvider);
    // musicClipDaoProvider is assigned just above this injector and reaches only this injector,
    // not the StoryWorkCenter one.
    this.storyAssetInjector =
        StoryAssetCenter_MembersInjector.create(
            videoClipDaoProvider,
            photoClipDaoProvider,
            musicClipDaoProvider,
            videoHeaderDaoProvider);
    // systemBeanProvider must be set before the PhotoPrePublishTask, HostEventReceiver, StatLogger
    // and AlbumListLoader injectors, since all four receive it.
    this.systemBeanProvider = new AppBeanFactory(this, builder);
    this.photoPrePublishInjector =
        PhotoPrePublishTask_MembersInjector.create(
            asyncHttpProvider, requestParamsProvider, contextProvider, systemBeanProvider);
    // userInfoProvider is needed by the upload-video injector just below and later by the
    // PaidashiApp injector.
    this.userInfoProvider = new UserInfoBeanFactory(this, builder);
    this.uploaderClientProvider = new SyncHttpClientFactory(this, builder);
    // Both upload injectors take uploaderClientProvider. PhotoPrePublishTask instead gets
    // asyncHttpProvider, so the two publish steps use different clients.
    this.uploadVideoInjector =
        UploadVideoTaskMembersInjector.create(
            userInfoProvider, uploaderClientProvider, requestParamsProvider, netStateProvider);
    // Same inputs as the video injector minus userInfoProvider, so an UploadPhotoTask gets no
    // UserInfo from this component.
    this.uploadPhotoInjector =
        UploadPhotoTaskMembersInjector.create(
            uploaderClientProvider, requestParamsProvider, netStateProvider);
    // packageContextProvider and contextProvider both yield Context from different factories.
    // HostEventReceiver, RootToolManager, RootDownloader, MusicDownloadManager, AudioPlayer and
    // the recorder factory get packageContextProvider. StoryWorkCenter, PhotoPrePublishTask and
    // GameListFetcher get contextProvider, and ShareView and AlbumListLoader get both.
    this.packageContextProvider = new ContextFactory6(this, builder);
    this.accountPreferencesProvider = new SharedPreferencesFactory3(this, builder);
    this.displayRotationProvider = new CoreHelperFactory(this, builder);
    this.orientationMonitorProvider = new CoreManagerFactory(this, builder);
    this.rotationRecorderProvider = new CoreRepositoryFactory(this, builder);
    this.daoProviderProvider = new CoreConfigFactory(this, builder);
    this.photoItemDaoProvider = new PhotoItemDaoFactory3(this, builder);
    this.videoItemDaoProvider = new VideoItemDaoFactory3(this, builder);
    this.workVideoDaoProvider = new WorkVideoDaoFactory(this, builder);
    this.videoTrunkDaoProvider = new VideoTrunkDaoFactory3(this, builder);
    // ScopedProvider keeps the first SharedPreferences that the AppModule factory returns. Every
    // later get() on it, including any made by the SettingsStore factory, returns that instance.
    this.appDataPreferencesProvider =
        ScopedProvider.create(ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));
    // This reads appDataPreferencesProvider, so it must stay below that assignment. Because it is
    // scoped, getSettingsStore() and every injector given settingsStoreProvider see the same
    // SettingsStore.
    this.settingsStoreProvider =
        ScopedProvider.create(
            ProvideNavigatorFactory.create(builder.appModule, appDataPreferencesProvider, contextProvider));
    // Scoped, so getRootToolManager() and the PaidashiApp injector receive the same
    // RootToolManager.
    this.rootToolManagerProvider =
        ScopedProvider.create(ProvideEventHandlerFactory.create(builder.appModule));
    // Every provider listed here must already be assigned. settingsStoreProvider and
    // rootToolManagerProvider come from the scoped AppModule providers just above.
    this.appInjector =
        AppMembersInjector.create(
            settingsStoreProvider,
            cookieSessionProvider,
            rootToolManagerProvider,
            accountPreferencesProvider,
            asyncHttpProvider,
            userInfoProvider,
            requestParamsProvider);
    this.hostEventReceiverInjector =
        HostEventReceiver_MembersInjector.create(settingsStoreProvider, systemBeanProvider, packageContextProvider);
    // Created through FileDownloaderMembersInjector.create with the settings and package-context
    // providers. It does not use the scoped rootToolManagerProvider.
    this.rootToolManagerInjector =
        FileDownloaderMembersInjector.create(settingsStoreProvider, packageContextProvider);
    this.statLoggerInjector =
        StatLoggerMembersInjector.create(asyncHttpProvider, requestParamsProvider, systemBeanProvider);
    // Shares cacheProvider with the AlbumListLoader injector. The scoped gameListFetcherProvider
    // further down is a separate source of GameListFetcher objects.
    this.gameListFetcherInjector =
        GameListFetcherMembersInjector.create(
            asyncHttpProvider, requestParamsProvider, cacheProvider, contextProvider);
    this.publishControllerInjector = PublishControllerInjector.create(settingsStoreProvider);
    this.shareTextsProvider = ScopedProvider.create(ProvideSystemInfoFactory.create(builder.appModule));
    // The share manager factory reads the same scoped shareTextsProvider that getShareTexts()
    // returns from, so that provider must be assigned first.
    this.shareManagerProvider =
        ScopedProvider.create(ProvideShareManagerFactory.create(builder.appModule, shareTextsProvider));
    // shareManagerProvider is scoped, so a ShareView filled here holds the same ShareService that
    // getShareManager() returns.
    this.shareViewInjector =
        ShareViewMembersInjector.create(
            shareManagerProvider, contextProvider, packageContextProvider, settingsStoreProvider);
    this.adapterInjector =
        AlbumListLoader_MembersInjector.create(
            cacheProvider,
            asyncHttpProvider,
            requestParamsProvider,
            systemBeanProvider,
            contextProvider,
            packageContextProvider);
    this.rootDownloaderInjector =
        RootDownloaderMembersInjector.create(
            packageContextProvider, asyncHttpProvider, requestParamsProvider, downloadProvider);
    this.musicDownloadManagerInjector =
        MusicDownloadManagerMembersInjector.create(
            asyncHttpProvider, requestParamsProvider, packageContextProvider);
    this.styleChooseViewInjector =
        StyleChooseViewMembersInjector.create(asyncHttpProvider);
    // From here down, each AppModule-backed provider is wrapped in ScopedProvider and takes only
    // builder.appModule. There are two exceptions: the recorder factory also takes
    // packageContextProvider, and the app service pair is left unscoped.
    this.soundPlayerProvider =
        ScopedProvider.create(ProvideRecorderBarFactory.create(builder.appModule));
    this.rootDownloaderProvider =
        ScopedProvider.create(ProvideUseCaseFactory.create(builder.appModule));
    // AppServiceFactory is given applicationProvider rather than builder.appModule. Its result is
    // passed only to the delegate factory below.
    this.appServiceImplProvider = AppServiceFactory.create(applicationProvider);
    // Unlike its neighbours, this is not wrapped in ScopedProvider, so nothing here caches the
    // result. Each getAppService() call goes back through ProvideAppDelegateFactory and
    // appServiceImplProvider.
    this.appServiceProvider =
        ProvideAppDelegateFactory.create(builder.appModule, appServiceImplProvider);
    // Two getGameListFetcher() calls return one object. The first get() asks
    // ProvideUploaderFactory, and the second is served from ScopedProvider's cache.
    this.gameListFetcherProvider =
        ScopedProvider.create(ProvideUploaderFactory.create(builder.appModule));
    this.statLoggerProvider =
        ScopedProvider.create(ProvideDownloaderFactory.create(builder.appModule));
    this.musicDownloadManagerProvider =
        ScopedProvider.create(ProvideMusicDownloadManagerFactory.create(builder.appModule));
    // Scoped, so getCustomCameraRecorder() returns one Recorder for the life of this component.
    // The factory is given packageContextProvider, which is assigned further up.
    this.recorderProvider =
        ScopedProvider.create(ProvideRecorderCoreFactory.create(builder.appModule, packageContextProvider));
    // The last assignment in initialize. Both providers it takes were set much earlier, so no
    // ordering constraint ties it to the lines above.
    this.audioPlayerInjector =
        AudioPlayerMembersInjector.create(packageContextProvider, netStateProvider);
  }

  /**
   * Returns whatever contextProvider yields on each call. Nothing in this class caches it.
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
    return downloadProvider.get();
  }

  @Override
  public String getUserAgent() {
    return userAgentProvider.get();
  }

  /**
   * This client goes to eight injectors: PaidashiApp, PhotoPrePublishTask, StatLogger,
   * GameListFetcher, AlbumListLoader, RootDownloader, MusicDownloadManager and StyleChooseView.
   */
  @Override
  public SimpleHttpClient getAsyncHttpRequestClient() {
    return asyncHttpProvider.get();
  }

  /**
   * httpClientProvider is read only here, and no injector in initialize receives it.
   */
  @Override
  public SimpleHttpClient getIHttpRequestClient() {
    return httpClientProvider.get();
  }

  @Override
  public HttpParamsFactory getRequestParamsFactory() {
    return requestParamsProvider.get();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {
    return userPrefsProvider.get();
  }

  /**
   * cacheProvider is also held by the GameListFetcher and AlbumListLoader injectors.
   */
  @Override
  public KeyValueStore getCache() {
    return cacheProvider.get();
  }

  /**
   * Same provider that the PublishManager, both upload-task and AudioPlayer injectors receive.
   */
  @Override
  public RequestStateListener getNetState() {
    return netStateProvider.get();
  }

  @Override
  public StatisticsAgent getStatisticsAgent() {
    return statisticsAgentProvider.get();
  }

  /**
   * cookieSessionProvider also goes to the PaidashiApp injector. getSecondaryCookieSession reads a
   * different provider, which no injector here receives.
   */
  @Override
  public CookieSession getCookieSession() {
    return cookieSessionProvider.get();
  }

  @Override
  public CookieSession getSecondaryCookieSession() {
    return secondaryCookieSessionProvider.get();
  }

  /**
   * This uses databaseHelperProvider and applicationStateProvider. These are the same providers
   * behind getPaidashiBean() and getApplicationState().
   */
  
  public void inject(PaidashiManager object) {
    paidashiManagerInjector.injectMembers(object);
  }

  
  /**
   * Dagger's no-op MembersInjector does nothing with the object, so this call leaves a
   * RecorderController unchanged. The same holds for CapturePhotoController, RecorderConfig,
   * PaiApplication and ClarityView below.
   */
  public void inject(RecorderController object) {
    MembersInjectors.<RecorderController>noOp().injectMembers(object);
  }

  
  public void inject(CapturePhotoController object) {
    MembersInjectors.<CapturePhotoController>noOp().injectMembers(object);
  }

  
  /**
   * Fills the object's fields from taskQueueProvider and netStateProvider.
   */
  public void inject(PublishManager object) {
    publishInjector.injectMembers(object);
  }

  
  public void inject(RecorderConfig object) {
    MembersInjectors.<RecorderConfig>noOp().injectMembers(object);
  }

  
  public void inject(StoryWorkCenter object) {
    storyWorkInjector.injectMembers(object);
  }

  
  public void inject(StoryAssetCenter object) {
    storyAssetInjector.injectMembers(object);
  }

  
  public void inject(PhotoPrePublishTask object) {
    photoPrePublishInjector.injectMembers(object);
  }

  
  public void inject(UploadVideoTask object) {
    uploadVideoInjector.injectMembers(object);
  }

  
  public void inject(UploadPhotoTask object) {
    uploadPhotoInjector.injectMembers(object);
  }

  @Override
  public Context getPackageContext() {
    return packageContextProvider.get();
  }

  /**
   * Backed by accountPreferencesProvider, which the PaidashiApp injector also receives. It is not
   * the provider behind getAppDataPreferences.
   */
  @Override
  public SharedPreferences getAccountPreferences() {
    return accountPreferencesProvider.get();
  }

  @Override
  public void inject(PaiApplication object) {
    MembersInjectors.<PaiApplication>noOp().injectMembers(object);
  }

  @Override
  public void inject(PaidashiApp object) {
    appInjector.injectMembers(object);
  }

  @Override
  public void inject(HostEventReceiver object) {
    hostEventReceiverInjector.injectMembers(object);
  }

  @Override
  public UserInfo getBean() {
    return userInfoProvider.get();
  }

  @Override
  public ShareConfig getSystemBean() {
    return systemBeanProvider.get();
  }

  @Override
  public ApplicationState getApplicationState() {
    return applicationStateProvider.get();
  }

  @Override
  public void inject(RootToolManager object) {
    // Fills the passed object from the settings and package-context providers. It does not touch
    // the instance that getRootToolManager returns.
    rootToolManagerInjector.injectMembers(object);
  }

  @Override
  public void inject(StatLogger object) {
    statLoggerInjector.injectMembers(object);
  }

  @Override
  public void inject(GameListFetcher object) {
    gameListFetcherInjector.injectMembers(object);
  }

  @Override
  public void inject(PublishController object) {
    publishControllerInjector.injectMembers(object);
  }

  @Override
  public void inject(ClarityView object) {
    MembersInjectors.<ClarityView>noOp().injectMembers(object);
  }

  @Override
  public void inject(ShareView object) {
    shareViewInjector.injectMembers(object);
  }

  @Override
  public void inject(AlbumListLoader object) {
    adapterInjector.injectMembers(object);
  }

  @Override
  public void inject(RootDownloader object) {
    rootDownloaderInjector.injectMembers(object);
  }

  @Override
  public void inject(MusicDownloadManager object) {
    musicDownloadManagerInjector.injectMembers(object);
  }

  @Override
  public void inject(StyleChooseView object) {
    styleChooseViewInjector.injectMembers(object);
  }

  /**
   * Backed by the scoped appDataPreferencesProvider from AppModule. It is separate from
   * getAccountPreferences and getUserSharedPreferences, which read other providers.
   */
  @Override
  public SharedPreferences getAppDataPreferences() {
    return appDataPreferencesProvider.get();
  }

  @Override
  public SettingsStore getSettingsStore() {
    return settingsStoreProvider.get();
  }

  @Override
  public DisplayRotation getDisplayRotation() {
    return displayRotationProvider.get();
  }

  @Override
  public OrientationMonitor getOrientationMonitor() {
    return orientationMonitorProvider.get();
  }

  @Override
  public RotationRecorder getRotationRecorder() {
    return rotationRecorderProvider.get();
  }

  @Override
  public SoundPlayer getSoundPlayer() {
    return soundPlayerProvider.get();
  }

  /**
   * Returns the scoped AppModule instance. inject(RootDownloader) is a separate path that fills an
   * object the caller already holds.
   */
  @Override
  public RootDownloader getRootDownloader() {
    return rootDownloaderProvider.get();
  }

  @Override
  public AppService getAppService() {
    return appServiceProvider.get();
  }

  @Override
  public RootToolManager getRootToolManager() {
    return rootToolManagerProvider.get();
  }

  @Override
  public ShareTexts getShareTexts() {
    return shareTextsProvider.get();
  }

  @Override
  public ShareService getShareManager() {
    return shareManagerProvider.get();
  }

  @Override
  public GameListFetcher getGameListFetcher() {
    return gameListFetcherProvider.get();
  }

  @Override
  public StatLogger getStatLogger() {
    return statLoggerProvider.get();
  }

  @Override
  public MusicDownloadManager getMusicDownloadManager() {
    return musicDownloadManagerProvider.get();
  }

  @Override
  public Recorder getCustomCameraRecorder() {
    return recorderProvider.get();
  }

  @Override
  public void inject(AudioPlayer object) {
    audioPlayerInjector.injectMembers(object);
  }

  @Override
  public Task prePublishTaskQueue() {
    return taskQueueProvider.get();
  }

  /**
   * Reads uploaderClientProvider, the provider both upload-task injectors hold.
   */
  @Override
  public SimpleHttpClient getUploaderClient() {
    return uploaderClientProvider.get();
  }

  /**
   * daoProviderProvider is read only here, and no injector in initialize receives it.
   */
  @Override
  public DaoProvider getAppBean() {
    return daoProviderProvider.get();
  }

  @Override
  public DatabaseHelper getPaidashiBean() {
    return databaseHelperProvider.get();
  }

  /**
   * The photo item, video item, work video and video trunk DAO providers are read only by their
   * accessors. The other DAO providers are also handed to the story centre injectors.
   */
  @Override
  public Dao<PhotoItem, Integer> photoItemDao() {
    return photoItemDaoProvider.get();
  }

  @Override
  public Dao<VideoItem, Integer> videoItemDao() {
    return videoItemDaoProvider.get();
  }

  @Override
  public Dao<VideoWork, Integer> videoWorkDao() {
    return videoWorkDaoProvider.get();
  }

  @Override
  public Dao<PhotoClipVO, Integer> photoClipDao() {
    return photoClipDaoProvider.get();
  }

  @Override
  public Dao<VideoClipVO, Integer> videoClipDao() {
    return videoClipDaoProvider.get();
  }

  @Override
  public Dao<PhotoWork, Integer> photoWorkDao() {
    return photoWorkDaoProvider.get();
  }

  /**
   * This DAO reaches only the StoryAssetCenter injector, not the StoryWorkCenter one.
   */
  @Override
  public Dao<MusicClipVO, Integer> musicClipDao() {
    return musicClipDaoProvider.get();
  }

  @Override
  public Dao<TransferVO, Integer> transferDao() {
    return transferDaoProvider.get();
  }

  @Override
  public Dao<VideoHeaderVO, Integer> videoHeaderDao() {
    return videoHeaderDaoProvider.get();
  }

  @Override
  public Dao<WorkVideoTable, Integer> workVideoDao() {
    return workVideoDaoProvider.get();
  }

  @Override
  public Dao<WorkPhotoTable, Integer> workPhotoDao() {
    return workPhotoDaoProvider.get();
  }

  @Override
  public Dao<WorkTable, Integer> workDao() {
    return workTableDaoProvider.get();
  }

  @Override
  public Dao<TrunkVO, Integer> trunkDao() {
    return trunkDaoProvider.get();
  }

  @Override
  public Dao<AddOnVOTable, Integer> addOnDao() {
    return addOnDaoProvider.get();
  }

  @Override
  public Dao<MusicVO, Integer> musicDao() {
    return musicDaoProvider.get();
  }

  @Override
  public Dao<VoiceVO, Integer> voiceDao() {
    return voiceDaoProvider.get();
  }

  @Override
  public Dao<VideoTrunk, Integer> videoTrunkDao() {
    return videoTrunkDaoProvider.get();
  }

  @Override
  public Dao<FilterVO, Integer> filterDao() {
    return filterDaoProvider.get();
  }

  /**
   * Overload resolution on the static type UploadVideoTask picks inject(UploadVideoTask), so this
   * runs uploadVideoInjector. Each injectX method below forwards to the inject overload for its
   * own parameter type in the same way.
   */
  @Override
  public void injectUploadVideoTask(UploadVideoTask object) {
    inject(object);
  }

  @Override
  public void injectUploadPhotoTask(UploadPhotoTask object) {
    inject(object);
  }

  @Override
  public void injectPhotoPrePublishTask(PhotoPrePublishTask object) {
    inject(object);
  }

  @Override
  public void injectPaidashiManager(PaidashiManager object) {
    inject(object);
  }

  @Override
  public void injectPublisher(PublishManager object) {
    inject(object);
  }

  /**
   * For example, injectRecorderController reaches inject(RecorderController), whose no-op injector
   * leaves the controller as it was.
   */
  @Override
  public void injectRecorderController(RecorderController object) {
    inject(object);
  }

  @Override
  public void injectRecorderConfig(RecorderConfig object) {
    inject(object);
  }

  @Override
  public void injectCapturePhotoController(CapturePhotoController object) {
    inject(object);
  }

  @Override
  public void injectWorkCenter(StoryWorkCenter object) {
    inject(object);
  }

  @Override
  public void injectAssetCenter(StoryAssetCenter object) {
    inject(object);
  }

  /**
   * Collects the two inputs that AppComponent needs. initialize passes the whole builder to every
   * nested factory it constructs.
   */
  public static final class Builder {
    /**
     * Passed to each Provide...Factory in initialize. If it is still unset, build() replaces it
     * with a new AppModule.
     */
    private AppModule appModule;

    /**
     * Package-private, so code in this package can read it. initialize reads only
     * builder.appModule directly, and coreComponent can reach the nested factories only through
     * the builder they receive.
     */
    PaidashiComponent coreComponent;

    private Builder() {  
    }

    /**
     * appModule is optional and defaults to a new AppModule. coreComponent has no default, so
     * build() throws IllegalStateException until setCoreComponent has been called. The declared
     * return type is AppComponent2, so callers see only that interface's members.
     */
    public AppComponent2 build() {  
      // Defaulting happens before the coreComponent check. A build() that throws therefore still
      // leaves a new AppModule in this builder, and a later setAppModule call replaces it.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (coreComponent == null) {
        // For example, builder().build() without setCoreComponent throws with the canonical name
        // of PaidashiComponent followed by " must be set".
        // builder().setCoreComponent(core).build() gets a default AppModule and returns a
        // component.
        throw new IllegalStateException(PaidashiComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a new AppComponent with its own provider objects. Scoped instances
      // are therefore shared within one component but not across components.
      return new AppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {  
      // checkNotNull throws NullPointerException on null, and the earlier value is kept. Returns
      // this so calls can be chained.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setCoreComponent(PaidashiComponent coreComponent) {  
      // A null argument throws before the assignment, so once a component has been set it cannot
      // be cleared, and build() passes its check after any successful call.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
