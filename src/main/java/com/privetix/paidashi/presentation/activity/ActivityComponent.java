/*
 * Wires together the objects that activities, views, upload tasks and managers need, starting from
 * a Builder that holds an AppComponent and a PlayerModule. The private constructor fills a set of
 * Provider fields and MembersInjector fields once, in initialize and then initialize2. After that,
 * each getter returns one object by calling get() on its matching provider, and each inject method
 * fills the fields of an object that was created elsewhere. Every injector is built from provider
 * fields assigned earlier in that setup, so the assignment order is what stops an injector from
 * capturing a null provider. No field is reassigned after construction, so callers reach the same
 * provider objects for the component's whole lifetime.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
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
import com.privetix.paidashi.download.FileDownloaderMembersInjector;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.download.GameListFetcherMembersInjector;
import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.download.MusicDownloadManagerMembersInjector;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.download.StatLogger;
import com.privetix.paidashi.download.StatLoggerMembersInjector;
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashi.common.stats.PublishController;
import com.privetix.paidashi.common.stats.PublishControllerInjector;
import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.di.player.PlayerModule;
import com.privetix.paidashi.di.player.VideoPlayerFactory;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.RootDownloaderMembersInjector;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.host.HostEventReceiver;
import com.privetix.paidashi.host.HostEventReceiver_MembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivityMembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivityMembersInjector;
import com.privetix.paidashi.presentation.activity.v2.ActivityMembersInjector;
import com.privetix.paidashi.presentation.activity.v2.LegacyActivityMembersInjector;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivity;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivityV2;
import com.privetix.paidashi.presentation.adapter.album.AlbumAdapter;
import com.privetix.paidashi.presentation.adapter.album.AlbumAdapterMembersInjector;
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
import com.privetix.paidashicore.recorder.engine.core.Recorder;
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
import com.privetix.system.beans.login.LoginFragmentFactory;
import com.privetix.system.beans.login.LoginFragmentInjector;
import com.privetix.system.beans.login.QqLoginBean;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.beans.sharing.ShareConfig;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.api.PlayerController;
import com.privetix.system.api.ShareTexts;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComponent implements SingleVideoFullScreenPlayerActivity.SingleVideoFullScreenPlayerComponent {
  /**
   * Read by the PaidashiManager injector, together with databaseHelperProvider, and by
   * getApplicationState.
   */
  private Provider<ApplicationState> applicationStateProvider;

  private Provider<RotationRecorder> rotationRecorderProvider;

  /**
   * Read only by getUserAgent; no injector in this class takes it.
   */
  private Provider<String> userAgentProvider;

  private Provider<Dao<WorkPhotoTable, Integer>> workPhotoDaoProvider;

  /**
   * One of two separate Context providers; context() reads this one and getAppContext reads
   * appContextProvider. Injectors pick one or both: ShareView and AlbumAdapter take both.
   */
  private Provider<Context> contextProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<StatLogger> statLoggerProvider;

  private Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider;

  private MembersInjector<EditVideoActivity> editVideoActivityInjector;

  private MembersInjector<RegisterActivity> registerActivityInjector;

  private Provider<ShareTexts> shareTextsProvider;

  private Provider<GameListFetcher> gameListFetcherProvider;

  private Provider<MusicDownloadManager> musicDownloadManagerProvider;

  private Provider<Recorder> recorderProvider;

  private MembersInjector<AudioPlayer> audioPlayerInjector;

  /**
   * Needed in initialize2 by VideoPlayerFactory to build playerControllerProvider, and also
   * returned by getActivity.
   */
  private Provider<Activity> activityProvider;

  private Provider<DialogOptionsBuilder> dialogOptionsBuilderProvider;

  private Provider<DialogBuilder> dialogBuilderProvider;

  private MembersInjector<DashboardActivity> dashboardActivityInjector;

  private MembersInjector<DashboardActivityV2> dashboardActivityV2Injector;

  /**
   * Fills QqLoginBean objects; LoginFragmentFactory wraps it to make qqLoginBeanProvider, which
   * the LoginActivity injector then takes.
   */
  private MembersInjector<QqLoginBean> qqLoginBeanInjector;

  private Provider<QqLoginBean> qqLoginBeanProvider;

  private MembersInjector<SettingActivity> settingActivityInjector;

  private MembersInjector<RootActivity> rootActivityInjector;

  private MembersInjector<EditPhotoActivity> editPhotoActivityInjector;

  private MembersInjector<PublishActivityV3> publishActivityV3Injector;

  private Provider<AppService> appServiceProvider;

  private MembersInjector<PublishManager> publishManagerInjector;

  /**
   * The second Context provider. Most activity and download injectors take this one rather than
   * contextProvider.
   */
  private Provider<Context> appContextProvider;

  private MembersInjector<UploadVideoTask> uploadVideoTaskInjector;

  /**
   * Typed as Task even though the getter is named getTaskQueue; the PublishManager injector also
   * reads it.
   */
  private Provider<Task> taskQueueProvider;

  private Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider;

  private Provider<Application> applicationProvider;

  private MembersInjector<PhotoPreviewActivityV3> photoPreviewActivityInjector;

  private MembersInjector<FeedBackActivity> feedBackActivityInjector;

  private MembersInjector<ShareActivity> shareActivityInjector;

  private MembersInjector<NewWebViewActivity> newWebViewActivityInjector;

  private MembersInjector<WebViewActivity> webViewActivityInjector;

  private Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider;

  private MembersInjector<ShareViewActivity> shareViewActivityInjector;

  private MembersInjector<ImportVideoActivity> importVideoActivityInjector;

  private MembersInjector<HelperActivity> helperActivityInjector;

  private MembersInjector<RotateVideoActivity> rotateVideoActivityInjector;

  private MembersInjector<GameCreateActivity> gameCreateActivityInjector;

  private MembersInjector<GameIDSelectActivity> gameIdSelectActivityInjector;

  private MembersInjector<GameSelectActivity> gameSelectActivityInjector;

  private MembersInjector<GameSearchActivity> gameSearchActivityInjector;

  private MembersInjector<PublishManagerActivity> publishManagerActivityInjector;

  private MembersInjector<WebPlayerActivity> webPlayerActivityInjector;

  private MembersInjector<NonGameIDSelectActivity> nonGameIdSelectActivityInjector;

  private MembersInjector<ImportPhotoActivity> importPhotoActivityInjector;

  private MembersInjector<GuidelineActivity> guidelineActivityInjector;

  private MembersInjector<AlbumCreateActivity> albumCreateActivityInjector;

  private MembersInjector<PreviewStoryActivity> previewStoryActivityInjector;

  private MembersInjector<CameraActvity> cameraActivityInjector;

  private Provider<DownloadManager> downloadManagerProvider;

  private MembersInjector<SelectMediaItemActivityV2> selectMediaItemActivityV2Injector;

  private MembersInjector<AddonStartRecordBarActivity> addonStartRecordBarActivityInjector;

  private MembersInjector<SelectMediaItemActivity> selectMediaItemActivityInjector;

  private Provider<Dao<TransferVO, Integer>> transferDaoProvider;

  private MembersInjector<MainMyVideoActivity> mainMyVideoActivityInjector;

  private MembersInjector<ImportMaterialActivity> importMaterialActivityInjector;

  private MembersInjector<EditStoryV3Activity> editStoryV3ActivityInjector;

  private MembersInjector<PhotoPublishActivity> photoPublishActivityInjector;

  private MembersInjector<PhoneBindingActivity> phoneBindingActivityInjector;

  private MembersInjector<GetMusicActivity> getMusicActivityInjector;

  private MembersInjector<EditMessageaActivity> editMessageActivityInjector;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityInjector;

  /**
   * Not built from the builder like most providers here: VideoPlayerFactory creates it from the
   * builder's PlayerModule and activityProvider. The SingleVideoFullScreenPlayerActivity injector
   * is its only injector user.
   */
  private Provider<PlayerController> playerControllerProvider;

  private MembersInjector<SingleVideoFullScreenPlayerActivity>
      singleVideoFullScreenPlayerActivityInjector;

  private MembersInjector<PopupPanelActivity> popupPanelActivityInjector;

  /**
   * One of three SharedPreferences providers, alongside userPreferencesProvider and
   * sharedPreferencesProvider. Each has its own getter, and this one also feeds the PaidashiApp
   * injector.
   */
  private Provider<SharedPreferences> preferencesProvider;

  /**
   * One of three SimpleHttpClient providers, alongside httpRequestClientProvider and
   * netClientProvider. This is the one most injectors in this class take.
   */
  private Provider<SimpleHttpClient> asyncHttpClientProvider;

  private Provider<Dao<FilterVO, Integer>> filterDaoProvider;

  private Provider<SimpleHttpClient> httpRequestClientProvider;

  private Provider<Dao<MusicClipVO, Integer>> musicClipDaoProvider;

  private Provider<HttpParamsFactory> requestParamsFactoryProvider;

  private MembersInjector<StoryWorkCenter> storyWorkCenterInjector;

  private Provider<SharedPreferences> userPreferencesProvider;

  private Provider<ShareConfig> shareConfigProvider;

  private Provider<KeyValueStore> cacheProvider;

  private MembersInjector<StoryAssetCenter> storyAssetCenterInjector;

  private Provider<RequestStateListener> netStateProvider;

  private Provider<UserInfo> userInfoProvider;

  private Provider<StatisticsAgent> statisticsAgentProvider;

  private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskInjector;

  /**
   * Two CookieSession providers exist; this one feeds the PaidashiApp injector and
   * getCookieSession, while the second is reachable only through getBackupCookieSession.
   */
  private Provider<CookieSession> cookieSessionProvider;

  private Provider<SimpleHttpClient> netClientProvider;

  private Provider<CookieSession> secondCookieSessionProvider;

  private MembersInjector<UploadPhotoTask> uploadPhotoTaskInjector;

  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<Dao<VideoHeaderVO, Integer>> videoHeaderDaoProvider;

  private MembersInjector<PaidashiManager> paidashiManagerInjector;

  private Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider;

  private Provider<Dao<MusicVO, Integer>> musicDaoProvider;

  private Provider<OrientationMonitor> orientationMonitorProvider;

  private Provider<Dao<WorkTable, Integer>> workTableDaoProvider;

  private Provider<DisplayRotation> displayRotationProvider;

  /**
   * Provider of the DaoProvider type itself, read only by getDaoProvider.
   */
  private Provider<DaoProvider> daoProvider;

  private Provider<Dao<VoiceVO, Integer>> voiceDaoProvider;

  private Provider<Dao<TrunkVO, Integer>> trunkDaoProvider;

  private MembersInjector<AlbumAdapter> albumAdapterInjector;

  private Provider<Dao<VideoTrunk, Integer>> videoTrunkDaoProvider;

  private Provider<Dao<PhotoItem, Integer>> photoItemDaoProvider;

  private MembersInjector<StyleChooseView> styleChooseViewInjector;

  private MembersInjector<MusicDownloadManager> musicDownloadManagerInjector;

  private Provider<Dao<VideoItem, Integer>> videoItemDaoProvider;

  private Provider<Dao<WorkVideoTable, Integer>> workVideoTableDaoProvider;

  private Provider<SettingsStore> settingsStoreProvider;

  private Provider<RootToolManager> rootToolManagerProvider;

  private MembersInjector<PaidashiApp> paidashiAppInjector;

  private MembersInjector<HostEventReceiver> hostEventReceiverInjector;

  /**
   * Built by FileDownloaderMembersInjector, not from a RootToolManager-named injector. It fills
   * objects passed to inject(RootToolManager) and is separate from rootToolManagerProvider, which
   * getRootToolManager reads.
   */
  private MembersInjector<RootToolManager> rootToolManagerInjector;

  private MembersInjector<StatLogger> statLoggerInjector;

  private MembersInjector<GameListFetcher> gameListFetcherInjector;

  private MembersInjector<PublishController> publishControllerInjector;

  private Provider<ShareService> shareServiceProvider;

  private MembersInjector<ShareView> shareViewInjector;

  private MembersInjector<RootDownloader> rootDownloaderInjector;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SoundPlayer> soundPlayerProvider;

  private Provider<RootDownloader> rootDownloaderProvider;

  private Provider<Dao<AddOnVOTable, Integer>> addOnDaoProvider;

  /**
   * The constructor is private, so Builder.build is the only path that creates a component.
   */
  private ActivityComponent(Builder builder) {
    // This check runs only when the VM has assertions enabled. On the build path the builder
    // passes itself, so it is never null there.
    assert builder != null;
    // initialize must run first because initialize2 reads dialogBuilderProvider, userInfoProvider,
    // activityProvider and other fields that initialize assigns. Swapping the two calls would hand
    // null providers to every create call in initialize2.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns an empty Builder. build throws until appComponent has been supplied, while
   * playerModule may be left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers and injectors in dependency order. Each create call copies the current value
   * of the provider fields it is given, so any provider must be assigned before the first injector
   * that takes it. For example, paidashiManagerInjector works only because databaseHelperProvider
   * and applicationStateProvider were assigned just before it.
   */
  private void initialize(Builder builder) {
    // Provider constructors here receive only this component and the builder, so the injector
    // create calls further down are the steps that read earlier fields.
    this.contextProvider = new ContextProvider(this, builder);
    this.applicationProvider = new ApplicationProvider(this, builder);
    this.downloadManagerProvider = new DownloadManagerProvider(this, builder);
    this.userAgentProvider = new UserAgentProvider(this, builder);
    this.asyncHttpClientProvider = new AsyncHttpClientProvider(this, builder);
    this.httpRequestClientProvider = new HttpRequestClientProvider(this, builder);
    this.requestParamsFactoryProvider = new RequestParamsFactoryProvider(this, builder);
    this.userPreferencesProvider = new UserPreferencesProvider(this, builder);
    this.cacheProvider = new CacheProvider(this, builder);
    this.netStateProvider = new NetStateProvider(this, builder);
    this.statisticsAgentProvider = new StatisticsAgentProvider(this, builder);
    this.cookieSessionProvider = new CookieSessionProvider(this, builder);
    this.secondCookieSessionProvider = new SecondCookieSessionProvider(this, builder);
    this.databaseHelperProvider = new DatabaseHelperProvider(this, builder);
    this.applicationStateProvider = new ApplicationStateProvider(this, builder);
    // Captures databaseHelperProvider and applicationStateProvider. Both are assigned immediately
    // above; moving this line higher would leave the injector holding nulls.
    this.paidashiManagerInjector =
        PaidashiManagerMembersInjector.create(databaseHelperProvider, applicationStateProvider);
    // Assigned just before the PublishManager injector, the first injector that takes it;
    // netStateProvider was already set earlier.
    this.taskQueueProvider = new TaskQueueProvider(this, builder);
    this.publishManagerInjector =
        PublishManagerMembersInjector.create(taskQueueProvider, netStateProvider);
    // The thirteen DAO providers that StoryWorkCenter needs, from music through filter, are all
    // created before its injector below.
    this.musicDaoProvider = new MusicDaoProvider(this, builder);
    this.workTableDaoProvider = new WorkTableDaoProvider(this, builder);
    this.voiceDaoProvider = new VoiceDaoProvider(this, builder);
    this.trunkDaoProvider = new TrunkDaoProvider(this, builder);
    this.videoClipDaoProvider = new VideoClipDaoProvider(this, builder);
    this.photoClipDaoProvider = new PhotoClipDaoProvider(this, builder);
    this.addOnDaoProvider = new AddOnDaoProvider(this, builder);
    this.videoWorkDaoProvider = new VideoWorkDaoProvider(this, builder);
    this.photoWorkDaoProvider = new PhotoWorkDaoProvider(this, builder);
    this.workPhotoDaoProvider = new WorkPhotoDaoProvider(this, builder);
    this.transferDaoProvider = new TransferDaoProvider(this, builder);
    this.videoHeaderDaoProvider = new VideoHeaderDaoProvider(this, builder);
    this.filterDaoProvider = new FilterDaoProvider(this, builder);
    // Takes contextProvider plus the thirteen DAO providers created above. musicClipDaoProvider is
    // not among them.
    this.storyWorkCenterInjector =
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
    // Created here, after the StoryWorkCenter injector (which does not take it) and before the
    // StoryAssetCenter injector (which does).
    this.musicClipDaoProvider = new MusicClipDaoProvider(this, builder);
    // StoryAssetCenter shares the videoClip, photoClip and videoHeader DAO providers with
    // StoryWorkCenter, so both centers ask the same provider objects for those DAOs.
    this.storyAssetCenterInjector =
        StoryAssetCenter_MembersInjector.create(
            videoClipDaoProvider,
            photoClipDaoProvider,
            musicClipDaoProvider,
            videoHeaderDaoProvider);
    // Assigned just before PhotoPrePublishTask, its first injector user; the HostEventReceiver,
    // StatLogger and AlbumAdapter injectors also take it later.
    this.shareConfigProvider = new ShareConfigProvider(this, builder);
    this.photoPrePublishTaskInjector =
        PhotoPrePublishTask_MembersInjector.create(
            asyncHttpClientProvider, requestParamsFactoryProvider, contextProvider, shareConfigProvider);
    // userInfoProvider and netClientProvider are set right before the upload task injectors.
    // UploadVideoTask takes user info, but UploadPhotoTask does not.
    this.userInfoProvider = new UserInfoProvider(this, builder);
    this.netClientProvider = new NetClientProvider(this, builder);
    this.uploadVideoTaskInjector =
        UploadVideoTaskMembersInjector.create(
            userInfoProvider, netClientProvider, requestParamsFactoryProvider, netStateProvider);
    // Shares the net client, request params factory and net state providers with UploadVideoTask.
    this.uploadPhotoTaskInjector =
        UploadPhotoTaskMembersInjector.create(netClientProvider, requestParamsFactoryProvider, netStateProvider);
    // Assigned before the HostEventReceiver, root tool, ShareView and later injectors that take
    // the application Context.
    this.appContextProvider = new AppContextProvider(this, builder);
    this.preferencesProvider = new PreferencesProvider(this, builder);
    this.orientationMonitorProvider = new OrientationMonitorProvider(this, builder);
    this.displayRotationProvider = new DisplayRotationProvider(this, builder);
    this.rotationRecorderProvider = new RotationRecorderProvider(this, builder);
    this.daoProvider = new DaoProviderProvider(this, builder);
    this.photoItemDaoProvider = new PhotoItemDaoProvider(this, builder);
    this.videoItemDaoProvider = new VideoItemDaoProvider(this, builder);
    this.workVideoTableDaoProvider = new WorkVideoTableDaoProvider(this, builder);
    this.videoTrunkDaoProvider = new VideoTrunkDaoProvider(this, builder);
    // settingsStoreProvider and rootToolManagerProvider are assigned immediately before the
    // PaidashiApp injector, the first of these create calls that needs them.
    this.settingsStoreProvider = new SettingsStoreProvider(this, builder);
    this.rootToolManagerProvider = new RootToolManagerProvider(this, builder);
    // Takes seven providers, including the cookie session, preferences and user info providers set
    // earlier in this method.
    this.paidashiAppInjector =
        AppMembersInjector.create(
            settingsStoreProvider,
            cookieSessionProvider,
            rootToolManagerProvider,
            preferencesProvider,
            asyncHttpClientProvider,
            userInfoProvider,
            requestParamsFactoryProvider);
    this.hostEventReceiverInjector =
        HostEventReceiver_MembersInjector.create(
            settingsStoreProvider, shareConfigProvider, appContextProvider);
    // Uses the settings store and application Context; see rootToolManagerInjector for how it
    // differs from the provider of the same type.
    this.rootToolManagerInjector =
        FileDownloaderMembersInjector.create(settingsStoreProvider, appContextProvider);
    this.statLoggerInjector =
        StatLoggerMembersInjector.create(
            asyncHttpClientProvider, requestParamsFactoryProvider, shareConfigProvider);
    this.gameListFetcherInjector =
        GameListFetcherMembersInjector.create(
            asyncHttpClientProvider, requestParamsFactoryProvider, cacheProvider, contextProvider);
    this.publishControllerInjector =
        PublishControllerInjector.create(settingsStoreProvider);
    // Assigned right before the ShareView injector, its only injector user; getShareService also
    // reads it.
    this.shareServiceProvider = new ShareServiceProvider(this, builder);
    this.shareViewInjector =
        ShareViewMembersInjector.create(
            shareServiceProvider, contextProvider, appContextProvider, settingsStoreProvider);
    this.albumAdapterInjector =
        AlbumAdapterMembersInjector.create(
            cacheProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider,
            shareConfigProvider,
            contextProvider,
            appContextProvider);
    // The only injector in this class that takes downloadManagerProvider.
    this.rootDownloaderInjector =
        RootDownloaderMembersInjector.create(
            appContextProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider,
            downloadManagerProvider);
    this.musicDownloadManagerInjector =
        MusicDownloadManagerMembersInjector.create(
            asyncHttpClientProvider, requestParamsFactoryProvider, appContextProvider);
    this.styleChooseViewInjector =
        StyleChooseViewMembersInjector.create(asyncHttpClientProvider);
    // shareTexts, gameListFetcher, musicDownloadManager and recorder providers are assigned here,
    // ahead of the activity injectors that take them. The sharedPreferences, soundPlayer,
    // rootDownloader, appService and statLogger providers are read only by their getters.
    this.sharedPreferencesProvider = new SharedPreferencesProvider(this, builder);
    this.soundPlayerProvider = new SoundPlayerProvider(this, builder);
    this.rootDownloaderProvider = new RootDownloaderProvider(this, builder);
    this.appServiceProvider = new AppServiceProvider(this, builder);
    this.shareTextsProvider = new ShareTextsProvider(this, builder);
    this.gameListFetcherProvider = new GameListFetcherProvider(this, builder);
    this.statLoggerProvider = new StatLoggerProvider(this, builder);
    this.musicDownloadManagerProvider = new MusicDownloadManagerProvider(this, builder);
    this.recorderProvider = new RecorderProvider(this, builder);
    this.audioPlayerInjector =
        AudioPlayerMembersInjector.create(appContextProvider, netStateProvider);
    // Assigned here although its first reader is VideoPlayerFactory in initialize2.
    this.activityProvider = new ActivityProvider(this, builder);
    this.dialogOptionsBuilderProvider = new DialogOptionsBuilderProvider(this, builder);
    // Every activity injector from here on, in this method and in initialize2, takes this provider
    // as its first argument. It must therefore precede the DashboardActivity injector.
    // dialogOptionsBuilderProvider, assigned just above, is read only by its getter.
    this.dialogBuilderProvider = new DialogBuilderProvider(this, builder);
    this.dashboardActivityInjector =
        DashboardActivityInjector.create(
            dialogBuilderProvider,
            userInfoProvider,
            appContextProvider,
            statisticsAgentProvider,
            asyncHttpClientProvider);
    this.dashboardActivityV2Injector =
        DashboardActivityV2Injector.create(
            dialogBuilderProvider,
            userInfoProvider,
            asyncHttpClientProvider);
    // The order is injector, then provider, then LoginActivity injector: LoginFragmentFactory
    // needs qqLoginBeanInjector, and the login injector needs qqLoginBeanProvider.
    this.qqLoginBeanInjector =
        LoginFragmentInjector.create(contextProvider, appContextProvider);
    this.qqLoginBeanProvider =
        LoginFragmentFactory.create(qqLoginBeanInjector);
    // Besides the shared dialog builder and user info, this injector takes shareTextsProvider and
    // qqLoginBeanProvider, both assigned earlier in this method.
    this.loginActivityInjector =
        LoginActivityMembersInjector.create(
            dialogBuilderProvider,
            userInfoProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider,
            shareTextsProvider,
            appContextProvider,
            qqLoginBeanProvider);
    this.settingActivityInjector =
        SettingActivity_MembersInjector.create(
            dialogBuilderProvider, userInfoProvider, settingsStoreProvider);
    this.registerActivityInjector =
        RegisterActivityMembersInjector.create(dialogBuilderProvider);
    // Receives gameListFetcherProvider, the provider, not gameListFetcherInjector; the injector is
    // used only by inject(GameListFetcher).
    this.editVideoActivityInjector =
        EditVideoActivityMembersInjector.create(
            dialogBuilderProvider,
            userInfoProvider,
            appContextProvider,
            gameListFetcherProvider,
            settingsStoreProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider);
    // Takes rootToolManagerProvider, so a RootActivity gets RootToolManager instances from the
    // same provider that getRootToolManager reads.
    this.rootActivityInjector =
        RootActivityMembersInjector.create(
            dialogBuilderProvider, appContextProvider, rootToolManagerProvider);
    this.editPhotoActivityInjector =
        EditPhotoActivity_MembersInjector.create(dialogBuilderProvider, appContextProvider);
    this.publishActivityV3Injector =
        PublishActivityV3MembersInjector.create(
            dialogBuilderProvider, asyncHttpClientProvider, requestParamsFactoryProvider,
            userInfoProvider);
    // Takes rotationRecorderProvider and recorderProvider, both assigned earlier in this method.
    this.cameraActivityInjector =
        CameraActivityMembersInjector.create(
            dialogBuilderProvider, rotationRecorderProvider, recorderProvider, appContextProvider);
    this.shareActivityInjector =
        ShareActivity_MembersInjector.create(dialogBuilderProvider);
    this.shareViewActivityInjector =
        ShareViewActivity_MembersInjector.create(dialogBuilderProvider, settingsStoreProvider);
    this.feedBackActivityInjector =
        FeedBackActivityMembersInjector.create(dialogBuilderProvider);
    this.importVideoActivityInjector =
        ImportVideoActivityMembersInjector.create(dialogBuilderProvider, appContextProvider);
    this.helperActivityInjector =
        HelperActivityMembersInjector.create(
            dialogBuilderProvider,
            appContextProvider,
            userInfoProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider,
            settingsStoreProvider);
    this.rotateVideoActivityInjector =
        RotateVideoMembersInjector.create(dialogBuilderProvider);
    this.gameCreateActivityInjector =
        GameCreateActivityMembersInjector.create(dialogBuilderProvider);
    this.gameIdSelectActivityInjector =
        GameIDSelectActivityMembersInjector.create(dialogBuilderProvider);
    // The game selection, search and non-game ID injectors all share gameListFetcherProvider, so
    // they ask the same provider for the list fetcher.
    this.gameSelectActivityInjector =
        GameSelectActivityMembersInjector.create(dialogBuilderProvider, gameListFetcherProvider);
    this.gameSearchActivityInjector =
        GameSearchActivityMembersInjector.create(
            dialogBuilderProvider, gameListFetcherProvider, appContextProvider);
    this.publishManagerActivityInjector =
        PublishManagerActivityMembersInjector.create(
            dialogBuilderProvider, userInfoProvider, appContextProvider);
  }

  /**
   * Runs only after initialize and reads the fields that method set. Apart from injectors, it
   * assigns a single field, playerControllerProvider.
   */
  private void initialize2(Builder builder) {
    this.webPlayerActivityInjector =
        WebPlayerActivity_MembersInjector.create(
            dialogBuilderProvider,
            appContextProvider,
            userInfoProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider);
    this.nonGameIdSelectActivityInjector =
        NonGameIdSelectActivityMembersInjector.create(
            dialogBuilderProvider, gameListFetcherProvider);
    // Fills PhotoPreviewActivityV3; the field is named without the V3 suffix.
    this.photoPreviewActivityInjector =
        PhotoPreviewMembersInjector.create(
            dialogBuilderProvider, userInfoProvider, appContextProvider);
    this.importPhotoActivityInjector =
        ImportPhotoActivityMembersInjector.create(dialogBuilderProvider, appContextProvider);
    // WebViewActivity and NewWebViewActivity injectors receive the same five providers in the same
    // order.
    this.webViewActivityInjector =
        WebViewActivityInjector.create(
            dialogBuilderProvider,
            appContextProvider,
            userInfoProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider);
    this.newWebViewActivityInjector =
        NewWebViewActivityInjector.create(
            dialogBuilderProvider,
            appContextProvider,
            userInfoProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider);
    this.guidelineActivityInjector =
        GuidelineActivityMembersInjector.create(dialogBuilderProvider);
    this.albumCreateActivityInjector =
        AlbumCreateActivity_MembersInjector.create(dialogBuilderProvider, appContextProvider);
    this.previewStoryActivityInjector =
        PreviewStoryMembersInjector.create(dialogBuilderProvider, appContextProvider);
    this.popupPanelActivityInjector =
        PopupPanelMembersInjector.create(dialogBuilderProvider);
    this.addonStartRecordBarActivityInjector =
        AddonStartRecordBarActivityInjector.create(
            dialogBuilderProvider, settingsStoreProvider, appContextProvider);
    // SelectMediaItemActivity gets the legacy injector and SelectMediaItemActivityV2 gets
    // ActivityMembersInjector. Each takes only the dialog builder.
    this.selectMediaItemActivityInjector =
        LegacyActivityMembersInjector.create(dialogBuilderProvider);
    this.selectMediaItemActivityV2Injector =
        ActivityMembersInjector.create(dialogBuilderProvider);
    this.mainMyVideoActivityInjector =
        MainMyVideoActivityMembersInjector.create(dialogBuilderProvider, userInfoProvider);
    this.importMaterialActivityInjector =
        ImportMaterialActivityMembersInjector.create(dialogBuilderProvider, appContextProvider);
    this.editStoryV3ActivityInjector =
        EditStoryV3ActivityMembersInjector.create(
            dialogBuilderProvider, userInfoProvider, asyncHttpClientProvider);
    this.photoPublishActivityInjector =
        PhotoPublishMembersInjector.create(dialogBuilderProvider, appContextProvider);
    this.phoneBindingActivityInjector =
        PhoneBindingActivityMembersInjector.create(
            dialogBuilderProvider,
            userInfoProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider,
            appContextProvider);
    // The only injector that takes musicDownloadManagerProvider.
    this.getMusicActivityInjector =
        GetMusicActivityMembersInjector.create(
            dialogBuilderProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider,
            musicDownloadManagerProvider,
            appContextProvider,
            settingsStoreProvider);
    this.editMessageActivityInjector =
        EditMessageaActivity_MembersInjector.create(
            dialogBuilderProvider,
            userInfoProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider);
    this.changePasswordActivityInjector =
        ChangePasswordMembersInjector.create(
            dialogBuilderProvider,
            userInfoProvider,
            asyncHttpClientProvider,
            requestParamsFactoryProvider);
    // builder.playerModule is non-null here: build replaces a null module with a new PlayerModule
    // before constructing, and the playerModule setter rejects null.
    this.playerControllerProvider =
        VideoPlayerFactory.create(builder.playerModule, activityProvider);
    // Must come after playerControllerProvider, because the create call copies that field's
    // current value.
    this.singleVideoFullScreenPlayerActivityInjector =
        SingleVideoFullScreenPlayerActivity_MembersInjector.create(
            dialogBuilderProvider, playerControllerProvider);
  }

  /**
   * Each getter calls get() on its provider every time; whether repeated calls return the same
   * object is decided by that provider.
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

  /**
   * getAsyncHttpRequestClient, getIHttpRequestClient and getNetClient share a return type but read
   * three different providers.
   */
  @Override
  public SimpleHttpClient getAsyncHttpRequestClient() {
    return asyncHttpClientProvider.get();
  }

  @Override
  public SimpleHttpClient getIHttpRequestClient() {
    return httpRequestClientProvider.get();
  }

  @Override
  public HttpParamsFactory getRequestParamsFactory() {
    return requestParamsFactoryProvider.get();
  }

  /**
   * getUserSharedPreferences, getPreferences and getSharedPreferences read three different
   * providers.
   */
  @Override
  public SharedPreferences getUserSharedPreferences() {
    return userPreferencesProvider.get();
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

  /**
   * Reads secondCookieSessionProvider, which no injector in this class takes.
   */
  @Override
  public CookieSession getBackupCookieSession() {
    return secondCookieSessionProvider.get();
  }

  /**
   * Fills the manager with the database helper and application state providers.
   */
  @Override
  public void inject(PaidashiManager paidashiManager) {
    paidashiManagerInjector.injectMembers(paidashiManager);
  }

  /**
   * MembersInjectors.noOp() ignores the instance, so the RecorderController is left unchanged; the
   * same holds for CapturePhotoController, RecorderConfig, PaiApplication and ClarityView.
   */
  @Override
  public void inject(RecorderController recorderController) {
    MembersInjectors.noOp().injectMembers(recorderController);
  }

  @Override
  public void inject(CapturePhotoController capturePhotoController) {
    MembersInjectors.noOp().injectMembers(capturePhotoController);
  }

  /**
   * Fills the manager with the task queue and net state providers.
   */
  @Override
  public void inject(PublishManager publishManager) {
    publishManagerInjector.injectMembers(publishManager);
  }

  @Override
  public void inject(RecorderConfig recorderConfig) {
    MembersInjectors.noOp().injectMembers(recorderConfig);
  }

  /**
   * Supplies the context plus thirteen DAO providers through storyWorkCenterInjector.
   */
  @Override
  public void inject(StoryWorkCenter storyWorkCenter) {
    storyWorkCenterInjector.injectMembers(storyWorkCenter);
  }

  @Override
  public void inject(StoryAssetCenter storyAssetCenter) {
    storyAssetCenterInjector.injectMembers(storyAssetCenter);
  }

  /**
   * Fills the task with the async HTTP client, request params factory, context and share config.
   */
  @Override
  public void inject(PhotoPrePublishTask photoPrePublishTask) {
    photoPrePublishTaskInjector.injectMembers(photoPrePublishTask);
  }

  /**
   * Unlike inject(UploadPhotoTask), this path also supplies user info.
   */
  @Override
  public void inject(UploadVideoTask uploadVideoTask) {
    uploadVideoTaskInjector.injectMembers(uploadVideoTask);
  }

  @Override
  public void inject(UploadPhotoTask uploadPhotoTask) {
    uploadPhotoTaskInjector.injectMembers(uploadPhotoTask);
  }

  @Override
  public Context getAppContext() {
    return appContextProvider.get();
  }

  @Override
  public SharedPreferences getPreferences() {
    return preferencesProvider.get();
  }

  @Override
  public UserInfo getUserInfo() {
    return userInfoProvider.get();
  }

  @Override
  public ShareConfig getShareConfig() {
    return shareConfigProvider.get();
  }

  @Override
  public ApplicationState getApplicationState() {
    return applicationStateProvider.get();
  }

  @Override
  public OrientationMonitor getOrientationMonitor() {
    return orientationMonitorProvider.get();
  }

  @Override
  public DisplayRotation getDisplayRotation() {
    return displayRotationProvider.get();
  }

  @Override
  public RotationRecorder getRotationRecorder() {
    return rotationRecorderProvider.get();
  }

  /**
   * Returns a Task from taskQueueProvider, the same provider the PublishManager injector holds.
   */
  @Override
  public Task getTaskQueue() {
    return taskQueueProvider.get();
  }

  @Override
  public SimpleHttpClient getNetClient() {
    return netClientProvider.get();
  }

  /**
   * Reads daoProvider, which is separate from the individual DAO providers below.
   */
  @Override
  public DaoProvider getDaoProvider() {
    return daoProvider.get();
  }

  @Override
  public DatabaseHelper getDatabaseHelper() {
    return databaseHelperProvider.get();
  }

  @Override
  public Dao<PhotoItem, Integer> getPhotoItemDao() {
    return photoItemDaoProvider.get();
  }

  @Override
  public Dao<VideoItem, Integer> getVideoItemDao() {
    return videoItemDaoProvider.get();
  }

  /**
   * These DAO getters read the same provider fields that were handed to StoryWorkCenter and
   * StoryAssetCenter.
   */
  @Override
  public Dao<VideoWork, Integer> getVideoWorkDao() {
    return videoWorkDaoProvider.get();
  }

  @Override
  public Dao<PhotoClipVO, Integer> getPhotoClipDao() {
    return photoClipDaoProvider.get();
  }

  @Override
  public Dao<VideoClipVO, Integer> getVideoClipDao() {
    return videoClipDaoProvider.get();
  }

  @Override
  public Dao<PhotoWork, Integer> getPhotoWorkDao() {
    return photoWorkDaoProvider.get();
  }

  @Override
  public Dao<MusicClipVO, Integer> getMusicClipDao() {
    return musicClipDaoProvider.get();
  }

  @Override
  public Dao<TransferVO, Integer> getTransferDao() {
    return transferDaoProvider.get();
  }

  @Override
  public Dao<VideoHeaderVO, Integer> getVideoHeaderDao() {
    return videoHeaderDaoProvider.get();
  }

  /**
   * getWorkVideoDao reads workVideoTableDaoProvider and getWorkDao reads workTableDaoProvider; the
   * getter names and field names differ.
   */
  @Override
  public Dao<WorkVideoTable, Integer> getWorkVideoDao() {
    return workVideoTableDaoProvider.get();
  }

  @Override
  public Dao<WorkPhotoTable, Integer> getWorkPhotoDao() {
    return workPhotoDaoProvider.get();
  }

  @Override
  public Dao<WorkTable, Integer> getWorkDao() {
    return workTableDaoProvider.get();
  }

  @Override
  public Dao<TrunkVO, Integer> getTrunkDao() {
    return trunkDaoProvider.get();
  }

  @Override
  public Dao<AddOnVOTable, Integer> getAddOnDao() {
    return addOnDaoProvider.get();
  }

  @Override
  public Dao<MusicVO, Integer> getMusicDao() {
    return musicDaoProvider.get();
  }

  @Override
  public Dao<VoiceVO, Integer> getVoiceDao() {
    return voiceDaoProvider.get();
  }

  @Override
  public Dao<VideoTrunk, Integer> getVideoTrunkDao() {
    return videoTrunkDaoProvider.get();
  }

  @Override
  public Dao<FilterVO, Integer> getFilterDao() {
    return filterDaoProvider.get();
  }

  /**
   * PaiApplication gets the no-op injector, while PaidashiApp below gets a real one with seven
   * providers.
   */
  @Override
  public void inject(PaiApplication paiApplication) {
    MembersInjectors.noOp().injectMembers(paiApplication);
  }

  @Override
  public void inject(PaidashiApp paidashiApp) {
    paidashiAppInjector.injectMembers(paidashiApp);
  }

  @Override
  public void inject(HostEventReceiver hostEventReceiver) {
    hostEventReceiverInjector.injectMembers(hostEventReceiver);
  }

  /**
   * Uses the FileDownloader-built injector, which supplies the settings store and application
   * Context.
   */
  @Override
  public void inject(RootToolManager rootToolManager) {
    rootToolManagerInjector.injectMembers(rootToolManager);
  }

  @Override
  public void inject(StatLogger statLogger) {
    statLoggerInjector.injectMembers(statLogger);
  }

  @Override
  public void inject(GameListFetcher gameListFetcher) {
    gameListFetcherInjector.injectMembers(gameListFetcher);
  }

  @Override
  public void inject(PublishController publishController) {
    publishControllerInjector.injectMembers(publishController);
  }

  /**
   * A ClarityView passed here receives nothing.
   */
  @Override
  public void inject(ClarityView clarityView) {
    MembersInjectors.noOp().injectMembers(clarityView);
  }

  @Override
  public void inject(ShareView shareView) {
    shareViewInjector.injectMembers(shareView);
  }

  @Override
  public void inject(AlbumAdapter albumAdapter) {
    albumAdapterInjector.injectMembers(albumAdapter);
  }

  @Override
  public void inject(RootDownloader rootDownloader) {
    // Supplies the application Context, HTTP client, params factory and download manager.
    rootDownloaderInjector.injectMembers(rootDownloader);
  }

  @Override
  public void inject(MusicDownloadManager musicDownloadManager) {
    musicDownloadManagerInjector.injectMembers(musicDownloadManager);
  }

  @Override
  public void inject(StyleChooseView styleChooseView) {
    styleChooseViewInjector.injectMembers(styleChooseView);
  }

  /**
   * Reads sharedPreferencesProvider, the third SharedPreferences provider.
   */
  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public SettingsStore getSettingsStore() {
    return settingsStoreProvider.get();
  }

  @Override
  public SoundPlayer getSoundPlayer() {
    return soundPlayerProvider.get();
  }

  @Override
  public RootDownloader getRootDownloader() {
    return rootDownloaderProvider.get();
  }

  @Override
  public AppService getAppService() {
    return appServiceProvider.get();
  }

  /**
   * Shares rootToolManagerProvider with the PaidashiApp and RootActivity injectors.
   */
  @Override
  public RootToolManager getRootToolManager() {
    return rootToolManagerProvider.get();
  }

  @Override
  public ShareTexts getShareTexts() {
    return shareTextsProvider.get();
  }

  @Override
  public ShareService getShareService() {
    return shareServiceProvider.get();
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
  public Recorder getRecorder() {
    return recorderProvider.get();
  }

  /**
   * Fills the player with the application Context and net state.
   */
  @Override
  public void inject(AudioPlayer audioPlayer) {
    audioPlayerInjector.injectMembers(audioPlayer);
  }

  /**
   * Reads activityProvider, the same provider behind the player controller.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public DialogOptionsBuilder getDialogOptionsBuilder() {
    return dialogOptionsBuilderProvider.get();
  }

  @Override
  public DialogBuilder getDialogBuilder() {
    return dialogBuilderProvider.get();
  }

  /**
   * DashboardActivity gets the app Context and statistics agent, which the V2 injector does not
   * take.
   */
  @Override
  public void inject(DashboardActivity activity) {
    dashboardActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(DashboardActivityV2 activity) {
    dashboardActivityV2Injector.injectMembers(activity);
  }

  /**
   * Supplies seven providers, including the QqLoginBean provider.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditVideoActivity activity) {
    editVideoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(RootActivity activity) {
    rootActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditPhotoActivity activity) {
    editPhotoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishActivityV3 activity) {
    publishActivityV3Injector.injectMembers(activity);
  }

  /**
   * The class name CameraActvity is used exactly as spelled; a camera activity gets the rotation
   * recorder and recorder providers.
   */
  @Override
  public void inject(CameraActvity activity) {
    cameraActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareActivity activity) {
    shareActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareViewActivity activity) {
    shareViewActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    feedBackActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportVideoActivity activity) {
    importVideoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(HelperActivity activity) {
    helperActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(RotateVideoActivity activity) {
    rotateVideoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameCreateActivity activity) {
    gameCreateActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameIDSelectActivity activity) {
    gameIdSelectActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameSelectActivity activity) {
    gameSelectActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameSearchActivity activity) {
    gameSearchActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishManagerActivity activity) {
    publishManagerActivityInjector.injectMembers(activity);
  }

  /**
   * WebPlayerActivity gets the same providers as the two web view activities.
   */
  @Override
  public void inject(WebPlayerActivity activity) {
    webPlayerActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(NonGameIDSelectActivity activity) {
    nonGameIdSelectActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhotoPreviewActivityV3 activity) {
    photoPreviewActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportPhotoActivity activity) {
    importPhotoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    webViewActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewWebViewActivity activity) {
    newWebViewActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuidelineActivity activity) {
    guidelineActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlbumCreateActivity activity) {
    albumCreateActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PreviewStoryActivity activity) {
    previewStoryActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PopupPanelActivity activity) {
    popupPanelActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddonStartRecordBarActivity activity) {
    addonStartRecordBarActivityInjector.injectMembers(activity);
  }

  /**
   * Uses the legacy injector, unlike the V2 method below.
   */
  @Override
  public void inject(SelectMediaItemActivity activity) {
    selectMediaItemActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectMediaItemActivityV2 activity) {
    selectMediaItemActivityV2Injector.injectMembers(activity);
  }

  @Override
  public void inject(MainMyVideoActivity activity) {
    mainMyVideoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportMaterialActivity activity) {
    importMaterialActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditStoryV3Activity activity) {
    editStoryV3ActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhotoPublishActivity activity) {
    photoPublishActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhoneBindingActivity activity) {
    phoneBindingActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GetMusicActivity activity) {
    getMusicActivityInjector.injectMembers(activity);
  }

  /**
   * The class name EditMessageaActivity is used exactly as spelled.
   */
  @Override
  public void inject(EditMessageaActivity activity) {
    editMessageActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    changePasswordActivityInjector.injectMembers(activity);
  }

  /**
   * Fills the activity with the dialog builder and the player controller from VideoPlayerFactory.
   */
  @Override
  public void inject(SingleVideoFullScreenPlayerActivity activity) {
    singleVideoFullScreenPlayerActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs before construction. Setters return the builder for chaining, and its
   * private constructor means instances come only from ActivityComponent.builder().
   */
  public static final class Builder {
    /**
     * Has no private modifier, so other classes in this package can read it; build throws if it is
     * still null.
     */
    AppComponent appComponent;

    /**
     * Optional: build substitutes a new PlayerModule when none was given.
     */
    private PlayerModule playerModule;

    private Builder() {}

    /**
     * Fills in the default module first, then requires an AppComponent. The result is typed as the
     * interface, not this class.
     */
    public SingleVideoFullScreenPlayerActivity.SingleVideoFullScreenPlayerComponent build() {
      if (playerModule == null) {
        playerModule = new PlayerModule();
      }
      // Throws IllegalStateException with the AppComponent canonical name followed by " must be
      // set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands itself to the constructor. Calling build twice creates two separate components, each
      // with its own providers.
      return new ActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null, so a null module never reaches build and its
     * default replacement covers only the unset case.
     */
    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    /**
     * Rejects null the same way, so the only way build fails here is if this setter was never
     * called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
