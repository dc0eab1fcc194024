/*
 * Wires the app's dependency graph behind the ActivityComponent interface, using Dagger's Provider
 * and MembersInjector types. Builder collects a BaseActivityModule, an AppComponent2 and,
 * optionally, a ClassModule and a DialogModule, and build() hands itself to the private
 * constructor. The constructor runs inject(Builder) and then initializeInjectors(Builder). These
 * fill the private fields with providers, and with members injectors built from those providers,
 * so the second pass depends on fields the first has set. Callers either ask a getter, which calls
 * get() on one provider field, or pass an object they created to an inject overload, most of which
 * fill its fields from the shared providers.
 */
package com.privetix.paidashi.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
import com.privetix.framework.beans.dialog.module.ClassModule;
import com.privetix.framework.beans.dialog.module.DialogModule;
import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.framework.core.BaseActivityModule_ProvideActivityFactory;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.application.service.AppService;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.download.StatLogger;
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashi.common.stats.PublishController;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.host.HostEventReceiver;
import com.privetix.paidashi.di.player.PlayerActivityModule;
import com.privetix.paidashi.presentation.activity.AddonStartRecordBarActivity;
import com.privetix.paidashi.presentation.activity.AlbumCreateActivity;
import com.privetix.paidashi.presentation.activity.CameraActvity;
import com.privetix.paidashi.presentation.activity.ChangePasswordActivity;
import com.privetix.paidashi.presentation.activity.DashboardActivity;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashi.presentation.activity.EditMessageaActivity;
import com.privetix.paidashi.presentation.activity.EditPhotoActivity;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.activity.EditVideoActivity;
import com.privetix.paidashi.presentation.activity.FeedBackActivity;
import com.privetix.paidashi.presentation.activity.GameCreateActivity;
import com.privetix.paidashi.presentation.activity.GameIDSelectActivity;
import com.privetix.paidashi.presentation.activity.GameSearchActivity;
import com.privetix.paidashi.presentation.activity.GameSelectActivity;
import com.privetix.paidashi.presentation.activity.GetMusicActivity;
import com.privetix.paidashi.presentation.activity.GuidelineActivity;
import com.privetix.paidashi.presentation.activity.HelperActivity;
import com.privetix.paidashi.presentation.activity.ImportPhotoActivity;
import com.privetix.paidashi.presentation.activity.ImportVideoActivity;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.MMCollectionActivity;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.NonGameIDSelectActivity;
import com.privetix.paidashi.presentation.activity.PhoneBindingActivity;
import com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3;
import com.privetix.paidashi.presentation.activity.PhotoPublishActivity;
import com.privetix.paidashi.presentation.activity.PopupPanelActivity;
import com.privetix.paidashi.presentation.activity.PreviewStoryActivity;
import com.privetix.paidashi.presentation.activity.PublishActivityV3;
import com.privetix.paidashi.presentation.activity.PublishManagerActivity;
import com.privetix.paidashi.presentation.activity.RegisterActivity;
import com.privetix.paidashi.presentation.activity.RootActivity;
import com.privetix.paidashi.presentation.activity.RotateVideoActivity;
import com.privetix.paidashi.presentation.activity.SettingActivity;
import com.privetix.paidashi.presentation.activity.ShareActivity;
import com.privetix.paidashi.presentation.activity.ShareViewActivity;
import com.privetix.paidashi.presentation.activity.WebPlayerActivity;
import com.privetix.paidashi.presentation.activity.WebViewActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivity;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivityV2;
import com.privetix.paidashi.presentation.adapter.album.AlbumListLoader;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.ShareView;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayer;
import com.privetix.paidashicore.PaidashiManager;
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
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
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
import com.privetix.system.beans.login.QqLoginBean;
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
 * All fields are private and are assigned only during construction, so the getters and inject
 * overloads below are the only way callers reach the providers. Every injector reads the same
 * provider fields the getters read.
 */
public final class DaggerAppComponent implements ActivityComponent {
  /**
   * contextProvider and packageContextProvider (from ContextFactory7) both yield a Context.
   * context() reads the first and getPackageContext() reads the second. Each injector picks one or
   * the other by field, so swapping them still compiles but changes which Context a class
   * receives.
   */
  private Provider<Context> contextProvider;
  private Provider<Application> applicationProvider;
  private Provider<DownloadManager> downloadProvider;
  private Provider<String> userAgentProvider;
  /**
   * Three fields share the SimpleHttpClient type: this one, httpRequestClientProvider and
   * uploaderClientProvider. Most injectors take this one. The upload tasks take
   * uploaderClientProvider instead, and httpRequestClientProvider is reached only through
   * getIHttpRequestClient().
   */
  private Provider<SimpleHttpClient> asyncHttpRequestClientProvider;
  private Provider<SimpleHttpClient> httpRequestClientProvider;
  private Provider<HttpParamsFactory> requestParamsFactoryProvider;
  /**
   * This is one of three SharedPreferences providers, alongside prefsProvider and
   * sharedPreferencesProvider. They are returned by getUserSharedPreferences(),
   * getAccountPreferences() and getAppDataPreferences() respectively. Of the three, only
   * prefsProvider is also passed to an injector, the one for PaidashiApp.
   */
  private Provider<SharedPreferences> userSharedPreferencesProvider;
  private Provider<KeyValueStore> cacheProvider;
  private Provider<RequestStateListener> netStateProvider;
  private Provider<StatisticsAgent> statisticsAgentProvider;
  /**
   * cookieSessionProvider feeds getCookieSession() and the PaidashiApp injector.
   * accountCookieSessionProvider is reached only through getSecondaryCookieSession(). Both have
   * the same type, so only the field name decides which session a consumer receives.
   */
  private Provider<CookieSession> cookieSessionProvider;
  private Provider<CookieSession> accountCookieSessionProvider;
  private Provider<DatabaseHelper> databaseHelperProvider;
  private Provider<ApplicationState> applicationStateProvider;
  /**
   * Each MembersInjector field fills the fields of an object the caller already created, whereas a
   * Provider field hands out objects. Most injectors serve only their matching inject overload.
   * activityDialogInjector and qqLoginBeanInjector instead feed a provider.
   */
  private MembersInjector<PaidashiManager> paidashiManagerInjector;
  /**
   * prePublishTaskQueue() and the PublishManager injector both use this one provider, so they draw
   * their Task from the same factory.
   */
  private Provider<Task> taskProvider;
  private MembersInjector<PublishManager> publishManagerInjector;
  /**
   * Each Dao field yields an ORMLite DAO keyed by Integer. The thirteen story DAOs, from
   * musicDaoProvider through filterDaoProvider, all go into StoryWorkCenter's injector, and most
   * also have a getter of their own.
   */
  private Provider<Dao<MusicVO, Integer>> musicDaoProvider;
  private Provider<Dao<WorkTable, Integer>> workDaoProvider;
  private Provider<Dao<VoiceVO, Integer>> voiceDaoProvider;
  private Provider<Dao<TrunkVO, Integer>> trunkDaoProvider;
  private Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider;
  private Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider;
  private Provider<Dao<AddOnVOTable, Integer>> addOnVOTableProvider;
  private Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider;
  private Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider;
  private Provider<Dao<WorkPhotoTable, Integer>> workPhotoDaoProvider;
  private Provider<Dao<TransferVO, Integer>> transferDaoProvider;
  private Provider<Dao<VideoHeaderVO, Integer>> videoHeaderDaoProvider;
  private Provider<Dao<FilterVO, Integer>> filterDaoProvider;
  private MembersInjector<StoryWorkCenter> storyWorkCenterInjector;
  private Provider<Dao<MusicClipVO, Integer>> musicClipDaoProvider;
  private MembersInjector<StoryAssetCenter> storyAssetCenterInjector;
  private Provider<ShareConfig> shareConfigProvider;
  private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskInjector;
  private Provider<UserInfo> userInfoProvider;
  private Provider<SimpleHttpClient> uploaderClientProvider;
  private MembersInjector<UploadVideoTask> uploadVideoTaskInjector;
  private MembersInjector<UploadPhotoTask> uploadPhotoTaskInjector;
  private Provider<Context> packageContextProvider;
  private Provider<SharedPreferences> prefsProvider;
  private Provider<DisplayRotation> displayRotationProvider;
  private Provider<OrientationMonitor> orientationMonitorProvider;
  private Provider<RotationRecorder> rotationRecorderProvider;
  /**
   * This yields the DaoProvider built by SecondaryConfigBeanFactory and is read only by
   * getAppBean().
   */
  private Provider<DaoProvider> daoProviderProvider;
  private Provider<Dao<PhotoItem, Integer>> photoItemDaoProvider;
  private Provider<Dao<VideoItem, Integer>> videoItemDaoProvider;
  private Provider<Dao<WorkVideoTable, Integer>> workVideoDaoProvider;
  private Provider<Dao<VideoTrunk, Integer>> videoTrunkDaoProvider;
  private Provider<SettingsStore> settingsStoreProvider;
  private Provider<RootToolManager> rootToolManagerProvider;
  private MembersInjector<PaidashiApp> paidashiAppInjector;
  private MembersInjector<HostEventReceiver> hostEventReceiverInjector;
  private MembersInjector<RootToolManager> rootToolManagerInjector;
  private MembersInjector<StatLogger> statLoggerInjector;
  private MembersInjector<GameListFetcher> gameListFetcherInjector;
  private MembersInjector<PublishController> publishControllerInjector;
  private Provider<ShareService> shareServiceProvider;
  private MembersInjector<ShareView> shareViewInjector;
  /**
   * The field is typed for AlbumListLoader, and inject(AlbumListLoader) is its only user.
   */
  private MembersInjector<AlbumListLoader> albumAdapterInjector;
  private MembersInjector<RootDownloader> rootDownloaderInjector;
  private MembersInjector<MusicDownloadManager> musicDownloadManagerInjector;
  private MembersInjector<StyleChooseView> styleChooseViewInjector;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<SoundPlayer> soundPlayerProvider;
  /**
   * This hands out RootDownloader objects from DomainRepositoryFactory. rootDownloaderInjector is
   * a separate field that only fills the fields of a RootDownloader the caller passes in.
   */
  private Provider<RootDownloader> rootDownloaderProvider;
  private Provider<AppService> appServiceProvider;
  private Provider<ShareTexts> shareTextsProvider;
  /**
   * GameListFetcher, StatLogger and MusicDownloadManager follow the same split. Each has a
   * provider here, used by its getter and by some activity injectors, and a separate members
   * injector used by its inject overload.
   */
  private Provider<GameListFetcher> gameListFetcherProvider;
  private Provider<StatLogger> statLoggerProvider;
  private Provider<MusicDownloadManager> musicDownloadManagerProvider;
  private Provider<Recorder> recorderProvider;
  private MembersInjector<AudioPlayer> audioPlayerInjector;
  /**
   * inject(Builder) wraps this in a ScopedProvider, so every get() after the first returns the
   * same Activity for the life of this component.
   */
  private Provider<Activity> activityProvider;
  /**
   * This is a raw Class provider built from the builder's ClassModule. Its only user is
   * activityDialogInjector.
   */
  private Provider<Class> classProvider;
  /**
   * This is fully qualified because its simple name, DialogBuilder, clashes with the imported
   * com.privetix.framework.beans.dialog.DialogBuilder held by dialogBuilderProvider. The two are
   * distinct types and are not interchangeable.
   */
  private MembersInjector<com.privetix.framework.beans.confirm.DialogParams.DialogBuilder> activityDialogInjector;
  private Provider<com.privetix.framework.beans.confirm.DialogParams.DialogBuilder> activityDialogProvider;
  /**
   * Both of these come from the builder's DialogModule. dialogOptionsProvider builds on
   * activityDialogProvider, while dialogBuilderProvider builds directly on activityProvider.
   */
  private Provider<DialogOptionsBuilder> dialogOptionsProvider;
  /**
   * This is the first argument to each activity injector built in this class. It is also passed
   * directly in the MMCollectionActivity injection call.
   */
  private Provider<DialogBuilder> dialogBuilderProvider;
  private MembersInjector<DashboardActivity> dashboardActivityInjector;
  private MembersInjector<DashboardActivityV2> dashboardActivityV2Injector;
  private MembersInjector<QqLoginBean> qqLoginBeanInjector;
  /**
   * This is built from qqLoginBeanInjector and is consumed only by the LoginActivity injector.
   */
  private Provider<QqLoginBean> qqLoginBeanProvider;
  private MembersInjector<LoginActivity> loginActivityInjector;
  private MembersInjector<SettingActivity> settingActivityInjector;
  private MembersInjector<RegisterActivity> registerActivityInjector;
  private MembersInjector<EditVideoActivity> editVideoActivityInjector;
  private MembersInjector<RootActivity> rootActivityInjector;
  private MembersInjector<EditPhotoActivity> editPhotoActivityInjector;
  private MembersInjector<PublishActivityV3> publishActivityInjector;
  private MembersInjector<CameraActvity> cameraActvityInjector;
  private MembersInjector<ShareActivity> shareActivityInjector;
  private MembersInjector<ShareViewActivity> shareViewActivityInjector;
  private MembersInjector<FeedBackActivity> feedBackActivityInjector;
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
  private MembersInjector<PhotoPreviewActivityV3> photoPreviewActivityInjector;
  private MembersInjector<ImportPhotoActivity> importPhotoActivityInjector;
  private MembersInjector<WebViewActivity> webViewActivityInjector;
  private MembersInjector<NewWebViewActivity> newWebViewActivityInjector;
  private MembersInjector<GuidelineActivity> guidelineActivityInjector;
  private MembersInjector<AlbumCreateActivity> albumCreateActivityInjector;
  private MembersInjector<PreviewStoryActivity> previewStoryActivityInjector;
  private MembersInjector<PopupPanelActivity> popupPanelActivityInjector;
  private MembersInjector<AddonStartRecordBarActivity> addonStartRecordBarActivityInjector;
  private MembersInjector<SelectMediaItemActivity> selectMediaItemActivityInjector;
  private MembersInjector<SelectMediaItemActivityV2> selectMediaItemActivityV2Injector;
  private MembersInjector<MainMyVideoActivity> mainMyVideoActivityInjector;
  private MembersInjector<ImportMaterialActivity> importMaterialActivityInjector;
  private MembersInjector<EditStoryV3Activity> editStoryV3ActivityInjector;
  private MembersInjector<PhotoPublishActivity> photoPublishActivityInjector;
  private MembersInjector<PhoneBindingActivity> phoneBindingActivityInjector;
  private MembersInjector<GetMusicActivity> getMusicActivityInjector;
  private MembersInjector<EditMessageaActivity> editMessageActivityInjector;
  private MembersInjector<ChangePasswordActivity> changePasswordActivityInjector;

  /**
   * The order of the two calls matters. inject(builder) assigns every provider that
   * initializeInjectors(builder) reads, including dialogBuilderProvider, gameListFetcherProvider
   * and musicDownloadManagerProvider. Reversing the calls would pass null fields to those
   * injectors' create methods.
   */
  private DaggerAppComponent(Builder builder) {
    // The assert runs only when assertions are enabled. build() is the only caller and always
    // passes its own builder.
    assert builder != null;
    inject(builder);
    initializeInjectors(builder);
  }

  /**
   * The constructor is private, so this builder and its build() are the only path to an instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns provider fields and the first group of injectors in dependency order. Each
   * MembersInjector.create call reads only fields assigned above it. For example,
   * paidashiManagerInjector needs databaseHelperProvider and applicationStateProvider from the two
   * statements just before it. Moving a provider below a line that reads it leaves a null inside
   * that injector.
   */
  @SuppressWarnings("unchecked")
  private void inject(final Builder builder) {
    // Each factory is constructed with this component and the builder and is stored as the
    // provider itself. The getters and injectors call get() on it later.
    this.contextProvider =
        new ContextFactory2(this, builder);
    this.applicationProvider =
        new ApplicationFactory5(this, builder);
    this.downloadProvider =
        new DownloadFactory2(this, builder);
    this.userAgentProvider =
        new UserAgentFactory4(this, builder);
    this.asyncHttpRequestClientProvider =
        new AsyncHttpRequestClientFactory(this, builder);
    this.httpRequestClientProvider =
        new HttpRequestClientFactory4(this, builder);
    this.requestParamsFactoryProvider =
        new RequestParamsFactory3(this, builder);
    this.userSharedPreferencesProvider =
        new UserPreferencesFactory2(this, builder);
    this.cacheProvider =
        new HttpCacheFactory4(this, builder);
    this.netStateProvider =
        new NetStateFactory(this, builder);
    this.statisticsAgentProvider =
        new StatisticsAgentFactory(this, builder);
    // CloudClientFactory backs the session used by getCookieSession() and PaidashiApp.
    // CloudAccountClientFactory backs the one returned by getSecondaryCookieSession().
    this.cookieSessionProvider =
        new CloudClientFactory(this, builder);
    this.accountCookieSessionProvider =
        new CloudAccountClientFactory(this, builder);
    this.databaseHelperProvider =
        new DatabaseHelperBeanFactory(this, builder);
    // ServiceFactory supplies the ApplicationState returned by getApplicationState(). The same
    // provider is the second argument to PaidashiManager's injector, so it must be assigned before
    // that line.
    this.applicationStateProvider =
        new ServiceFactory(this, builder);
    // The injector takes databaseHelperProvider first and applicationStateProvider second,
    // matching the parameter order of the create method.
    this.paidashiManagerInjector =
        com.privetix.paidashicore.PaidashiManagerMembersInjector.create(
            databaseHelperProvider, applicationStateProvider);
    // taskProvider is assigned here because publishManagerInjector, just below, takes it together
    // with netStateProvider.
    this.taskProvider =
        new TaskQueueFactory3(this, builder);
    this.publishManagerInjector =
        com.privetix.paidashicore.publish.PublishManagerMembersInjector.create(
            taskProvider, netStateProvider);
    // StoryWorkCenter's injector needs all thirteen DAO providers, from here through
    // filterDaoProvider, so every one must be assigned before it is created.
    this.musicDaoProvider =
        new MusicDaoFactory3(this, builder);
    this.workDaoProvider =
        new WorkTableDaoFactory2(this, builder);
    this.voiceDaoProvider =
        new VoiceDaoFactory4(this, builder);
    this.trunkDaoProvider =
        new TrunkDaoFactory(this, builder);
    this.videoClipDaoProvider =
        new VideoClipDaoFactory4(this, builder);
    this.photoClipDaoProvider =
        new PhotoClipDaoFactory(this, builder);
    this.addOnVOTableProvider =
        new AddOnVOTableFactory(this, builder);
    this.videoWorkDaoProvider =
        new VideoWorkDaoFactory4(this, builder);
    this.photoWorkDaoProvider =
        new PhotoWorkDaoFactory4(this, builder);
    this.workPhotoDaoProvider =
        new WorkPhotoDaoFactory3(this, builder);
    this.transferDaoProvider =
        new TransferDaoFactory4(this, builder);
    this.videoHeaderDaoProvider =
        new VideoHeaderDaoFactory4(this, builder);
    this.filterDaoProvider =
        new FilterDaoFactory2(this, builder);
    // There are 14 arguments: contextProvider, then the thirteen story DAO providers, listed in
    // the order of the create method's parameters.
    this.storyWorkCenterInjector =
        StoryWorkCenter_MembersInjector.create(
            contextProvider,
            musicDaoProvider,
            workDaoProvider,
            voiceDaoProvider,
            trunkDaoProvider,
            videoClipDaoProvider,
            photoClipDaoProvider,
            addOnVOTableProvider,
            videoWorkDaoProvider,
            photoWorkDaoProvider,
            workPhotoDaoProvider,
            transferDaoProvider,
            videoHeaderDaoProvider,
            filterDaoProvider);
    // Only StoryAssetCenter's injector and musicClipDao() need this provider, so assigning it
    // after StoryWorkCenter's injector is enough.
    this.musicClipDaoProvider =
        new MusicClipDaoFactory2(this, builder);
    // This reuses the video clip, photo clip and video header DAO providers already given to
    // StoryWorkCenter. Both centers therefore obtain those DAOs through the same provider objects.
    this.storyAssetCenterInjector =
        StoryAssetCenter_MembersInjector.create(
            videoClipDaoProvider,
            photoClipDaoProvider,
            musicClipDaoProvider,
            videoHeaderDaoProvider);
    // ShareConfig is used by the PhotoPrePublishTask, HostEventReceiver, StatLogger and
    // AlbumListLoader injectors and by getSystemBean(), so it must come before the first of them.
    this.shareConfigProvider =
        new ShareConfigFactory3(this, builder);
    // The pre-publish task gets the async client rather than uploaderClientProvider, which the two
    // upload tasks below receive.
    this.photoPrePublishTaskInjector =
        com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask_MembersInjector.create(
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider,
            contextProvider,
            shareConfigProvider);
    // CoreModelFactory supplies the UserInfo returned by getBean(). The same provider goes to
    // UploadVideoTask, PaidashiApp and most activity injectors.
    this.userInfoProvider =
        new CoreModelFactory(this, builder);
    this.uploaderClientProvider =
        new UploaderClientFactory(this, builder);
    // UploadVideoTask takes userInfoProvider as well as the uploader client. UploadPhotoTask,
    // below, takes the same providers minus userInfoProvider.
    this.uploadVideoTaskInjector =
        com.privetix.paidashicore.publish.application.tasks.UploadVideoTaskMembersInjector.create(
            userInfoProvider,
            uploaderClientProvider,
            requestParamsFactoryProvider,
            netStateProvider);
    this.uploadPhotoTaskInjector =
        com.privetix.paidashicore.publish.application.tasks.UploadPhotoTaskMembersInjector.create(
            uploaderClientProvider,
            requestParamsFactoryProvider,
            netStateProvider);
    // ContextFactory7 backs getPackageContext(). This provider, not contextProvider, is the one
    // most later injectors receive.
    this.packageContextProvider =
        new ContextFactory7(this, builder);
    this.prefsProvider =
        new PrefsFactory(this, builder);
    this.displayRotationProvider =
        new DisplayRotationFactory(this, builder);
    this.orientationMonitorProvider =
        new OrientationMonitorFactory(this, builder);
    // SecondaryServiceFactory supplies the RotationRecorder. Its consumers are
    // getRotationRecorder() and the CameraActvity injector.
    this.rotationRecorderProvider =
        new SecondaryServiceFactory(this, builder);
    this.daoProviderProvider =
        new SecondaryConfigBeanFactory(this, builder);
    // The photo item, video item, work video and video trunk DAO providers are read only by their
    // getters. No injector takes them.
    this.photoItemDaoProvider =
        new PhotoItemDaoFactory4(this, builder);
    this.videoItemDaoProvider =
        new VideoItemDaoFactory4(this, builder);
    this.workVideoDaoProvider =
        new WorkVideoDaoFactory2(this, builder);
    this.videoTrunkDaoProvider =
        new VideoTrunkDaoFactory4(this, builder);
    // SettingsStore goes to many injectors, starting with PaidashiApp just below, so it has to be
    // assigned first.
    this.settingsStoreProvider =
        new SettingsStoreFactory(this, builder);
    // This provider serves PaidashiApp, RootActivity and getRootToolManager(). It is unrelated to
    // rootToolManagerInjector, which fills an existing instance.
    this.rootToolManagerProvider =
        new RootToolManagerFactory(this, builder);
    // PaidashiApp's injector takes seven providers, and each one is assigned above. Among them is
    // prefsProvider, the only SharedPreferences provider any injector receives.
    this.paidashiAppInjector =
        com.privetix.paidashi.AppMembersInjector.create(
            settingsStoreProvider,
            cookieSessionProvider,
            rootToolManagerProvider,
            prefsProvider,
            asyncHttpRequestClientProvider,
            userInfoProvider,
            requestParamsFactoryProvider);
    // HostEventReceiver is filled from the settings store, the share config and the package
    // Context.
    this.hostEventReceiverInjector =
        com.privetix.paidashi.host.HostEventReceiver_MembersInjector.create(
            settingsStoreProvider, shareConfigProvider, packageContextProvider);
    // FileDownloaderMembersInjector builds the injector used by inject(RootToolManager). It takes
    // settingsStoreProvider and packageContextProvider.
    this.rootToolManagerInjector =
        com.privetix.paidashi.download.FileDownloaderMembersInjector.create(
            settingsStoreProvider, packageContextProvider);
    this.statLoggerInjector =
        com.privetix.paidashi.download.StatLoggerMembersInjector.create(
            asyncHttpRequestClientProvider, requestParamsFactoryProvider, shareConfigProvider);
    // GameListFetcher's injector is the only one here that pairs cacheProvider (a KeyValueStore)
    // with the plain contextProvider.
    this.gameListFetcherInjector =
        com.privetix.paidashi.download.GameListFetcherMembersInjector.create(
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider,
            cacheProvider,
            contextProvider);
    this.publishControllerInjector =
        com.privetix.paidashi.common.stats.PublishControllerInjector.create(settingsStoreProvider);
    // shareServiceProvider is assigned just before shareViewInjector, whose first argument it is.
    // It is also returned by getShareManager().
    this.shareServiceProvider =
        new ShareManagerFactory3(this, builder);
    this.shareViewInjector =
        com.privetix.paidashi.presentation.component.ShareViewMembersInjector.create(shareServiceProvider,
            contextProvider, packageContextProvider, settingsStoreProvider);
    // AlbumListLoader takes six providers, including both Context providers. Their order must
    // follow the create method's parameters.
    this.albumAdapterInjector =
        com.privetix.paidashi.presentation.adapter.album.AlbumListLoader_MembersInjector.create(cacheProvider,
            asyncHttpRequestClientProvider, requestParamsFactoryProvider,
            shareConfigProvider, contextProvider, packageContextProvider);
    // The RootDownloader injector and getDownload() are the only readers of downloadProvider.
    this.rootDownloaderInjector =
        com.privetix.paidashi.domain.RootDownloaderMembersInjector.create(packageContextProvider,
            asyncHttpRequestClientProvider, requestParamsFactoryProvider, downloadProvider);
    this.musicDownloadManagerInjector =
        com.privetix.paidashi.download.MusicDownloadManagerMembersInjector.create(asyncHttpRequestClientProvider,
            requestParamsFactoryProvider, packageContextProvider);
    this.styleChooseViewInjector =
        com.privetix.paidashi.presentation.component.StyleChooseViewMembersInjector.create(asyncHttpRequestClientProvider);
    // The next providers mostly serve getters. shareTextsProvider, gameListFetcherProvider and
    // recorderProvider are also read by LoginActivity, EditVideoActivity and CameraActvity
    // injectors further down this method, so they must stay above those lines.
    this.sharedPreferencesProvider =
        new AppDataPreferencesFactory(this, builder);
    this.soundPlayerProvider =
        new CoreBeanFactory(this, builder);
    this.rootDownloaderProvider =
        new DomainRepositoryFactory(this, builder);
    this.appServiceProvider =
        new AppServiceBeanFactory2(this, builder);
    // SystemManagerFactory supplies the ShareTexts given to LoginActivity's injector and returned
    // by getShareTexts().
    this.shareTextsProvider =
        new SystemManagerFactory(this, builder);
    // UtilityServiceFactory supplies GameListFetcher instances. EditVideoActivity reads them here,
    // and the game select, search and non-game-ID activities read them in initializeInjectors.
    this.gameListFetcherProvider =
        new UtilityServiceFactory(this, builder);
    this.statLoggerProvider =
        new LocalServiceFactory(this, builder);
    // ServiceProviderFactory supplies the MusicDownloadManager that GetMusicActivity's injector
    // receives in initializeInjectors.
    this.musicDownloadManagerProvider =
        new ServiceProviderFactory(this, builder);
    // RecorderEngineFactory supplies the Recorder shared by getCustomCameraRecorder() and the
    // CameraActvity injector.
    this.recorderProvider =
        new RecorderEngineFactory(this, builder);
    this.audioPlayerInjector =
        com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayerMembersInjector.create(
            packageContextProvider, netStateProvider);
    // This reads builder.activityModule, which build() refuses to leave null. ScopedProvider keeps
    // the first Activity it produces, and the dialog providers below are built on this one scoped
    // provider.
    this.activityProvider =
        ScopedProvider.create(BaseActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // builder.classModule is never null here. The constructor is private and only build()
    // calls it, and build() supplies a ClassModule when classModule() was never called.
    this.classProvider =
        com.privetix.framework.beans.dialog.module.ProvideClassFactory.create(builder.classModule);
    // This combines the scoped Activity provider with the raw Class provider. Its only consumer is
    // BuilderFactory on the next statement.
    this.activityDialogInjector =
        com.privetix.framework.beans.confirm.ActivityClassInjector.create(activityProvider,
            classProvider);
    // BuilderFactory receives only the injector and yields the confirm-package DialogBuilder,
    // which is then passed to DialogModuleFactory.
    this.activityDialogProvider =
        com.privetix.framework.beans.confirm.BuilderFactory.create(activityDialogInjector);
    // dialogOptionsProvider is read only by getDialogOptionsBuilder().
    this.dialogOptionsProvider =
        com.privetix.framework.beans.dialog.module.DialogModuleFactory.create(builder.dialogModule,
            activityDialogProvider);
    // The same DialogModule instance is used here and in the statement above. This provider must
    // exist before any activity injector, including those in initializeInjectors.
    this.dialogBuilderProvider =
        com.privetix.framework.beans.dialog.module.ActivityDialogFactory.create(builder.dialogModule,
            activityProvider);
    // DashboardActivity's is the only injector that takes statisticsAgentProvider. Apart from it,
    // only getStatisticsAgent() reads that provider.
    this.dashboardActivityInjector =
        com.privetix.paidashi.presentation.activity.DashboardActivityMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            packageContextProvider,
            statisticsAgentProvider,
            asyncHttpRequestClientProvider);
    // The V2 dashboard receives three of the five providers the first dashboard gets.
    this.dashboardActivityV2Injector =
        com.privetix.paidashi.presentation.activity.DashboardActivityV2MembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider);
    // QqLoginBean's injector takes both Context providers. The provider built from it on the next
    // statement is the one LoginActivity receives.
    this.qqLoginBeanInjector =
        com.privetix.system.beans.login.QqLoginBeanMembersInjector.create(contextProvider,
            packageContextProvider);
    this.qqLoginBeanProvider =
        com.privetix.system.beans.login.QqLoginBeanFactory.create(qqLoginBeanInjector);
    // LoginActivity takes seven providers, including shareTextsProvider and qqLoginBeanProvider,
    // and both are assigned above.
    this.loginActivityInjector =
        com.privetix.paidashi.presentation.activity.LoginActivityMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider,
            shareTextsProvider,
            packageContextProvider,
            qqLoginBeanProvider);
    this.settingActivityInjector =
        com.privetix.paidashi.presentation.activity.SettingActivity_MembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            settingsStoreProvider);
    // Register, Share, FeedBack, RotateVideo, GameCreate and GameIDSelect activities, plus several
    // in initializeInjectors, receive only dialogBuilderProvider.
    this.registerActivityInjector =
        com.privetix.paidashi.presentation.activity.RegisterActivityMembersInjector.create(dialogBuilderProvider);
    // EditVideoActivity reads gameListFetcherProvider, which is why that provider is assigned
    // above rather than in initializeInjectors.
    this.editVideoActivityInjector =
        com.privetix.paidashi.presentation.activity.EditVideoActivityMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            packageContextProvider,
            gameListFetcherProvider,
            settingsStoreProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider);
    // RootActivity receives the RootToolManager provider, not rootToolManagerInjector.
    this.rootActivityInjector =
        com.privetix.paidashi.presentation.activity.RootActivityMembersInjector.create(dialogBuilderProvider,
            packageContextProvider, rootToolManagerProvider);
    this.editPhotoActivityInjector =
        com.privetix.paidashi.presentation.activity.EditPhotoActivityMembersInjector.create(dialogBuilderProvider,
            packageContextProvider);
    this.publishActivityInjector =
        com.privetix.paidashi.presentation.activity.PublishActivityV3MembersInjector.create(dialogBuilderProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider,
            userInfoProvider);
    // CameraActvity receives both recording providers, rotationRecorderProvider and
    // recorderProvider.
    this.cameraActvityInjector =
        com.privetix.paidashi.presentation.activity.CameraActivityMembersInjector.create(dialogBuilderProvider,
            rotationRecorderProvider, recorderProvider, packageContextProvider);
    this.shareActivityInjector =
        com.privetix.paidashi.presentation.activity.ShareActivity_MembersInjector.create(dialogBuilderProvider);
    this.shareViewActivityInjector =
        com.privetix.paidashi.presentation.activity.ShareViewActivity_MembersInjector.create(dialogBuilderProvider,
            settingsStoreProvider);
    this.feedBackActivityInjector =
        com.privetix.paidashi.presentation.activity.FeedBackActivityMembersInjector.create(dialogBuilderProvider);
    this.importVideoActivityInjector =
        com.privetix.paidashi.presentation.activity.ImportVideoActivityMembersInjector.create(dialogBuilderProvider,
            packageContextProvider);
    this.helperActivityInjector =
        com.privetix.paidashi.presentation.activity.HelperActivityMembersInjector.create(dialogBuilderProvider,
            packageContextProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider,
            settingsStoreProvider);
    this.rotateVideoActivityInjector =
        com.privetix.paidashi.presentation.activity.RotateVideoMembersInjector.create(dialogBuilderProvider);
    this.gameCreateActivityInjector =
        com.privetix.paidashi.presentation.activity.GameCreateActivityMembersInjector.create(dialogBuilderProvider);
    // The remaining activity injectors are assigned in initializeInjectors, which the constructor
    // calls right after this method.
    this.gameIdSelectActivityInjector =
        com.privetix.paidashi.presentation.activity.GameIDSelectActivityMembersInjector.create(dialogBuilderProvider);
  }

  /**
   * Assigns the remaining activity injectors. It reads only provider fields assigned by
   * inject(Builder), so it must run after that method, as the constructor arranges.
   */
  @SuppressWarnings("unchecked")
  private void initializeInjectors(final Builder builder) {
    // Game selection and search both read gameListFetcherProvider. Search also receives the
    // package Context.
    this.gameSelectActivityInjector =
        com.privetix.paidashi.presentation.activity.GameSelectActivityMembersInjector.create(dialogBuilderProvider,
            gameListFetcherProvider);
    this.gameSearchActivityInjector =
        com.privetix.paidashi.presentation.activity.GameSearchActivityMembersInjector.create(dialogBuilderProvider,
            gameListFetcherProvider,
            packageContextProvider);
    this.publishManagerActivityInjector =
        com.privetix.paidashi.presentation.activity.PublishManagerActivityMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            packageContextProvider);
    // WebPlayerActivity, WebViewActivity and NewWebViewActivity each take the same five providers
    // in the same order.
    this.webPlayerActivityInjector =
        com.privetix.paidashi.presentation.activity.WebPlayerActivity_MembersInjector.create(dialogBuilderProvider,
            packageContextProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider);
    this.nonGameIdSelectActivityInjector =
        com.privetix.paidashi.presentation.activity.NonGameIdSelectActivityMembersInjector.create(dialogBuilderProvider,
            gameListFetcherProvider);
    this.photoPreviewActivityInjector =
        com.privetix.paidashi.presentation.activity.PhotoPreviewMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            packageContextProvider);
    this.importPhotoActivityInjector =
        com.privetix.paidashi.presentation.activity.ImportPhotoActivityMembersInjector.create(dialogBuilderProvider,
            packageContextProvider);
    this.webViewActivityInjector =
        com.privetix.paidashi.presentation.activity.WebViewActivityMembersInjector.create(dialogBuilderProvider,
            packageContextProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider);
    this.newWebViewActivityInjector =
        com.privetix.paidashi.presentation.activity.NewWebViewActivityMembersInjector.create(dialogBuilderProvider,
            packageContextProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider);
    this.guidelineActivityInjector =
        com.privetix.paidashi.presentation.activity.GuidelineActivityMembersInjector.create(dialogBuilderProvider);
    this.albumCreateActivityInjector =
        com.privetix.paidashi.presentation.activity.AlbumCreateActivity_MembersInjector.create(dialogBuilderProvider,
            packageContextProvider);
    this.previewStoryActivityInjector =
        com.privetix.paidashi.presentation.activity.PreviewStoryMembersInjector.create(dialogBuilderProvider,
            packageContextProvider);
    // PopupPanel, Guideline and the two SelectMediaItem activities receive only
    // dialogBuilderProvider.
    this.popupPanelActivityInjector =
        com.privetix.paidashi.presentation.activity.PopupPanelMembersInjector.create(dialogBuilderProvider);
    this.addonStartRecordBarActivityInjector =
        com.privetix.paidashi.presentation.activity.AddonStartRecordBarActivityInjector.create(dialogBuilderProvider,
            settingsStoreProvider,
            packageContextProvider);
    this.selectMediaItemActivityInjector =
        com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivityMembersInjector.create(dialogBuilderProvider);
    this.selectMediaItemActivityV2Injector =
        com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivityV2MembersInjector.create(dialogBuilderProvider);
    this.mainMyVideoActivityInjector =
        com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivityMembersInjector.create(dialogBuilderProvider,
            userInfoProvider);
    this.importMaterialActivityInjector =
        com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivityMembersInjector.create(dialogBuilderProvider,
            packageContextProvider);
    this.editStoryV3ActivityInjector =
        com.privetix.paidashi.presentation.activity.EditStoryV3ActivityMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider);
    this.photoPublishActivityInjector =
        com.privetix.paidashi.presentation.activity.PhotoPublishMembersInjector.create(dialogBuilderProvider,
            packageContextProvider);
    this.phoneBindingActivityInjector =
        com.privetix.paidashi.presentation.activity.PhoneBindingActivityMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider,
            packageContextProvider);
    // GetMusicActivity is the only injector to receive musicDownloadManagerProvider.
    this.getMusicActivityInjector =
        com.privetix.paidashi.presentation.activity.GetMusicActivityMembersInjector.create(dialogBuilderProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider,
            musicDownloadManagerProvider,
            packageContextProvider,
            settingsStoreProvider);
    // EditMessageaActivity and ChangePasswordActivity each take the dialog builder, UserInfo,
    // async client and request params providers.
    this.editMessageActivityInjector =
        com.privetix.paidashi.presentation.activity.EditMessageActivityMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider);
    this.changePasswordActivityInjector =
        com.privetix.paidashi.presentation.activity.ChangePasswordMembersInjector.create(dialogBuilderProvider,
            userInfoProvider,
            asyncHttpRequestClientProvider,
            requestParamsFactoryProvider);
  }

  /**
   * Each provision getter calls get() on its field at call time. Whether two calls return the same
   * object depends on the factory behind that field. In this class only getActivity() is cached,
   * by ScopedProvider.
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

  @Override
  public SimpleHttpClient getAsyncHttpRequestClient() {
    return asyncHttpRequestClientProvider.get();
  }

  /**
   * This getter is the only reader of httpRequestClientProvider.
   */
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

  /**
   * This returns accountCookieSessionProvider, not cookieSessionProvider, even though the two
   * share a type.
   */
  @Override
  public CookieSession getSecondaryCookieSession() {
    return accountCookieSessionProvider.get();
  }

  
  public void inject(PaidashiManager paidashiManager) {
    paidashiManagerInjector.injectMembers(paidashiManager);
  }

  
  /**
   * The no-op injector sets no fields, so a RecorderController receives nothing from this
   * component.
   */
  public void inject(RecorderController recorderController) {
    MembersInjectors.noOp().injectMembers(recorderController);
  }

  
  public void inject(CapturePhotoController capturePhotoController) {
    MembersInjectors.noOp().injectMembers(capturePhotoController);
  }

  
  /**
   * This fills a PublishManager from taskProvider and netStateProvider.
   */
  public void inject(PublishManager publishManager) {
    publishManagerInjector.injectMembers(publishManager);
  }

  
  public void inject(RecorderConfig recorderConfig) {
    MembersInjectors.noOp().injectMembers(recorderConfig);
  }

  
  /**
   * This fills StoryWorkCenter from the Context provider and the thirteen story DAO providers.
   */
  public void inject(StoryWorkCenter storyWorkCenter) {
    storyWorkCenterInjector.injectMembers(storyWorkCenter);
  }

  
  public void inject(StoryAssetCenter storyAssetCenter) {
    storyAssetCenterInjector.injectMembers(storyAssetCenter);
  }

  
  /**
   * PhotoPrePublishTask receives the async client, request params, Context and ShareConfig.
   */
  public void inject(PhotoPrePublishTask photoPrePublishTask) {
    photoPrePublishTaskInjector.injectMembers(photoPrePublishTask);
  }

  
  /**
   * UploadVideoTask uses uploaderClientProvider for its client.
   */
  public void inject(UploadVideoTask uploadVideoTask) {
    uploadVideoTaskInjector.injectMembers(uploadVideoTask);
  }

  
  public void inject(UploadPhotoTask uploadPhotoTask) {
    uploadPhotoTaskInjector.injectMembers(uploadPhotoTask);
  }

  /**
   * This returns packageContextProvider, a different provider from context().
   */
  @Override
  public Context getPackageContext() {
    return packageContextProvider.get();
  }

  /**
   * This returns prefsProvider, the SharedPreferences provider that PaidashiApp also receives.
   */
  @Override
  public SharedPreferences getAccountPreferences() {
    return prefsProvider.get();
  }

  /**
   * This returns UserInfo from userInfoProvider, the same provider passed to most activity
   * injectors.
   */
  @Override
  public UserInfo getBean() {
    return userInfoProvider.get();
  }

  /**
   * This returns the ShareConfig from shareConfigProvider.
   */
  @Override
  public ShareConfig getSystemBean() {
    return shareConfigProvider.get();
  }

  /**
   * This is the same ApplicationState provider that PaidashiManager's injector reads.
   */
  @Override
  public ApplicationState getApplicationState() {
    return applicationStateProvider.get();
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

  /**
   * This returns a Task from taskProvider, the provider PublishManager is also filled from.
   */
  @Override
  public Task prePublishTaskQueue() {
    return taskProvider.get();
  }

  /**
   * This returns uploaderClientProvider, the client the two upload tasks receive.
   */
  @Override
  public SimpleHttpClient getUploaderClient() {
    return uploaderClientProvider.get();
  }

  /**
   * This returns the DaoProvider from daoProviderProvider. No injector reads it.
   */
  @Override
  public DaoProvider getAppBean() {
    return daoProviderProvider.get();
  }

  /**
   * This returns the DatabaseHelper provider that PaidashiManager's injector also reads.
   */
  @Override
  public DatabaseHelper getPaidashiBean() {
    return databaseHelperProvider.get();
  }

  /**
   * Each DAO getter calls get() on the matching Dao provider field assigned in inject(Builder).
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
    return workDaoProvider.get();
  }

  @Override
  public Dao<TrunkVO, Integer> trunkDao() {
    return trunkDaoProvider.get();
  }

  @Override
  public Dao<AddOnVOTable, Integer> addOnDao() {
    return addOnVOTableProvider.get();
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
   * PaiApplication is given the no-op injector, so no field is set. PaidashiApp, below, is filled
   * from seven providers.
   */
  @Override
  public void inject(PaiApplication application) {
    MembersInjectors.noOp().injectMembers(application);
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
   * This fills an existing RootToolManager. getRootToolManager() hands out instances from a
   * different field.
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
   * ClarityView receives nothing because the no-op injector sets no fields.
   */
  @Override
  public void inject(ClarityView clarityView) {
    MembersInjectors.noOp().injectMembers(clarityView);
  }

  @Override
  public void inject(ShareView shareView) {
    shareViewInjector.injectMembers(shareView);
  }

  /**
   * The parameter is an AlbumListLoader, filled from albumAdapterInjector.
   */
  @Override
  public void inject(AlbumListLoader albumAdapter) {
    albumAdapterInjector.injectMembers(albumAdapter);
  }

  @Override
  public void inject(RootDownloader rootDownloader) {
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
   * This returns sharedPreferencesProvider, backed by AppDataPreferencesFactory.
   */
  @Override
  public SharedPreferences getAppDataPreferences() {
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

  /**
   * This returns an instance from rootDownloaderProvider. inject(RootDownloader) instead fills one
   * the caller made.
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

  /**
   * This returns shareServiceProvider, the same provider ShareView's injector receives first.
   */
  @Override
  public ShareService getShareManager() {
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

  /**
   * This returns recorderProvider, shared with CameraActvity's injector.
   */
  @Override
  public Recorder getCustomCameraRecorder() {
    return recorderProvider.get();
  }

  @Override
  public void inject(AudioPlayer audioPlayer) {
    audioPlayerInjector.injectMembers(audioPlayer);
  }

  /**
   * ScopedProvider caches the result, so repeated calls return one Activity, from the same
   * provider the dialog providers were built on.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * This returns the options builder that DialogModuleFactory built on the confirm-package
   * DialogBuilder provider.
   */
  @Override
  public DialogOptionsBuilder getDialogOptionsBuilder() {
    return dialogOptionsProvider.get();
  }

  /**
   * This returns the dialog builder that every activity injector receives.
   */
  @Override
  public DialogBuilder getDialogBuilder() {
    return dialogBuilderProvider.get();
  }

  /**
   * Each activity inject overload forwards to the injector field assigned for that exact activity
   * type.
   */
  @Override
  public void inject(DashboardActivity dashboardActivity) {
    dashboardActivityInjector.injectMembers(dashboardActivity);
  }

  @Override
  public void inject(DashboardActivityV2 dashboardActivityV2) {
    dashboardActivityV2Injector.injectMembers(dashboardActivityV2);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(EditVideoActivity editVideoActivity) {
    editVideoActivityInjector.injectMembers(editVideoActivity);
  }

  @Override
  public void inject(RootActivity rootActivity) {
    rootActivityInjector.injectMembers(rootActivity);
  }

  @Override
  public void inject(EditPhotoActivity editPhotoActivity) {
    editPhotoActivityInjector.injectMembers(editPhotoActivity);
  }

  @Override
  public void inject(PublishActivityV3 publishActivityV3) {
    publishActivityInjector.injectMembers(publishActivityV3);
  }

  @Override
  public void inject(CameraActvity cameraActvity) {
    cameraActvityInjector.injectMembers(cameraActvity);
  }

  @Override
  public void inject(ShareActivity shareActivity) {
    shareActivityInjector.injectMembers(shareActivity);
  }

  @Override
  public void inject(ShareViewActivity shareViewActivity) {
    shareViewActivityInjector.injectMembers(shareViewActivity);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityInjector.injectMembers(feedBackActivity);
  }

  @Override
  public void inject(ImportVideoActivity importVideoActivity) {
    importVideoActivityInjector.injectMembers(importVideoActivity);
  }

  @Override
  public void inject(HelperActivity helperActivity) {
    helperActivityInjector.injectMembers(helperActivity);
  }

  @Override
  public void inject(RotateVideoActivity rotateVideoActivity) {
    rotateVideoActivityInjector.injectMembers(rotateVideoActivity);
  }

  @Override
  public void inject(GameCreateActivity gameCreateActivity) {
    gameCreateActivityInjector.injectMembers(gameCreateActivity);
  }

  @Override
  public void inject(GameIDSelectActivity gameIDSelectActivity) {
    gameIdSelectActivityInjector.injectMembers(gameIDSelectActivity);
  }

  @Override
  public void inject(GameSelectActivity gameSelectActivity) {
    gameSelectActivityInjector.injectMembers(gameSelectActivity);
  }

  @Override
  public void inject(GameSearchActivity gameSearchActivity) {
    gameSearchActivityInjector.injectMembers(gameSearchActivity);
  }

  @Override
  public void inject(PublishManagerActivity publishManagerActivity) {
    publishManagerActivityInjector.injectMembers(publishManagerActivity);
  }

  @Override
  public void inject(WebPlayerActivity webPlayerActivity) {
    webPlayerActivityInjector.injectMembers(webPlayerActivity);
  }

  @Override
  public void inject(NonGameIDSelectActivity nonGameIDSelectActivity) {
    nonGameIdSelectActivityInjector.injectMembers(nonGameIDSelectActivity);
  }

  @Override
  public void inject(PhotoPreviewActivityV3 photoPreviewActivityV3) {
    photoPreviewActivityInjector.injectMembers(photoPreviewActivityV3);
  }

  @Override
  public void inject(ImportPhotoActivity importPhotoActivity) {
    importPhotoActivityInjector.injectMembers(importPhotoActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(NewWebViewActivity newWebViewActivity) {
    newWebViewActivityInjector.injectMembers(newWebViewActivity);
  }

  @Override
  public void inject(GuidelineActivity guidelineActivity) {
    guidelineActivityInjector.injectMembers(guidelineActivity);
  }

  /**
   * No injector field exists for this activity. The static call receives dialogBuilderProvider
   * directly on each invocation.
   */
  @Override
  public void inject(MMCollectionActivity mmCollectionActivity) {
    com.privetix.paidashi.presentation.activity.InjectingActivityMembersInjector.injectAppBean(mmCollectionActivity, dialogBuilderProvider);
  }

  @Override
  public void inject(AlbumCreateActivity albumCreateActivity) {
    albumCreateActivityInjector.injectMembers(albumCreateActivity);
  }

  @Override
  public void inject(PreviewStoryActivity previewStoryActivity) {
    previewStoryActivityInjector.injectMembers(previewStoryActivity);
  }

  @Override
  public void inject(PopupPanelActivity popupPanelActivity) {
    popupPanelActivityInjector.injectMembers(popupPanelActivity);
  }

  @Override
  public void inject(AddonStartRecordBarActivity addonStartRecordBarActivity) {
    addonStartRecordBarActivityInjector.injectMembers(addonStartRecordBarActivity);
  }

  @Override
  public void inject(SelectMediaItemActivity selectMediaItemActivity) {
    selectMediaItemActivityInjector.injectMembers(selectMediaItemActivity);
  }

  @Override
  public void inject(SelectMediaItemActivityV2 selectMediaItemActivityV2) {
    selectMediaItemActivityV2Injector.injectMembers(selectMediaItemActivityV2);
  }

  @Override
  public void inject(MainMyVideoActivity mainMyVideoActivity) {
    mainMyVideoActivityInjector.injectMembers(mainMyVideoActivity);
  }

  @Override
  public void inject(ImportMaterialActivity importMaterialActivity) {
    importMaterialActivityInjector.injectMembers(importMaterialActivity);
  }

  @Override
  public void inject(EditStoryV3Activity editStoryV3Activity) {
    editStoryV3ActivityInjector.injectMembers(editStoryV3Activity);
  }

  @Override
  public void inject(PhotoPublishActivity photoPublishActivity) {
    photoPublishActivityInjector.injectMembers(photoPublishActivity);
  }

  @Override
  public void inject(PhoneBindingActivity phoneBindingActivity) {
    phoneBindingActivityInjector.injectMembers(phoneBindingActivity);
  }

  @Override
  public void inject(GetMusicActivity getMusicActivity) {
    getMusicActivityInjector.injectMembers(getMusicActivity);
  }

  @Override
  public void inject(EditMessageaActivity editMessageaActivity) {
    editMessageActivityInjector.injectMembers(editMessageaActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityInjector.injectMembers(changePasswordActivity);
  }

  /**
   * Collects the modules and the parent AppComponent2 for build(). Each setter rejects null
   * through Preconditions.checkNotNull, which throws NullPointerException, and returns this for
   * chaining. Calling a setter again replaces the earlier value.
   */
  @Override
  public void injectUploadVideoTask(UploadVideoTask object) {
    // This delegates to inject(UploadVideoTask). Overload resolution uses the static type of
    // object, so each wrapper reaches the injector for its own type.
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
    // This reaches inject(PublishManager) and so publishManagerInjector.
    inject(object);
  }

  @Override
  public void injectRecorderController(RecorderController object) {
    // This reaches inject(RecorderController), which uses the no-op injector.
    inject(object);
  }

  @Override
  public void injectRecorderConfig(RecorderConfig object) {
    // This reaches the no-op inject(RecorderConfig), so no field is set.
    inject(object);
  }

  @Override
  public void injectCapturePhotoController(CapturePhotoController object) {
    // This reaches the no-op inject(CapturePhotoController).
    inject(object);
  }

  @Override
  public void injectWorkCenter(StoryWorkCenter object) {
    // This reaches inject(StoryWorkCenter) and its fourteen providers.
    inject(object);
  }

  @Override
  public void injectAssetCenter(StoryAssetCenter object) {
    // This reaches inject(StoryAssetCenter) and its four DAO providers.
    inject(object);
  }

  /**
   * build() can be called more than once. Each call creates a new component from the builder's
   * current fields.
   */
  public static final class Builder {
    /**
     * This is left null until classModule() or build() sets it. build() fills in a new ClassModule
     * when none was given.
     */
    private ClassModule classModule;

    /**
     * build() supplies a new DialogModule when none was given. The chosen instance backs both
     * dialog providers.
     */
    private DialogModule dialogModule;

    // Read by the dependency providers in this package.
    AppComponent2 appComponent;

    /**
     * This is required. build() throws IllegalStateException while it is still null.
     */
    private BaseActivityModule activityModule;

    /**
     * The constructor is private, so DaggerAppComponent.builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * The checks run in order: activityModule, the two defaults, then appComponent. For example,
     * builder().activityModule(m).build() without appComponent first writes a new ClassModule and
     * DialogModule into this builder, then throws IllegalStateException.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder's fields because the constructor reads
      // builder.classModule and builder.dialogModule, not local values.
      if (classModule == null) {
        this.classModule = new ClassModule();
      }
      if (dialogModule == null) {
        this.dialogModule = new DialogModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed on, and the constructor hands it to each factory.
      return new DaggerAppComponent(this);
    }

    @Deprecated
    public Builder playerActivityModule(PlayerActivityModule playerActivityModule) {
      Preconditions.checkNotNull(playerActivityModule);
      return this;
    }

    /**
     * The module given here replaces the default that build() would otherwise create.
     */
    public Builder dialogModule(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }

    public Builder classModule(ClassModule classModule) {
      this.classModule = Preconditions.checkNotNull(classModule);
      return this;
    }

    /**
     * This setter is required before build(). A null argument fails here rather than in build().
     */
    public Builder activityModule(BaseActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * This setter is required before build(). build() checks it last, after the default modules
     * have been filled in.
     */
    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
