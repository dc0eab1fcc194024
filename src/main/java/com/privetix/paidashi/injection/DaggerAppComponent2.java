/*
 * Wires objects for one Activity. The Builder collects an ActivityModule, an optional DialogModule
 * and an AppComponent2, and build() hands itself to the private constructor, which runs initialize
 * once. initialize first fills the Provider fields with factory objects that each receive this
 * component and the builder. It then builds MembersInjector fields by passing those provider
 * fields into each injector's create method, so the order of assignments matters. Afterwards each
 * getter returns get() on one provider, and each inject method passes its argument to the matching
 * injector, or to Dagger's no-op injector when nothing is filled.
 */
package com.privetix.paidashi.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.dialog.module.ActivityDialogFactory;
import com.privetix.framework.beans.dialog.module.ClassModule;
import com.privetix.framework.beans.dialog.module.DialogModule;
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
import com.privetix.paidashi.di.activity.ActivityFactory;
import com.privetix.paidashi.di.activity.ActivityModule;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.RootDownloaderMembersInjector;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.host.HostEventReceiver;
import com.privetix.paidashi.host.HostEventReceiver_MembersInjector;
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
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyMaterialFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyMaterialFragmentMembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyVIdeoHeaderFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyVideoHeaderFragment_MembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyWorkFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyWorkFragment_MembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.RecommendedVideoFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.RecommendedVideoFragmentMembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.SelectHeaderFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.SelectHeaderFragmentMembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.SelectMediaItemFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.SelectMediaItemMembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.UserSpaceFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.UserSpaceFragmentMembersInjector;
import com.privetix.paidashi.presentation.adapter.album.AlbumListLoader;
import com.privetix.paidashi.presentation.adapter.album.AlbumListLoader_MembersInjector;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.ShareView;
import com.privetix.paidashi.presentation.component.ShareViewMembersInjector;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.component.StyleChooseViewMembersInjector;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayer;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayerMembersInjector;
import com.privetix.paidashi.presentation.fragment.DashboardFragment;
import com.privetix.paidashi.presentation.fragment.DashboardFragmentMembersInjector;
import com.privetix.paidashi.presentation.fragment.EmailRegisterFragment;
import com.privetix.paidashi.presentation.fragment.EmailRegisterMembersInjector;
import com.privetix.paidashi.presentation.fragment.GameHistoryFragment;
import com.privetix.paidashi.presentation.fragment.GameHistoryFragmentMembersInjector;
import com.privetix.paidashi.presentation.fragment.GameHotFragment;
import com.privetix.paidashi.presentation.fragment.GameHotFragmentMembersInjector;
import com.privetix.paidashi.presentation.fragment.MySpaceFragment;
import com.privetix.paidashi.presentation.fragment.MySpaceFragmentMembersInjector;
import com.privetix.paidashi.presentation.fragment.PhoneRegisterFragment;
import com.privetix.paidashi.presentation.fragment.PhoneRegisterFragmentMembersInjector;
import com.privetix.paidashi.presentation.fragment.RootNormalFragment;
import com.privetix.paidashi.presentation.fragment.RootNormalFragmentMembersInjector;
import com.privetix.paidashi.presentation.fragment.WebviewFragment;
import com.privetix.paidashi.presentation.fragment.WebviewFragmentMembersInjector;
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
import com.privetix.system.beans.sharing.ShareConfig;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.api.ShareTexts;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Activity-scoped component; shared bindings are pulled from {@link AppComponent2}.
 */
public final class DaggerAppComponent2 implements FragmentComponent
{
    /**
     * Returned by context(). Also passed to the StoryWorkCenter, PhotoPrePublishTask,
     * GameListFetcher, ShareView, AlbumListLoader, GameHistoryFragment and GameHotFragment
     * injectors. getPackageContext() uses a separate Context provider, packageContextProvider.
     */
    private Provider<Context> contextProvider;

    /**
     * Read only by application(); no injector in this class receives it.
     */
    private Provider<Application> applicationProvider;

    /**
     * Reaches the RootDownloader injector and getDownload(), and nothing else here.
     */
    private Provider<DownloadManager> downloadProvider;

    /**
     * Exposed only through getUserAgent(); no injector receives it.
     */
    private Provider<String> userAgentProvider;

    /**
     * The most widely shared client here. getAsyncHttpRequestClient() returns from it, and it goes
     * to the PhotoPrePublishTask, PaidashiApp, StatLogger, GameListFetcher, AlbumListLoader,
     * RootDownloader, MusicDownloadManager and StyleChooseView injectors and to several fragment
     * injectors. The two upload tasks take httpClientProvider instead.
     */
    private Provider<SimpleHttpClient> asyncHttpClientProvider;

    /**
     * A second SimpleHttpClient binding, reached only through getIHttpRequestClient(); no injector
     * in this class receives it.
     */
    private Provider<SimpleHttpClient> iHttpRequestClientProvider;

    /**
     * Goes to most injectors that also take an HTTP client, including both upload tasks.
     * StyleChooseView, PhoneRegisterFragment and MyVIdeoHeaderFragment receive a client without
     * it.
     */
    private Provider<HttpParamsFactory> requestParamsFactoryProvider;

    /**
     * One of three SharedPreferences providers. This one is read only by
     * getUserSharedPreferences(); accountPreferencesProvider and appDataPreferencesProvider are
     * the other two.
     */
    private Provider<SharedPreferences> userSharedPreferencesProvider;

    /**
     * Shared by the GameListFetcher, AlbumListLoader and RecommendedVideoFragment injectors, and
     * returned by getCache().
     */
    private Provider<KeyValueStore> cacheProvider;

    /**
     * Given to the PublishManager, UploadVideoTask, UploadPhotoTask and AudioPlayer injectors, and
     * returned by getNetState().
     */
    private Provider<RequestStateListener> netStateProvider;

    /**
     * Read only by getStatisticsAgent(); no injector takes it.
     */
    private Provider<StatisticsAgent> statisticsAgentProvider;

    /**
     * The CookieSession provider that PaidashiApp's injector receives; getCookieSession() reads
     * the same object.
     */
    private Provider<CookieSession> cookieSessionProvider;

    private Provider<CookieSession> secondaryCookieSessionProvider;

    /**
     * Backs getBean(). It is passed to UploadVideoTask, PaidashiApp and most account-facing
     * fragment injectors. initialize assigns it later than its declaration position suggests, just
     * before uploadVideoTaskMembersInjector, which is its first consumer.
     */
    private Provider<UserInfo> userInfoProvider;

    /**
     * Backs getPaidashiBean() and is the only DatabaseHelper source for PaidashiManager's
     * injector.
     */
    private Provider<DatabaseHelper> databaseHelperProvider;

    private Provider<ApplicationState> applicationStateProvider;

    /**
     * Holds the two providers it was created with. inject(PaidashiManager) uses it, and
     * injectPaidashiManager reaches it through that overload.
     */
    private MembersInjector<PaidashiManager> paidashiManagerMembersInjector;

    /**
     * Backs prePublishTaskQueue(). It is handed to PublishManager's injector together with
     * netStateProvider.
     */
    private Provider<Task> taskProvider;

    private MembersInjector<PublishManager> publishManagerMembersInjector;

    /**
     * This provider and the Dao providers declared after it, up to filterDaoProvider, all feed
     * StoryWorkCenter's injector. Each also backs a getter of matching name, such as musicDao().
     */
    private Provider<Dao<MusicVO, Integer>> musicDaoProvider;

    private Provider<Dao<WorkTable, Integer>> workTableDaoProvider;

    private Provider<Dao<VoiceVO, Integer>> voiceDaoProvider;

    private Provider<Dao<TrunkVO, Integer>> trunkDaoProvider;

    /**
     * Also reaches StoryAssetCenter, as do photoClipDaoProvider and videoHeaderDaoProvider;
     * changing what it supplies affects both story centers.
     */
    private Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider;

    private Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider;

    private Provider<Dao<AddOnVOTable, Integer>> addOnDaoProvider;

    private Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider;

    private Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider;

    private Provider<Dao<WorkPhotoTable, Integer>> workPhotoDaoProvider;

    private Provider<Dao<TransferVO, Integer>> transferDaoProvider;

    private Provider<Dao<VideoHeaderVO, Integer>> videoHeaderDaoProvider;

    /**
     * Built from contextProvider plus thirteen Dao providers. The arguments are positional, so
     * their order in initialize must match the parameter order of
     * StoryWorkCenter_MembersInjector.create.
     */
    private MembersInjector<StoryWorkCenter> storyWorkCenterMembersInjector;

    private Provider<Dao<FilterVO, Integer>> filterDaoProvider;

    /**
     * The only Dao provider that feeds StoryAssetCenter but not StoryWorkCenter. musicClipDao() is
     * its only other reader.
     */
    private Provider<Dao<MusicClipVO, Integer>> musicClipDaoProvider;

    /**
     * Captures four Dao providers: video clips, photo clips, music clips and video headers.
     */
    private MembersInjector<StoryAssetCenter> storyAssetCenterMembersInjector;

    /**
     * Backs getSystemBean(). It is passed to the PhotoPrePublishTask, HostEventReceiver,
     * StatLogger and AlbumListLoader injectors.
     */
    private Provider<ShareConfig> shareConfigProvider;

    private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskMembersInjector;

    /**
     * The client that both upload tasks receive and that getUploaderClient() returns. It is kept
     * apart from asyncHttpClientProvider.
     */
    private Provider<SimpleHttpClient> httpClientProvider;

    private MembersInjector<UploadVideoTask> uploadVideoTaskMembersInjector;

    private MembersInjector<UploadPhotoTask> uploadPhotoTaskMembersInjector;

    /**
     * Goes to the HostEventReceiver, RootToolManager, ShareView, AlbumListLoader, RootDownloader,
     * MusicDownloadManager and AudioPlayer injectors. It also goes to every fragment injector
     * except SelectHeaderFragment and SelectMediaItemFragment.
     */
    private Provider<Context> packageContextProvider;

    private Provider<SharedPreferences> accountPreferencesProvider;

    /**
     * This provider and the two declared after it are read only by their getters; no injector
     * receives them.
     */
    private Provider<DisplayRotation> displayRotationProvider;

    private Provider<OrientationMonitor> orientationMonitorProvider;

    private Provider<RotationRecorder> rotationRecorderProvider;

    /**
     * Backs getAppBean() only.
     */
    private Provider<DaoProvider> daoProvider;

    /**
     * The four Dao providers from here to videoTrunkDaoProvider are reached only through their
     * getters. Neither story center receives them.
     */
    private Provider<Dao<PhotoItem, Integer>> photoItemDaoProvider;

    private Provider<Dao<VideoItem, Integer>> videoItemDaoProvider;

    private Provider<Dao<WorkVideoTable, Integer>> workVideoTableDaoProvider;

    private Provider<Dao<VideoTrunk, Integer>> videoTrunkDaoProvider;

    /**
     * Received by the PaidashiApp, HostEventReceiver, RootToolManager, PublishController,
     * ShareView, RootNormalFragment, UserSpaceFragment and DashboardFragment injectors, and
     * returned by getSettingsStore().
     */
    private Provider<SettingsStore> settingsStoreProvider;

    /**
     * Supplies RootToolManager values to getRootToolManager(), PaidashiApp and RootNormalFragment.
     * It is separate from rootToolManagerMembersInjector, which fills the fields of a
     * RootToolManager that callers pass in.
     */
    private Provider<RootToolManager> rootToolManagerProvider;

    private MembersInjector<PaidashiApp> paidashiAppMembersInjector;

    private MembersInjector<HostEventReceiver> hostEventReceiverMembersInjector;

    /**
     * Created with FileDownloaderMembersInjector.create from settingsStoreProvider and
     * packageContextProvider. inject(RootToolManager) uses it.
     */
    private MembersInjector<RootToolManager> rootToolManagerMembersInjector;

    private MembersInjector<StatLogger> statLoggerMembersInjector;

    private MembersInjector<GameListFetcher> gameListFetcherMembersInjector;

    private MembersInjector<PublishController> publishControllerMembersInjector;

    /**
     * Reaches only ShareView's injector and getShareManager().
     */
    private Provider<ShareService> shareServiceProvider;

    private MembersInjector<ShareView> shareViewMembersInjector;

    /**
     * Used by inject(AlbumListLoader). It captures six providers, including both Context
     * providers.
     */
    private MembersInjector<AlbumListLoader> albumAdapterMembersInjector;

    /**
     * Fills the fields of a RootDownloader passed to inject. rootDownloaderProvider is the
     * separate source of RootDownloader values.
     */
    private MembersInjector<RootDownloader> rootDownloaderMembersInjector;

    private MembersInjector<MusicDownloadManager> musicDownloadManagerMembersInjector;

    private MembersInjector<StyleChooseView> styleChooseViewMembersInjector;

    /**
     * The third SharedPreferences binding, read only by getAppDataPreferences().
     */
    private Provider<SharedPreferences> appDataPreferencesProvider;

    private Provider<SoundPlayer> soundPlayerProvider;

    /**
     * Supplies RootDownloader values to getRootDownloader() and RootNormalFragment. The injector
     * above does not create instances.
     */
    private Provider<RootDownloader> rootDownloaderProvider;

    private Provider<AppService> appServiceProvider;

    private Provider<ShareTexts> shareTextsProvider;

    /**
     * Supplies GameListFetcher values to getGameListFetcher() and GameHotFragment.
     * gameListFetcherMembersInjector is the separate path that fills one passed to inject.
     */
    private Provider<GameListFetcher> gameListFetcherProvider;

    /**
     * This provider and the two declared after it are reached only through their getters; no
     * injector here takes them.
     */
    private Provider<StatLogger> statLoggerProvider;

    private Provider<MusicDownloadManager> musicDownloadManagerProvider;

    private Provider<Recorder> recorderProvider;

    private MembersInjector<AudioPlayer> audioPlayerMembersInjector;

    /**
     * No getter exposes the Activity. dialogBuilderProvider is its only consumer in this class.
     */
    private Provider<Activity> activityProvider;

    /**
     * Passed as the first argument to all fifteen fragment injectors. Each of them therefore gets
     * its DialogBuilder from this one provider.
     */
    private Provider<DialogBuilder> dialogBuilderProvider;

    private MembersInjector<EmailRegisterFragment> emailRegisterFragmentMembersInjector;

    private MembersInjector<PhoneRegisterFragment> phoneRegisterFragmentMembersInjector;

    private MembersInjector<RootNormalFragment> rootNormalFragmentMembersInjector;

    private MembersInjector<GameHistoryFragment> gameHistoryFragmentMembersInjector;

    private MembersInjector<GameHotFragment> gameHotFragmentMembersInjector;

    private MembersInjector<RecommendedVideoFragment> recommendedVideoFragmentMembersInjector;

    private MembersInjector<UserSpaceFragment> userSpaceFragmentMembersInjector;

    private MembersInjector<MyMaterialFragment> myMaterialFragmentMembersInjector;

    private MembersInjector<MyWorkFragment> myWorkFragmentMembersInjector;

    private MembersInjector<MyVIdeoHeaderFragment> myVIdeoHeaderFragmentMembersInjector;

    private MembersInjector<WebviewFragment> webviewFragmentMembersInjector;

    private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

    private MembersInjector<SelectHeaderFragment> selectHeaderFragmentMembersInjector;

    private MembersInjector<SelectMediaItemFragment> selectMediaItemFragmentMembersInjector;

    private MembersInjector<MySpaceFragment> mySpaceFragmentMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which passes itself. builder is
     * therefore never null here, and the assert is checked only when assertions are enabled.
     */
    private DaggerAppComponent2(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder on each call; two builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor, and only assigns fields. Each create call receives the
     * provider objects held in the fields at that moment. A field must therefore be assigned above
     * the first statement that passes it, or that injector would be handed null. For example,
     * userInfoProvider is assigned just above uploadVideoTaskMembersInjector, its first consumer.
     */
    private void initialize(final Builder builder) {

          // Each new XxxFactory(this, builder) line gives the factory this component and the
          // builder. Through the builder it can also reach appComponent, which is a
          // package-private field.
          this.contextProvider = new ContextFactory4(this, builder);

          this.applicationProvider = new ApplicationFactory2(this, builder);

          this.downloadProvider = new DownloadFactory(this, builder);

          this.userAgentProvider = new UserAgentFactory(this, builder);

          this.asyncHttpClientProvider = new AsyncHttpClientFactory(this, builder);

          this.iHttpRequestClientProvider = new HttpClientFactory(this, builder);

          this.requestParamsFactoryProvider = new RequestParamsFactory(this, builder);

          this.userSharedPreferencesProvider = new SessionPrefsFactory(this, builder);

          this.cacheProvider = new HttpCacheFactory2(this, builder);

          this.netStateProvider = new NetStateFactory2(this, builder);

          this.statisticsAgentProvider = new ShareConfigFactory(this, builder);

          this.cookieSessionProvider = new UserInfoFactory(this, builder);

          this.secondaryCookieSessionProvider = new ConfigBeanFactory(this, builder);

          this.databaseHelperProvider = new PaidashiBeanFactory(this, builder);

          this.applicationStateProvider = new PaidashiTaskFactory(this, builder);

          // Must come after the lines that assign databaseHelperProvider and
          // applicationStateProvider. Both values are passed now, not looked up later.
          this.paidashiManagerMembersInjector =
              PaidashiManagerMembersInjector.create(
                  databaseHelperProvider, applicationStateProvider);

          // Assigned after paidashiManagerMembersInjector and just before its first consumer,
          // publishManagerMembersInjector.
          this.taskProvider = new TaskQueueFactory(this, builder);

          this.publishManagerMembersInjector =
              PublishManagerMembersInjector.create(
                  taskProvider, netStateProvider);

          // The Dao providers from here to filterDaoProvider are all created before
          // storyWorkCenterMembersInjector, because that call takes thirteen of them at once.
          this.musicDaoProvider = new MusicDaoFactory(this, builder);

          this.workTableDaoProvider = new WorkTableDaoFactory(this, builder);

          this.voiceDaoProvider = new VoiceDaoFactory2(this, builder);

          this.trunkDaoProvider = new TrunkVoDaoFactory(this, builder);

          this.videoClipDaoProvider = new VideoClipDaoFactory2(this, builder);

          this.photoClipDaoProvider = new PhotoClipDaoFactory2(this, builder);

          this.addOnDaoProvider = new AddOnDaoFactory2(this, builder);

          this.videoWorkDaoProvider = new VideoWorkDaoFactory(this, builder);

          this.photoWorkDaoProvider = new PhotoWorkDaoFactory(this, builder);

          this.workPhotoDaoProvider = new WorkPhotoTableDaoFactory(this, builder);

          this.transferDaoProvider = new TransferDaoFactory(this, builder);

          this.videoHeaderDaoProvider = new VideoHeaderDaoFactory(this, builder);

          this.filterDaoProvider = new FilterDaoFactory(this, builder);

          // contextProvider comes first, followed by the thirteen Dao providers in a fixed order.
          // Adding a Dao dependency means adding a provider above this statement and an argument
          // in the matching position.
          this.storyWorkCenterMembersInjector =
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

          // Needed only by StoryAssetCenter's injector, the next statement, so it is created just
          // before that.
          this.musicClipDaoProvider = new MusicClipDaoFactory(this, builder);

          this.storyAssetCenterMembersInjector =
              StoryAssetCenter_MembersInjector.create(
                  videoClipDaoProvider,
                  photoClipDaoProvider,
                  musicClipDaoProvider,
                  videoHeaderDaoProvider);

          // Must stay above PhotoPrePublishTask's injector, its first consumer. The
          // HostEventReceiver, StatLogger and AlbumListLoader injectors take it further down.
          this.shareConfigProvider = new SystemBeanFactory(this, builder);

          this.photoPrePublishTaskMembersInjector =
              PhotoPrePublishTask_MembersInjector.create(
                  asyncHttpClientProvider,
                  requestParamsFactoryProvider,
                  contextProvider,
                  shareConfigProvider);

          this.userInfoProvider = new ModelBeanFactory(this, builder);

          // The upload client, created just before the two upload task injectors that capture it.
          this.httpClientProvider = new NetTaskFactory2(this, builder);

          this.uploadVideoTaskMembersInjector =
              UploadVideoTaskMembersInjector.create(
                  userInfoProvider,
                  httpClientProvider,
                  requestParamsFactoryProvider,
                  netStateProvider);

          this.uploadPhotoTaskMembersInjector =
              UploadPhotoTaskMembersInjector.create(
                  httpClientProvider,
                  requestParamsFactoryProvider,
                  netStateProvider);

          // First passed to hostEventReceiverMembersInjector, and later to nearly every view and
          // fragment injector.
          this.packageContextProvider = new ContextFactory(this, builder);

          this.accountPreferencesProvider = new SharedPreferencesFactory(this, builder);

          this.displayRotationProvider = new CoreUiFactory(this, builder);

          this.orientationMonitorProvider = new CoreProviderFactory(this, builder);

          this.rotationRecorderProvider = new CoreTypeFactory(this, builder);

          this.daoProvider = new BeanFactory(this, builder);

          this.photoItemDaoProvider = new PhotoItemDaoFactory(this, builder);

          this.videoItemDaoProvider = new VideoItemDaoFactory(this, builder);

          this.workVideoTableDaoProvider = new WorkVideoTableDaoFactory(this, builder);

          this.videoTrunkDaoProvider = new VideoTrunkDaoFactory2(this, builder);

          this.settingsStoreProvider = new SettingsStoreFactory2(this, builder);

          this.rootToolManagerProvider = new ProjectFactory(this, builder);

          // Depends on settingsStoreProvider, rootToolManagerProvider and
          // accountPreferencesProvider, all of which are assigned only a little earlier. Of the two
          // CookieSession providers, PaidashiApp receives the first one (cookieSessionProvider),
          // not secondaryCookieSessionProvider.
          this.paidashiAppMembersInjector =
              AppMembersInjector.create(
                  settingsStoreProvider,
                  cookieSessionProvider,
                  rootToolManagerProvider,
                  accountPreferencesProvider,
                  asyncHttpClientProvider,
                  userInfoProvider,
                  requestParamsFactoryProvider);

          this.hostEventReceiverMembersInjector =
              HostEventReceiver_MembersInjector.create(
                  settingsStoreProvider, shareConfigProvider, packageContextProvider);

          // The RootToolManager field injector comes from FileDownloaderMembersInjector;
          // inject(RootToolManager) calls it.
          this.rootToolManagerMembersInjector =
              FileDownloaderMembersInjector.create(
                  settingsStoreProvider, packageContextProvider);

          this.statLoggerMembersInjector =
              StatLoggerMembersInjector.create(
                  asyncHttpClientProvider, requestParamsFactoryProvider, shareConfigProvider);

          this.gameListFetcherMembersInjector =
              GameListFetcherMembersInjector.create(
                  asyncHttpClientProvider, requestParamsFactoryProvider, cacheProvider, contextProvider);

          this.publishControllerMembersInjector =
              PublishControllerInjector.create(
                  settingsStoreProvider);

          // Must stay above shareViewMembersInjector, the only injector that receives it.
          this.shareServiceProvider = new ShareMgrFactory(this, builder);

          this.shareViewMembersInjector =
              ShareViewMembersInjector.create(
                  shareServiceProvider,
                  contextProvider,
                  packageContextProvider,
                  settingsStoreProvider);

          // Six positional arguments: cache, client, params factory, share config, and then the
          // two Context providers in that order.
          this.albumAdapterMembersInjector =
              AlbumListLoader_MembersInjector.create(
                  cacheProvider,
                  asyncHttpClientProvider,
                  requestParamsFactoryProvider,
                  shareConfigProvider,
                  contextProvider,
                  packageContextProvider);

          this.rootDownloaderMembersInjector =
              RootDownloaderMembersInjector.create(
                  packageContextProvider, asyncHttpClientProvider, requestParamsFactoryProvider, downloadProvider);

          this.musicDownloadManagerMembersInjector =
              MusicDownloadManagerMembersInjector.create(
                  asyncHttpClientProvider, requestParamsFactoryProvider, packageContextProvider);

          this.styleChooseViewMembersInjector =
              StyleChooseViewMembersInjector.create(
                  asyncHttpClientProvider);

          // From here to recorderProvider, only rootDownloaderProvider and gameListFetcherProvider
          // have injector consumers: RootNormalFragment and GameHotFragment. They must stay above
          // those fragment injectors.
          this.appDataPreferencesProvider = new AppPrefsFactory(this, builder);

          this.soundPlayerProvider = new PaidashiDomainFactory(this, builder);

          this.rootDownloaderProvider = new DomainFactory(this, builder);

          this.appServiceProvider = new AppServiceBeanFactory(this, builder);

          this.shareTextsProvider = new ShareTextsFactory(this, builder);

          this.gameListFetcherProvider = new ShareHelperFactory(this, builder);

          this.statLoggerProvider = new StatLoggerFactory(this, builder);

          this.musicDownloadManagerProvider = new ResourceConfigFactory(this, builder);

          this.recorderProvider = new RecorderSessionFactory(this, builder);

          // AudioPlayer receives only packageContextProvider and netStateProvider.
          this.audioPlayerMembersInjector =
              AudioPlayerMembersInjector.create(
                  packageContextProvider, netStateProvider);

          // This is the only provider wrapped in ScopedProvider here. The first get() creates the
          // Activity from activityModule, and every later get() on this component returns that
          // same object. So every DialogBuilder, and every fragment injected below, works against
          // the Activity that existed when the component first resolved it.
          this.activityProvider = ScopedProvider.create(ActivityFactory.create(builder.activityModule));

          // DialogBuilder is not scoped, so each get() goes back to ActivityDialogFactory. This
          // relies on builder.dialogModule being non-null, which build() guarantees by
          // defaulting it. It must stay below the line that assigns activityProvider, because the
          // field's current value is passed here.
          this.dialogBuilderProvider =
              ActivityDialogFactory.create(
                  builder.dialogModule, activityProvider);

          // From here on, each fragment injector takes dialogBuilderProvider as its first
          // argument. These statements must therefore stay below its assignment.
          this.emailRegisterFragmentMembersInjector =
              EmailRegisterMembersInjector.create(
                  dialogBuilderProvider, packageContextProvider);

          this.phoneRegisterFragmentMembersInjector =
              PhoneRegisterFragmentMembersInjector.create(
                  dialogBuilderProvider,
                  packageContextProvider,
                  userInfoProvider,
                  asyncHttpClientProvider);

          // Receives rootToolManagerProvider and rootDownloaderProvider, which are the
          // value-supplying providers, not the members injectors of those types.
          this.rootNormalFragmentMembersInjector =
              RootNormalFragmentMembersInjector.create(
                  dialogBuilderProvider,
                  packageContextProvider,
                  settingsStoreProvider,
                  rootToolManagerProvider,
                  rootDownloaderProvider);

          this.gameHistoryFragmentMembersInjector =
              GameHistoryFragmentMembersInjector.create(
                  dialogBuilderProvider, contextProvider, packageContextProvider);

          // The only fragment injector that receives gameListFetcherProvider.
          this.gameHotFragmentMembersInjector =
              GameHotFragmentMembersInjector.create(
                  dialogBuilderProvider,
                  contextProvider,
                  packageContextProvider,
                  gameListFetcherProvider);

          this.recommendedVideoFragmentMembersInjector =
              RecommendedVideoFragmentMembersInjector.create(
                  dialogBuilderProvider,
                  packageContextProvider,
                  asyncHttpClientProvider,
                  requestParamsFactoryProvider,
                  cacheProvider);

          this.userSpaceFragmentMembersInjector =
              UserSpaceFragmentMembersInjector.create(
                  dialogBuilderProvider,
                  userInfoProvider,
                  settingsStoreProvider,
                  packageContextProvider);

          this.myMaterialFragmentMembersInjector =
              MyMaterialFragmentMembersInjector.create(
                  dialogBuilderProvider, userInfoProvider, packageContextProvider);

          this.myWorkFragmentMembersInjector =
              MyWorkFragment_MembersInjector.create(
                  dialogBuilderProvider, userInfoProvider, packageContextProvider);

          this.myVIdeoHeaderFragmentMembersInjector =
              MyVideoHeaderFragment_MembersInjector.create(
                  dialogBuilderProvider,
                  userInfoProvider,
                  packageContextProvider,
                  asyncHttpClientProvider);

          this.webviewFragmentMembersInjector =
              WebviewFragmentMembersInjector.create(
                  dialogBuilderProvider,
                  packageContextProvider,
                  userInfoProvider,
                  asyncHttpClientProvider,
                  requestParamsFactoryProvider);

          this.dashboardFragmentMembersInjector =
              DashboardFragmentMembersInjector.create(
                  dialogBuilderProvider,
                  userInfoProvider,
                  settingsStoreProvider,
                  packageContextProvider,
                  asyncHttpClientProvider,
                  requestParamsFactoryProvider);

          // Takes dialogBuilderProvider alone; SelectMediaItemFragment's injector below is built
          // the same way.
          this.selectHeaderFragmentMembersInjector =
              SelectHeaderFragmentMembersInjector.create(
                  dialogBuilderProvider);

          this.selectMediaItemFragmentMembersInjector =
              SelectMediaItemMembersInjector.create(
                  dialogBuilderProvider);

          this.mySpaceFragmentMembersInjector =
              MySpaceFragmentMembersInjector.create(
                  dialogBuilderProvider,
                  packageContextProvider,
                  asyncHttpClientProvider,
                  userInfoProvider,
                  requestParamsFactoryProvider);
    }

    /**
     * Each getter calls get() on its provider at call time. Whether repeated calls return one
     * instance therefore depends on that provider; the one ScopedProvider here, activityProvider,
     * has no getter.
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
          return asyncHttpClientProvider.get();
    }

    @Override
    public SimpleHttpClient getIHttpRequestClient() {
          return iHttpRequestClientProvider.get();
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

    /**
     * Backed by cookieSessionProvider, the same session PaidashiApp's injector receives.
     */
    @Override
    public CookieSession getCookieSession() {
          return cookieSessionProvider.get();
    }

    /**
     * Backed by secondaryCookieSessionProvider. No injector in this class receives this provider.
     */
    @Override
    public CookieSession getSecondaryCookieSession() {
          return secondaryCookieSessionProvider.get();
    }

    
    /**
     * Fills a PaidashiManager from databaseHelperProvider and applicationStateProvider;
     * injectPaidashiManager routes here.
     */
    public void inject(PaidashiManager paidashiManager) {
        paidashiManagerMembersInjector.injectMembers(paidashiManager);
    }

    
    /**
     * Uses Dagger's no-op injector, so the RecorderController is left unchanged.
     * CapturePhotoController, RecorderConfig, PaiApplication and ClarityView are handled the same
     * way below.
     */
    public void inject(RecorderController recorderController) {
        MembersInjectors.noOp().injectMembers(recorderController);
    }

    
    public void inject(CapturePhotoController capturePhotoController) {
        MembersInjectors.noOp().injectMembers(capturePhotoController);
    }

    
    /**
     * Fills a PublishManager from taskProvider and netStateProvider, the providers captured in
     * initialize.
     */
    public void inject(PublishManager publishManager) {
        publishManagerMembersInjector.injectMembers(publishManager);
    }

    
    public void inject(RecorderConfig recorderConfig) {
        MembersInjectors.noOp().injectMembers(recorderConfig);
    }

    
    /**
     * Uses the thirteen-Dao injector built in initialize; injectWorkCenter routes here.
     */
    public void inject(StoryWorkCenter storyWorkCenter) {
        storyWorkCenterMembersInjector.injectMembers(storyWorkCenter);
    }

    
    /**
     * Uses the four-Dao injector; injectAssetCenter routes here.
     */
    public void inject(StoryAssetCenter storyAssetCenter) {
        storyAssetCenterMembersInjector.injectMembers(storyAssetCenter);
    }

    
    /**
     * Fills a PhotoPrePublishTask from the async client, the params factory, contextProvider and
     * shareConfigProvider.
     */
    public void inject(PhotoPrePublishTask photoPrePublishTask) {
        photoPrePublishTaskMembersInjector.injectMembers(photoPrePublishTask);
    }

    
    /**
     * UploadVideoTask receives userInfoProvider, which UploadPhotoTask below does not.
     */
    public void inject(UploadVideoTask uploadVideoTask) {
        uploadVideoTaskMembersInjector.injectMembers(uploadVideoTask);
    }

    
    public void inject(UploadPhotoTask uploadPhotoTask) {
        uploadPhotoTaskMembersInjector.injectMembers(uploadPhotoTask);
    }

    /**
     * Backed by packageContextProvider, a different provider from the one behind context().
     * Most injectors here receive this provider, so it is the one that reaches fields.
     */
    @Override
    public Context getPackageContext() {
          return packageContextProvider.get();
    }

    /**
     * Backed by accountPreferencesProvider, the provider PaidashiApp receives.
     * getUserSharedPreferences and getAppDataPreferences each use a different SharedPreferences
     * provider.
     */
    @Override
    public SharedPreferences getAccountPreferences() {
          return accountPreferencesProvider.get();
    }

    /**
     * Returns from userInfoProvider, the provider that most fragment injectors also receive.
     */
    @Override
    public UserInfo getBean() {
          return userInfoProvider.get();
    }

    @Override
    public ShareConfig getSystemBean() {
          return shareConfigProvider.get();
    }

    /**
     * Backed by applicationStateProvider, the same provider PaidashiManager's injector receives.
     * The getter and PaidashiManager therefore resolve ApplicationState through one provider
     * object.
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
     * Returns from taskProvider, the same provider PublishManager's injector receives.
     */
    @Override
    public Task prePublishTaskQueue() {
          return taskProvider.get();
    }

    /**
     * Returns from httpClientProvider, the client the upload tasks get, not
     * asyncHttpClientProvider.
     */
    @Override
    public SimpleHttpClient getUploaderClient() {
          return httpClientProvider.get();
    }

    @Override
    public DaoProvider getAppBean() {
          return daoProvider.get();
    }

    /**
     * Returns from databaseHelperProvider, which PaidashiManager's injector shares.
     */
    @Override
    public DatabaseHelper getPaidashiBean() {
          return databaseHelperProvider.get();
    }

    /**
     * No injector takes photoItemDaoProvider, so this getter is the only path to it. The same
     * holds for videoItemDao(), workVideoDao() and videoTrunkDao().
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

    /**
     * Its provider also feeds both StoryWorkCenter and StoryAssetCenter.
     */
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
     * Besides this getter, only StoryAssetCenter's injector reads musicClipDaoProvider.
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
          return workVideoTableDaoProvider.get();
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
     * PaiApplication gets the no-op injector. PaidashiApp, the next overload, gets a
     * seven-provider injector.
     */
    @Override
    public void inject(PaiApplication paiApplication) {
          MembersInjectors.noOp().injectMembers(paiApplication);
    }

    @Override
    public void inject(PaidashiApp paidashiApp) {
          // Fills PaidashiApp from settings, the first cookie session, root tools, account
          // preferences, the async client, user info and the params factory.
          paidashiAppMembersInjector.injectMembers(paidashiApp);
    }

    @Override
    public void inject(HostEventReceiver hostEventReceiver) {
          // Fills HostEventReceiver from settingsStoreProvider, shareConfigProvider and
          // packageContextProvider.
          hostEventReceiverMembersInjector.injectMembers(hostEventReceiver);
    }

    @Override
    public void inject(RootToolManager rootToolManager) {
          rootToolManagerMembersInjector.injectMembers(rootToolManager);
    }

    @Override
    public void inject(StatLogger statLogger) {
          statLoggerMembersInjector.injectMembers(statLogger);
    }

    @Override
    public void inject(GameListFetcher gameListFetcher) {
          gameListFetcherMembersInjector.injectMembers(gameListFetcher);
    }

    @Override
    public void inject(PublishController publishController) {
          // PublishController receives settingsStoreProvider alone.
          publishControllerMembersInjector.injectMembers(publishController);
    }

    @Override
    public void inject(ClarityView clarityView) {
          // The no-op injector, so the ClarityView is left as it is.
          MembersInjectors.noOp().injectMembers(clarityView);
    }

    @Override
    public void inject(ShareView shareView) {
          shareViewMembersInjector.injectMembers(shareView);
    }

    @Override
    public void inject(AlbumListLoader albumAdapter) {
          albumAdapterMembersInjector.injectMembers(albumAdapter);
    }

    @Override
    public void inject(RootDownloader rootDownloader) {
          rootDownloaderMembersInjector.injectMembers(rootDownloader);
    }

    @Override
    public void inject(MusicDownloadManager musicDownloadManager) {
          musicDownloadManagerMembersInjector.injectMembers(musicDownloadManager);
    }

    @Override
    public void inject(StyleChooseView styleChooseView) {
          // StyleChooseView receives only the async HTTP client.
          styleChooseViewMembersInjector.injectMembers(styleChooseView);
    }

    @Override
    public SharedPreferences getAppDataPreferences() {
          return appDataPreferencesProvider.get();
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
          // Supplies a RootDownloader value, while inject(RootDownloader) fills the fields of a
          // caller's instance; the two use different objects in this class.
          return rootDownloaderProvider.get();
    }

    @Override
    public AppService getAppService() {
          return appServiceProvider.get();
    }

    @Override
    public RootToolManager getRootToolManager() {
          // Returns from rootToolManagerProvider, not through the members injector used by
          // inject(RootToolManager).
          return rootToolManagerProvider.get();
    }

    @Override
    public ShareTexts getShareTexts() {
          return shareTextsProvider.get();
    }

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

    @Override
    public Recorder getCustomCameraRecorder() {
          return recorderProvider.get();
    }

    /**
     * Fills an AudioPlayer from packageContextProvider and netStateProvider.
     */
    @Override
    public void inject(AudioPlayer audioPlayer) {
          audioPlayerMembersInjector.injectMembers(audioPlayer);
    }

    @Override
    public void inject(EmailRegisterFragment emailRegisterFragment) {
          emailRegisterFragmentMembersInjector.injectMembers(emailRegisterFragment);
    }

    @Override
    public void inject(PhoneRegisterFragment phoneRegisterFragment) {
          phoneRegisterFragmentMembersInjector.injectMembers(phoneRegisterFragment);
    }

    @Override
    public void inject(RootNormalFragment rootNormalFragment) {
          // RootNormalFragment is the only fragment whose injector takes the root tool and root
          // downloader providers.
          rootNormalFragmentMembersInjector.injectMembers(rootNormalFragment);
    }

    @Override
    public void inject(GameHistoryFragment gameHistoryFragment) {
          gameHistoryFragmentMembersInjector.injectMembers(gameHistoryFragment);
    }

    @Override
    public void inject(GameHotFragment gameHotFragment) {
          gameHotFragmentMembersInjector.injectMembers(gameHotFragment);
    }

    @Override
    public void inject(RecommendedVideoFragment recommendedVideoFragment) {
          recommendedVideoFragmentMembersInjector.injectMembers(recommendedVideoFragment);
    }

    @Override
    public void inject(UserSpaceFragment userSpaceFragment) {
          userSpaceFragmentMembersInjector.injectMembers(userSpaceFragment);
    }

    @Override
    public void inject(MyMaterialFragment myMaterialFragment) {
          myMaterialFragmentMembersInjector.injectMembers(myMaterialFragment);
    }

    @Override
    public void inject(MyWorkFragment myWorkFragment) {
          myWorkFragmentMembersInjector.injectMembers(myWorkFragment);
    }

    @Override
    public void inject(MyVIdeoHeaderFragment myVIdeoHeaderFragment) {
          myVIdeoHeaderFragmentMembersInjector.injectMembers(myVIdeoHeaderFragment);
    }

    @Override
    public void inject(WebviewFragment webviewFragment) {
          webviewFragmentMembersInjector.injectMembers(webviewFragment);
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
          // DashboardFragment receives six providers, the most of any fragment injector here.
          dashboardFragmentMembersInjector.injectMembers(dashboardFragment);
    }

    @Override
    public void inject(SelectHeaderFragment selectHeaderFragment) {
          // These two fragment injectors receive only dialogBuilderProvider.
          selectHeaderFragmentMembersInjector.injectMembers(selectHeaderFragment);
    }

    @Override
    public void inject(SelectMediaItemFragment selectMediaItemFragment) {
          selectMediaItemFragmentMembersInjector.injectMembers(selectMediaItemFragment);
    }

    @Override
    public void inject(MySpaceFragment mySpaceFragment) {
          mySpaceFragmentMembersInjector.injectMembers(mySpaceFragment);
    }

    /**
     * Collects the inputs for one component. Each setter rejects null through
     * Preconditions.checkNotNull before assigning, so a failed call keeps any earlier value, and
     * each setter returns this for chaining.
     */
    public static final class Builder {
        /**
         * Required; build() throws if it is still null. initialize passes it to
         * ActivityFactory.create.
         */
        private ActivityModule activityModule;

        /**
         * Optional; build() writes a new DialogModule here when it is null.
         */
        private DialogModule dialogModule;

        /**
         * Package-private with no setter of the same name; applicationComponent() assigns it, and
         * build() requires it.
         */
        AppComponent2 appComponent;

        private Builder() {
        }

        /**
         * activityModule and appComponent are required, while dialogModule falls back to a
         * fresh DialogModule. The default has to be set here, before the constructor runs, because
         * initialize hands builder.dialogModule straight to ActivityDialogFactory.create with
         * no null check of its own. Calling build() twice on one Builder gives two components,
         * each with its own scoped Activity.
         */
        public FragmentComponent build() {
          // Checked before appComponent. A builder that has neither set therefore fails with a
          // message naming ActivityModule.
          if (activityModule == null) {
            throw new IllegalStateException(
                ActivityModule.class.getCanonicalName()
                    + " must be set");
          }
          // The default is stored in the builder itself, so a second build() on the same Builder
          // reuses this DialogModule instance.
          if (dialogModule == null) {
            this.dialogModule = new DialogModule();
          }
          if (appComponent == null) {
            throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
          }
          // The constructor runs initialize synchronously, so the returned component is fully
          // wired.
          return new DaggerAppComponent2(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
          // Calling the setter again replaces the earlier module. A null argument throws
          // NullPointerException before assignment.
          this.activityModule = Preconditions.checkNotNull(activityModule);
          return this;
        }

        public Builder setDialogModule(DialogModule dialogModule) {
          // Overrides the default that build() would create; null throws and leaves the field
          // unchanged.
          this.dialogModule = Preconditions.checkNotNull(dialogModule);
          return this;
        }

        @Deprecated
        public Builder setClassModule(ClassModule classModule) {
          Preconditions.checkNotNull(classModule);
          return this;
        }

        public Builder applicationComponent(AppComponent2 appComponent) {
          // The value is later reachable by factories through the builder they receive.
          this.appComponent = Preconditions.checkNotNull(appComponent);
          return this;
        }
    }

    /**
     * Each injectXxx method forwards to an inject overload. Java picks the overload from the
     * declared parameter type at compile time, so injectUploadVideoTask reaches
     * uploadVideoTaskMembersInjector.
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

    /**
     * A PublishManager argument selects inject(PublishManager) and publishManagerMembersInjector.
     */
    @Override
    public void injectPublisher(PublishManager object) {
        inject(object);
    }

    /**
     * Ends in the no-op injector, so the call changes nothing; injectRecorderConfig and
     * injectCapturePhotoController behave the same way.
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

    /**
     * Routes to storyWorkCenterMembersInjector through inject(StoryWorkCenter).
     */
    @Override
    public void injectWorkCenter(StoryWorkCenter object) {
        inject(object);
    }

    /**
     * Routes to storyAssetCenterMembersInjector through inject(StoryAssetCenter).
     */
    @Override
    public void injectAssetCenter(StoryAssetCenter object) {
        inject(object);
    }
}
