/*
 * Builds the dependency graph for the full-screen single-video player screen on top of a parent
 * ActivityBaseComponent. Callers get a Builder, give it the parent and optionally an
 * EditVideoModule, then call build(), whose constructor runs initialize() once to fill every
 * provider and members-injector field. Almost every binding is a Factory that calls the matching
 * parent method on each get() and rejects a null result. The only binding resolved locally is the
 * video player, which comes from EditVideoModule and the parent's Activity. Accessors return
 * provider.get(), and each inject overload hands its argument to the matching injector, so no
 * instance is cached here.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.IDownload;
import com.privetix.framework.beans.msgAlert.IMsgAlertBuilder;
import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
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
import com.privetix.paidashi.controller.component.ActivityBaseComponent;
import com.privetix.paidashi.controller.module.activity.EditVideoModule;
import com.privetix.paidashi.controller.module.activity.EditVideoModule_ProvideVideoPlayerFactory;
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
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivity;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivity_MembersInjector;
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
import com.privetix.system.api.IVideoPlayer;
import com.privetix.system.beans.account.IAccount;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.loginer.impl.PrivetixLoginerByQQ;
import com.privetix.system.beans.loginer.impl.PrivetixLoginerByQQ_Factory;
import com.privetix.system.beans.loginer.impl.PrivetixLoginerByQQ_MembersInjector;
import com.privetix.system.beans.statistics.IStatisticsManager;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Re-exports the parent's bindings under the same method names and adds injection entry points for
 * the player activity and many other types. Activity classes used below without an import live in
 * this same package.
 */
@SuppressWarnings("unused")
public final class DaggerSingleVideoFullScreenPlayerActivity_SingleVideoFullScreenPlayerActivityComponent implements SingleVideoFullScreenPlayerActivity.SingleVideoFullScreenPlayerActivityComponent {
  /**
   * Every Provider and MembersInjector field is assigned exactly once, in initialize(), and never
   * reassigned afterwards. contextProvider backs context() and feeds the StoryWorkCenter,
   * PhotoPrePublishTask, GameDataManager, AlbumPageDataQuery and loginer injectors. It is a
   * different binding from provideAppContextProvider, so passing one in place of the other changes
   * which Context a consumer receives.
   */
  private Provider<Context> contextProvider;

  /**
   * Read only by application(); no injector in this component takes it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Besides getDownload(), only the ModelLocator injector consumes this download binding.
   */
  private Provider<IDownload> getDownloadProvider;

  /**
   * Read only by getUserAgent(); no injector here depends on the user agent string.
   */
  private Provider<String> getUserAgentProvider;

  /**
   * The most widely shared network binding: the prepublish-photo task, AppMain, the log, game-data
   * and music managers, AlbumPageDataQuery, ModelLocator, StyleChooseView and many activity
   * injectors all receive this asynchronous client.
   */
  private Provider<IHttpRequestClient> getAsyncHttpRequestClientProvider;

  /**
   * One of three IHttpRequestClient bindings, each backed by a different parent method. This one
   * is read only by getIHttpRequestClient(), while the upload tasks take
   * getHttpRequestClientProvider and most other consumers take the asynchronous one.
   */
  private Provider<IHttpRequestClient> getIHttpRequestClientProvider;

  /**
   * Almost always passed alongside an HTTP client provider, so types that issue requests get both
   * the client and the parameter factory from the parent.
   */
  private Provider<RequestParamsFactory> getRequestParamsFactoryProvider;

  /**
   * One of three SharedPreferences bindings. This one is read only by getUserSharedPreferences(),
   * provideUserPrefsProvider goes to AppMain, and getAppDataPrefsProvider is read only by its
   * accessor. Dagger tells them apart by method, not type, so the field passed to each create call
   * fixes which preferences a consumer gets.
   */
  private Provider<SharedPreferences> getUserSharedPreferencesProvider;

  /**
   * Consumed by the GameDataManager and AlbumPageDataQuery injectors.
   */
  private Provider<ICache> getCacheProvider;

  /**
   * Network-state listener consumed by the Publisher, UploadVideoTask, UploadPhotoTask and
   * MediaPlayerController injectors.
   */
  private Provider<INetStateListener> getNetStateProvider;

  /**
   * Consumed only by the AppMain injector.
   */
  private Provider<ICookieManager> getCookieManagerProvider;

  /**
   * Together with getRootManagerProvider, this is all the Paidashi injector needs.
   */
  private Provider<IDatabaseManager> proviceDatabaseManagerProvider;

  private Provider<RootManager> getRootManagerProvider;

  /**
   * Injector fields hold Dagger MembersInjector objects that fill the fields and methods of an
   * existing instance. They are built once and reused on every matching inject call.
   */
  private MembersInjector<Paidashi> paidashiMembersInjector;

  /**
   * The prepublish task for video that the Publisher injector receives; each injection asks the
   * parent for it again.
   */
  private Provider<ITask> getVideoPrePublishTaskProvider;

  private MembersInjector<Publisher> publisherMembersInjector;

  /**
   * DAO providers, all parent-backed. StoryWorkCenter takes eleven of them and StoryAssetCenter
   * takes three. The PhotoItem, VideoItem, WorkVideoTable and VideoTrunk DAOs are read only
   * through their accessors.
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

  /**
   * Built from contextProvider plus eleven DAO providers, so injecting a StoryWorkCenter asks the
   * parent for twelve values.
   */
  private MembersInjector<StoryWorkCenter> storyWorkCenterMembersInjector;

  private Provider<Dao<MusicClipVO, Integer>> provideMusicClipVODaoProvider;

  private MembersInjector<StoryAssetCenter> storyAssetCenterMembersInjector;

  /**
   * IAccount and Account are separate parent bindings. IAccount reaches the prepublish-photo task,
   * LogServerManager and AlbumPageDataQuery. Account reaches UploadVideoTask, AppMain, AddonApi
   * and most activity injectors.
   */
  private Provider<IAccount> provideIAccountProvider;

  private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskMembersInjector;

  private Provider<Account> provideAccountProvider;

  /**
   * The plain request client that UploadVideoTask and UploadPhotoTask use, instead of the
   * asynchronous one.
   */
  private Provider<IHttpRequestClient> getHttpRequestClientProvider;

  private MembersInjector<UploadVideoTask> uploadVideoTaskMembersInjector;

  private MembersInjector<UploadPhotoTask> uploadPhotoTaskMembersInjector;

  /**
   * Application-level Context binding used by most activity injectors and by AddonApi,
   * RootCheckManager, ModelLocator, the music managers, MediaPlayerController and the loginer.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<SharedPreferences> provideUserPrefsProvider;

  /**
   * Reaches only the DashboardActivity injector.
   */
  private Provider<IStatisticsManager> getStatisticsManagerProvider;

  private Provider<RotationManager> getRotationManagerProvider;

  private Provider<DeviceOrientation> getDeviceOrientationProvider;

  /**
   * Reaches only the CameraActvity injector, alongside the recorder.
   */
  private Provider<OrientationRecoder> getOrientationRecoderProvider;

  private Provider<IDatabaseOpenHelper> provicePaidashiDBOpenHelpoerProvider;

  private Provider<Dao<PhotoItem, Integer>> providePhotoDaoProvider;

  private Provider<Dao<VideoItem, Integer>> provideVideoDaoProvider;

  private Provider<Dao<WorkVideoTable, Integer>> provideWorkVideoTableDaoProvider;

  private Provider<Dao<VideoTrunk, Integer>> provideVideoTrunkDaoProvider;

  /**
   * AppData binding shared by AppMain, AddonApi, RootCheckManager, PrePublishHelper and the
   * Setting, EditVideo, ShareView, Helper, AddonStartRecordBar and GetMusic activity injectors.
   */
  private Provider<AppData> getAppDataProvider;

  /**
   * The RootCheckManager that consumers receive comes from the parent as is.
   * rootCheckManagerMembersInjector is used only when someone calls inject(RootCheckManager), so
   * this component does not inject the instance returned here. GameDataManager, LogServerManager,
   * ModelLocator and both music managers follow the same split.
   */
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

  /**
   * Sound manager, test bean and the second music manager are read only through their accessors.
   */
  private Provider<SoundManager> getSoundManagerProvider;

  private Provider<ModelLocator> getModelLocatorProvider;

  private Provider<ITestBean> getTestBeanProvider;

  private Provider<GameDataManager> getGameDataManagerProvider;

  private Provider<LogServerManager> getLogServerManagerProvider;

  private Provider<DownloadMusicManager> getDownloadMusicManagerProvider;

  private Provider<DownloadMusicManager2> getDownloadMusicManager2Provider;

  /**
   * Recorder binding consumed only by the CameraActvity injector.
   */
  private Provider<IRecorder> getRecorderProvider;

  private MembersInjector<MediaPlayerController> mediaPlayerControllerMembersInjector;

  /**
   * The parent's Activity, fetched on each get(). It is the input the video player factory needs,
   * so the player is tied to whatever Activity the parent reports when the player is requested.
   */
  private Provider<Activity> getActivityProvider;

  private Provider<IMsgAlertBuilder> getMsgAlertAdapterClassProvider;

  /**
   * Alert-builder binding passed first to every activity injector, from DashboardActivity through
   * SingleVideoFullScreenPlayerActivity.
   */
  private Provider<IViewAlertBuilder> getViewAlertBuilderProvider;

  private MembersInjector<DashboardActivity> dashboardActivityMembersInjector;

  private MembersInjector<PrivetixLoginerByQQ> privetixLoginerByQQMembersInjector;

  /**
   * Supplies loginer instances to the LoginActivity injector. It is built from
   * privetixLoginerByQQMembersInjector, so that injector must exist before this provider is
   * created.
   */
  private Provider<PrivetixLoginerByQQ> privetixLoginerByQQProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<EditVideoActivity> editVideoActivityMembersInjector;

  private MembersInjector<RootActivity> rootActivityMembersInjector;

  private MembersInjector<EditPhotoActivity> editPhotoActivityMembersInjector;

  private MembersInjector<PublishActivityV3> publishActivityV3MembersInjector;

  private MembersInjector<CameraActvity> cameraActvityMembersInjector;

  private MembersInjector<ShareViewActivity> shareViewActivityMembersInjector;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private MembersInjector<ImportVideoActivity> importVideoActivityMembersInjector;

  private MembersInjector<HelperActivity> helperActivityMembersInjector;

  private MembersInjector<RotateVideoActivity> rotateVideoActivityMembersInjector;

  private MembersInjector<GameCreateActivity> gameCreateActivityMembersInjector;

  private MembersInjector<GameIDSelectActivity> gameIDSelectActivityMembersInjector;

  private MembersInjector<GameSelectActivity> gameSelectActivityMembersInjector;

  private MembersInjector<GameSearchActivity> gameSearchActivityMembersInjector;

  private MembersInjector<PublishManagerActivity> publishManagerActivityMembersInjector;

  private MembersInjector<WebPlayerActivity> webPlayerActivityMembersInjector;

  private MembersInjector<NonGameIDSelectActivity> nonGameIDSelectActivityMembersInjector;

  private MembersInjector<PhotoPreviewActivityV3> photoPreviewActivityV3MembersInjector;

  private MembersInjector<ImportPhotoActivity> importPhotoActivityMembersInjector;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private MembersInjector<NewWebViewActivity> newWebViewActivityMembersInjector;

  private MembersInjector<GuidelineActivity> guidelineActivityMembersInjector;

  private MembersInjector<AlbumCreateActivity> albumCreateActivityMembersInjector;

  private MembersInjector<PreviewStoryActivity> previewStoryActivityMembersInjector;

  private MembersInjector<PopupPanelActivity> popupPanelActivityMembersInjector;

  private MembersInjector<AddonStartRecordBarActivity> addonStartRecordBarActivityMembersInjector;

  private MembersInjector<SelectMediaItemActivity> selectMediaItemActivityMembersInjector;

  private MembersInjector<MainMyVideoActivity> mainMyVideoActivityMembersInjector;

  private MembersInjector<ImportMaterialActivity> importMaterialActivityMembersInjector;

  private MembersInjector<EditStoryV3Activity> editStoryV3ActivityMembersInjector;

  private MembersInjector<PhotoPublishActivity> photoPublishActivityMembersInjector;

  private MembersInjector<PhoneBindingActivity> phoneBindingActivityMembersInjector;

  private MembersInjector<GetMusicActivity> getMusicActivityMembersInjector;

  /**
   * The only binding that does not simply forward a parent method. It combines the builder's
   * EditVideoModule with getActivityProvider.
   */
  private Provider<IVideoPlayer> provideVideoPlayerProvider;

  /**
   * Injector for the activity this component is named after. It needs only the alert builder and
   * the video player.
   */
  private MembersInjector<SingleVideoFullScreenPlayerActivity> singleVideoFullScreenPlayerActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which passes itself after checking that the parent is
   * set. The assert fires only when assertions are enabled. Otherwise a null builder would fail on
   * the first builder field read inside initialize().
   */
  private DaggerSingleVideoFullScreenPlayerActivity_SingleVideoFullScreenPlayerActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call, so configuring one never affects another component's
   * setup.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Runs once per component, in declaration order, and the order matters. Each create(...) call
   * receives the current value of the provider fields it names, so a provider must be assigned
   * before any injector that uses it. Moving an injector above its provider would pass it null.
   * Each Factory copies builder.activityBaseComponent into its own final field when created, so
   * later setter calls on the same Builder do not change this component.
   */
  private void initialize(final Builder builder) {  

    // Every parent-backed Factory below follows this pattern. The parent is captured at creation,
    // and each get() calls the parent method again and returns its result, so no value is held
    // here. If the parent returns null, Preconditions.checkNotNull throws a NullPointerException
    // with the message shown. That hits both injectors reading this provider and the accessor
    // methods at the end.
    this.contextProvider = new Factory<Context>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Context get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same forwarding pattern as contextProvider; the result goes only to application().
    this.applicationProvider = new Factory<Application>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Application get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getDownloadProvider = new Factory<IDownload>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IDownload get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getUserAgentProvider = new Factory<String>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public String get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getUserAgent(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Because the parent is called on every get(), each of the many injectors sharing this
    // provider gets whatever client the parent hands out at that moment. Whether that is one
    // shared client is decided by the parent.
    this.getAsyncHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IHttpRequestClient get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same parent-forwarding shape as the other HTTP clients, but it calls
    // getIHttpRequestClient(), a distinct parent method.
    this.getIHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IHttpRequestClient get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getIHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getRequestParamsFactoryProvider = new Factory<RequestParamsFactory>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public RequestParamsFactory get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Forwards getUserSharedPreferences(); kept separate from provideUserPrefs() and
    // getAppDataPrefs() even though all three have the same type.
    this.getUserSharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public SharedPreferences get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getCacheProvider = new Factory<ICache>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public ICache get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getCache(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getNetStateProvider = new Factory<INetStateListener>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public INetStateListener get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getCookieManagerProvider = new Factory<ICookieManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public ICookieManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The parent method name is spelled "provice" and must stay that way, because it is called on
    // ActivityBaseComponent and overridden further down.
    this.proviceDatabaseManagerProvider = new Factory<IDatabaseManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IDatabaseManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.proviceDatabaseManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getRootManagerProvider = new Factory<RootManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public RootManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getRootManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Both providers passed here are assigned just above. When inject(Paidashi) runs, the injector
    // asks them, and through them the parent, for the database manager and root manager at that
    // moment.
    this.paidashiMembersInjector =
        Paidashi_MembersInjector.create(
            proviceDatabaseManagerProvider,
            getRootManagerProvider);

    // Assigned here, right before the Publisher injector, because it is that injector's first
    // argument.
    this.getVideoPrePublishTaskProvider = new Factory<ITask>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public ITask get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getVideoPrePublishTask(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Publisher gets the video prepublish task and the network-state listener. The listener
    // provider was created earlier and is shared with the upload tasks and MediaPlayerController.
    this.publisherMembersInjector =
        Publisher_MembersInjector.create(
            getVideoPrePublishTaskProvider,
            getNetStateProvider);

    // First of the eleven DAO providers that StoryWorkCenter needs. All of them must be assigned
    // before storyWorkCenterMembersInjector is created.
    this.provideMusicVOTableDaoProvider = new Factory<Dao<MusicVO, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<MusicVO, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideMusicVOTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideWorkTableDaoProvider = new Factory<Dao<WorkTable, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<WorkTable, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideWorkTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVoiceVOTableDaoProvider = new Factory<Dao<VoiceVO, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<VoiceVO, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideVoiceVOTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideTrunkVODaoProvider = new Factory<Dao<TrunkVO, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<TrunkVO, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideTrunkVODao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVideoClipVODaoProvider = new Factory<Dao<VideoClipVO, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<VideoClipVO, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideVideoClipVODao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providePhotoClipVODaoProvider = new Factory<Dao<PhotoClipVO, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<PhotoClipVO, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.providePhotoClipVODao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideAddOnVOTableDaoProvider = new Factory<Dao<AddOnVOTable, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<AddOnVOTable, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideAddOnVOTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVideoWorkDaoProvider = new Factory<Dao<VideoWork, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<VideoWork, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideVideoWorkDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providePhotoWorkDaoProvider = new Factory<Dao<PhotoWork, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<PhotoWork, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.providePhotoWorkDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideWorkPhotoTableDaoProvider = new Factory<Dao<WorkPhotoTable, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<WorkPhotoTable, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideWorkPhotoTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideFilterDaoProvider = new Factory<Dao<FilterVO, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<FilterVO, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments follow the parameter order of StoryWorkCenter_MembersInjector.create, which starts
    // with the Context and then lists the DAOs. Each DAO provider here is also exposed by its own
    // accessor. The injector holds the provider, not a DAO, so every injection asks the parent
    // again.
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

    // Assigned after the StoryWorkCenter injector because only StoryAssetCenter uses this DAO; its
    // accessor provideMusicClipVODao() reads the same field.
    this.provideMusicClipVODaoProvider = new Factory<Dao<MusicClipVO, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<MusicClipVO, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideMusicClipVODao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The VideoClipVO and PhotoClipVO providers passed here are the same objects given to
    // StoryWorkCenter, so both types reach the parent through identical forwarding code.
    this.storyAssetCenterMembersInjector =
        StoryAssetCenter_MembersInjector.create(
            provideVideoClipVODaoProvider,
            providePhotoClipVODaoProvider,
            provideMusicClipVODaoProvider);

    // Forwards provideIAccount(), a different parent method from provideAccount() further down,
    // even though the names are alike.
    this.provideIAccountProvider = new Factory<IAccount>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IAccount get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The photo prepublish task gets the asynchronous client, the parameter factory,
    // contextProvider and the IAccount binding. The upload tasks instead get the plain client and,
    // for video, the Account binding.
    this.photoPrePublishTaskMembersInjector =
        PhotoPrePublishTask_MembersInjector.create(
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            contextProvider,
            provideIAccountProvider);

    // Account binding, forwarded from provideAccount(). It is passed to more injectors than any
    // binding except the alert builder and the two Context bindings.
    this.provideAccountProvider = new Factory<Account>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Account get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideAccount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Assigned just before the upload-task injectors, its only consumers apart from
    // getHttpRequestClient().
    this.getHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IHttpRequestClient get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // UploadVideoTask takes Account, the plain client, the parameter factory and network state, in
    // the order create defines.
    this.uploadVideoTaskMembersInjector =
        UploadVideoTask_MembersInjector.create(
            provideAccountProvider,
            getHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            getNetStateProvider);

    // Same dependencies as UploadVideoTask except Account, which this task does not receive.
    this.uploadPhotoTaskMembersInjector =
        UploadPhotoTask_MembersInjector.create(
            getHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            getNetStateProvider);

    // Application-context binding, distinct from contextProvider. It is declared here because
    // AppMain, AddonApi and the later injectors need it; the Story centers above do not use it.
    this.provideAppContextProvider = new Factory<Context>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Context get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reaches only the AppMain injector and provideUserPrefs().
    this.provideUserPrefsProvider = new Factory<SharedPreferences>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public SharedPreferences get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideUserPrefs(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Statistics manager, consumed only by the DashboardActivity injector.
    this.getStatisticsManagerProvider = new Factory<IStatisticsManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IStatisticsManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getStatisticsManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getRotationManagerProvider = new Factory<RotationManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public RotationManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getRotationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getDeviceOrientationProvider = new Factory<DeviceOrientation>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public DeviceOrientation get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getDeviceOrientation(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The name is spelled "Recoder" both in the type and in the parent method, and must match them
    // exactly.
    this.getOrientationRecoderProvider = new Factory<OrientationRecoder>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public OrientationRecoder get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getOrientationRecoder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The parent method name is spelled "provicePaidashiDBOpenHelpoer" and must be called as
    // spelled. Only the matching accessor reads this provider.
    this.provicePaidashiDBOpenHelpoerProvider = new Factory<IDatabaseOpenHelper>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IDatabaseOpenHelper get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provicePaidashiDBOpenHelpoer(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This and the next three DAO providers feed no injector in this component; they exist for
    // their accessors.
    this.providePhotoDaoProvider = new Factory<Dao<PhotoItem, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<PhotoItem, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVideoDaoProvider = new Factory<Dao<VideoItem, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<VideoItem, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideVideoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideWorkVideoTableDaoProvider = new Factory<Dao<WorkVideoTable, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<WorkVideoTable, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideWorkVideoTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVideoTrunkDaoProvider = new Factory<Dao<VideoTrunk, Integer>>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Dao<VideoTrunk, Integer> get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.provideVideoTrunkDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // AppData is forwarded from the parent on every get(), so ten injectors share the same
    // forwarding path. No AppData instance is created or held here.
    this.getAppDataProvider = new Factory<AppData>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public AppData get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getAppData(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Forwards the parent's RootCheckManager. It reaches AppMain and RootActivity without passing
    // through rootCheckManagerMembersInjector.
    this.getRootCheckManagerProvider = new Factory<RootCheckManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public RootCheckManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getRootCheckManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // AppMain takes seven providers: AppData, cookies, root check, user prefs, async client,
    // Account and the parameter factory. All seven must already be assigned, which is why this
    // injector comes after the AppData and RootCheckManager factories.
    this.appMainMembersInjector =
        AppMain_MembersInjector.create(
            getAppDataProvider,
            getCookieManagerProvider,
            getRootCheckManagerProvider,
            provideUserPrefsProvider,
            getAsyncHttpRequestClientProvider,
            provideAccountProvider,
            getRequestParamsFactoryProvider);

    // AddonApi takes the application Context, not contextProvider.
    this.addonApiMembersInjector =
        AddonApi_MembersInjector.create(
            getAppDataProvider,
            provideAccountProvider,
            provideAppContextProvider);

    // Used only by inject(RootCheckManager). The RootCheckManager returned by
    // getRootCheckManager() is whatever the parent supplies and is not run through this injector.
    this.rootCheckManagerMembersInjector =
        RootCheckManager_MembersInjector.create(
            getAppDataProvider,
            provideAppContextProvider);

    this.logServerManagerMembersInjector =
        LogServerManager_MembersInjector.create(
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            provideIAccountProvider);

    // GameDataManager receives contextProvider, unlike the music managers below, which receive the
    // application Context.
    this.gameDataManagerMembersInjector =
        GameDataManager_MembersInjector.create(
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            getCacheProvider,
            contextProvider);

    this.prePublishHelperMembersInjector =
        PrePublishHelper_MembersInjector.create(
            getAppDataProvider);

    // AlbumPageDataQuery is the one type here that takes both Context bindings, contextProvider
    // and provideAppContextProvider.
    this.albumPageDataQueryMembersInjector =
        AlbumPageDataQuery_MembersInjector.create(
            getCacheProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            provideIAccountProvider,
            contextProvider,
            provideAppContextProvider);

    // ModelLocator is the only consumer of the download binding besides getDownload().
    this.modelLocatorMembersInjector =
        ModelLocator_MembersInjector.create(
            provideAppContextProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            getDownloadProvider);

    this.downloadMusicManagerMembersInjector =
        DownloadMusicManager_MembersInjector.create(
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            provideAppContextProvider);

    // Same three providers as DownloadMusicManager, listed in a different order. The order follows
    // each create method's own parameter list and is not interchangeable.
    this.downloadMusicManager2MembersInjector =
        DownloadMusicManager2_MembersInjector.create(
            provideAppContextProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider);

    // StyleChooseView needs only the asynchronous client.
    this.styleChooseViewMembersInjector =
        StyleChooseView_MembersInjector.create(
            getAsyncHttpRequestClientProvider);

    this.getAppDataPrefsProvider = new Factory<SharedPreferences>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public SharedPreferences get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getAppDataPrefs(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getSoundManagerProvider = new Factory<SoundManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public SoundManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getSoundManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The ModelLocator handed out here comes straight from the parent. modelLocatorMembersInjector
    // is applied only when inject(ModelLocator) is called.
    this.getModelLocatorProvider = new Factory<ModelLocator>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public ModelLocator get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getModelLocator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getTestBeanProvider = new Factory<ITestBean>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public ITestBean get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getTestBean(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getGameDataManagerProvider = new Factory<GameDataManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public GameDataManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getGameDataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getLogServerManagerProvider = new Factory<LogServerManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public LogServerManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getLogServerManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getDownloadMusicManagerProvider = new Factory<DownloadMusicManager>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public DownloadMusicManager get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getDownloadMusicManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getDownloadMusicManager2Provider = new Factory<DownloadMusicManager2>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public DownloadMusicManager2 get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getDownloadMusicManager2(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Recorder forwarded from the parent; CameraActvity's injector is its only consumer in this
    // component.
    this.getRecorderProvider = new Factory<IRecorder>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IRecorder get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getRecorder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // MediaPlayerController gets the application Context and network state.
    this.mediaPlayerControllerMembersInjector =
        MediaPlayerController_MembersInjector.create(
            provideAppContextProvider,
            getNetStateProvider);

    // Must be assigned before provideVideoPlayerProvider, which captures this field when it is
    // created at the end of initialize().
    this.getActivityProvider = new Factory<Activity>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public Activity get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getMsgAlertAdapterClassProvider = new Factory<IMsgAlertBuilder>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IMsgAlertBuilder get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getMsgAlertAdapterClass(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Assigned before every activity injector, all of which take it as their first argument.
    this.getViewAlertBuilderProvider = new Factory<IViewAlertBuilder>() {
      private final ActivityBaseComponent activityBaseComponent = builder.activityBaseComponent;

      @Override
      public IViewAlertBuilder get() {    
        return Preconditions.checkNotNull(
            activityBaseComponent.getViewAlertBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DashboardActivity is the only consumer of the statistics manager.
    this.dashboardActivityMembersInjector =
        DashboardActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider,
            provideAppContextProvider,
            getStatisticsManagerProvider);

    // The loginer gets both Context bindings. This injector is consumed by the loginer provider
    // that follows, not by an inject overload.
    this.privetixLoginerByQQMembersInjector =
        PrivetixLoginerByQQ_MembersInjector.create(
            contextProvider,
            provideAppContextProvider);

    // Must follow the loginer injector, because this provider is created from it. LoginActivity
    // then receives loginers through this provider.
    this.privetixLoginerByQQProvider = PrivetixLoginerByQQ_Factory.create(privetixLoginerByQQMembersInjector);

    // LoginActivity is the only injector given the loginer provider, so any change to how loginers
    // are built shows up only here.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            provideAppContextProvider,
            privetixLoginerByQQProvider);

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider,
            getAppDataProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            getViewAlertBuilderProvider);

    // EditVideoActivity receives GameDataManager and AppData from the parent, in addition to alert
    // builder, Account and app context.
    this.editVideoActivityMembersInjector =
        EditVideoActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider,
            provideAppContextProvider,
            getGameDataManagerProvider,
            getAppDataProvider);

    // RootActivity gets the parent's RootCheckManager through getRootCheckManagerProvider.
    this.rootActivityMembersInjector =
        RootActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider,
            getRootCheckManagerProvider);

    this.editPhotoActivityMembersInjector =
        EditPhotoActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider);

    this.publishActivityV3MembersInjector =
        PublishActivityV3_MembersInjector.create(
            getViewAlertBuilderProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            provideAccountProvider);

    // CameraActvity gets the orientation recorder and recorder, assigned well above.
    this.cameraActvityMembersInjector =
        CameraActvity_MembersInjector.create(
            getViewAlertBuilderProvider,
            getOrientationRecoderProvider,
            getRecorderProvider,
            provideAppContextProvider);

    this.shareViewActivityMembersInjector =
        ShareViewActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            getAppDataProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(
            getViewAlertBuilderProvider);

    this.importVideoActivityMembersInjector =
        ImportVideoActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider);

    this.helperActivityMembersInjector =
        HelperActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider,
            provideAccountProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            getAppDataProvider);

    this.rotateVideoActivityMembersInjector =
        RotateVideoActivity_MembersInjector.create(
            getViewAlertBuilderProvider);

    this.gameCreateActivityMembersInjector =
        GameCreateActivity_MembersInjector.create(
            getViewAlertBuilderProvider);

    this.gameIDSelectActivityMembersInjector =
        GameIDSelectActivity_MembersInjector.create(
            getViewAlertBuilderProvider);

    // The game-related selection and search activities share getGameDataManagerProvider;
    // GameSearchActivity also takes the application Context.
    this.gameSelectActivityMembersInjector =
        GameSelectActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            getGameDataManagerProvider);

    this.gameSearchActivityMembersInjector =
        GameSearchActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            getGameDataManagerProvider,
            provideAppContextProvider);

    this.publishManagerActivityMembersInjector =
        PublishManagerActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider,
            provideAppContextProvider);

    // WebPlayerActivity, WebViewActivity and NewWebViewActivity take the same five providers in
    // the same order.
    this.webPlayerActivityMembersInjector =
        WebPlayerActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider,
            provideAccountProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider);

    this.nonGameIDSelectActivityMembersInjector =
        NonGameIDSelectActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            getGameDataManagerProvider);

    this.photoPreviewActivityV3MembersInjector =
        PhotoPreviewActivityV3_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider,
            provideAppContextProvider);

    this.importPhotoActivityMembersInjector =
        ImportPhotoActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider);

    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider,
            provideAccountProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider);

    this.newWebViewActivityMembersInjector =
        NewWebViewActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider,
            provideAccountProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider);

    this.guidelineActivityMembersInjector =
        GuidelineActivity_MembersInjector.create(
            getViewAlertBuilderProvider);

    this.albumCreateActivityMembersInjector =
        AlbumCreateActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider);

    this.previewStoryActivityMembersInjector =
        PreviewStoryActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider);

    this.popupPanelActivityMembersInjector =
        PopupPanelActivity_MembersInjector.create(
            getViewAlertBuilderProvider);

    this.addonStartRecordBarActivityMembersInjector =
        AddonStartRecordBarActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            getAppDataProvider,
            provideAppContextProvider);

    this.selectMediaItemActivityMembersInjector =
        SelectMediaItemActivity_MembersInjector.create(
            getViewAlertBuilderProvider);

    this.mainMyVideoActivityMembersInjector =
        MainMyVideoActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider);

    this.importMaterialActivityMembersInjector =
        ImportMaterialActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider);

    this.editStoryV3ActivityMembersInjector =
        EditStoryV3Activity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider,
            getAsyncHttpRequestClientProvider);

    this.photoPublishActivityMembersInjector =
        PhotoPublishActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAppContextProvider);

    this.phoneBindingActivityMembersInjector =
        PhoneBindingActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideAccountProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            provideAppContextProvider);

    // GetMusicActivity is the only consumer of getDownloadMusicManagerProvider. It receives that
    // manager from the parent, not through downloadMusicManagerMembersInjector.
    this.getMusicActivityMembersInjector =
        GetMusicActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            getDownloadMusicManagerProvider,
            provideAppContextProvider,
            getAppDataProvider);

    // Uses the module the Builder holds, either caller-supplied or default. The Activity is read
    // from the parent through getActivityProvider each time a player is requested.
    this.provideVideoPlayerProvider =
        EditVideoModule_ProvideVideoPlayerFactory.create(builder.editVideoModule, getActivityProvider);

    // Last step of initialize(): both providers it needs are assigned above. When
    // inject(SingleVideoFullScreenPlayerActivity) runs, the player flows from the parent's
    // getActivity() through EditVideoModule's factory into the activity.
    this.singleVideoFullScreenPlayerActivityMembersInjector =
        SingleVideoFullScreenPlayerActivity_MembersInjector.create(
            getViewAlertBuilderProvider,
            provideVideoPlayerProvider);
  }

  /**
   * This and the other accessors forward to the providers built in initialize(). They return what
   * the parent returns at call time and throw NullPointerException when that is null.
   */
  @Override
  public Context context() {  
    return this.contextProvider.get();
  }

  @Override
  public Application application() {  
    return this.applicationProvider.get();
  }

  @Override
  public IDownload getDownload() {  
    return this.getDownloadProvider.get();
  }

  @Override
  public String getUserAgent() {  
    return this.getUserAgentProvider.get();
  }

  @Override
  public IHttpRequestClient getAsyncHttpRequestClient() {  
    return this.getAsyncHttpRequestClientProvider.get();
  }

  @Override
  public IHttpRequestClient getIHttpRequestClient() {  
    return this.getIHttpRequestClientProvider.get();
  }

  @Override
  public RequestParamsFactory getRequestParamsFactory() {  
    return this.getRequestParamsFactoryProvider.get();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {  
    return this.getUserSharedPreferencesProvider.get();
  }

  @Override
  public ICache getCache() {  
    return this.getCacheProvider.get();
  }

  @Override
  public INetStateListener getNetState() {  
    return this.getNetStateProvider.get();
  }

  @Override
  public ICookieManager getCookieManager() {  
    return this.getCookieManagerProvider.get();
  }

  /**
   * Applies the Paidashi injector, which reads the database-manager and root-manager providers
   * when injection runs.
   */
  @Override
  public void inject(Paidashi paidashi) {  
    paidashiMembersInjector.injectMembers(paidashi);
  }

  /**
   * Dagger's no-op injector leaves the ScreenRecorder unchanged. This component has no members to
   * inject into it, and the same holds for PhotoCapture, RecorderConfig, PaiApplication and
   * ClarityView below.
   */
  @Override
  public void inject(ScreenRecorder screenRecorder) {  
    MembersInjectors.<ScreenRecorder>noOp().injectMembers(screenRecorder);
  }

  @Override
  public void inject(PhotoCapture photoCapture) {  
    MembersInjectors.<PhotoCapture>noOp().injectMembers(photoCapture);
  }

  @Override
  public void inject(Publisher publisher) {  
    publisherMembersInjector.injectMembers(publisher);
  }

  @Override
  public void inject(RecorderConfig recorderConfig) {  
    MembersInjectors.<RecorderConfig>noOp().injectMembers(recorderConfig);
  }

  /**
   * Each injection pulls the Context and all eleven DAOs from the parent through their providers.
   */
  @Override
  public void inject(StoryWorkCenter storyWorkCenter) {  
    storyWorkCenterMembersInjector.injectMembers(storyWorkCenter);
  }

  @Override
  public void inject(StoryAssetCenter storyAssetCenter) {  
    storyAssetCenterMembersInjector.injectMembers(storyAssetCenter);
  }

  /**
   * The photo prepublish task gets the async client and IAccount, unlike the upload tasks handled
   * by the next two overloads.
   */
  @Override
  public void inject(PhotoPrePublishTask photoPrePublishTask) {  
    photoPrePublishTaskMembersInjector.injectMembers(photoPrePublishTask);
  }

  @Override
  public void inject(UploadVideoTask uploadVideoTask) {  
    uploadVideoTaskMembersInjector.injectMembers(uploadVideoTask);
  }

  @Override
  public void inject(UploadPhotoTask uploadPhotoTask) {  
    uploadPhotoTaskMembersInjector.injectMembers(uploadPhotoTask);
  }

  @Override
  public Context provideAppContext() {  
    return this.provideAppContextProvider.get();
  }

  @Override
  public SharedPreferences provideUserPrefs() {  
    return this.provideUserPrefsProvider.get();
  }

  @Override
  public Account provideAccount() {  
    return this.provideAccountProvider.get();
  }

  @Override
  public IStatisticsManager getStatisticsManager() {  
    return this.getStatisticsManagerProvider.get();
  }

  @Override
  public IAccount provideIAccount() {  
    return this.provideIAccountProvider.get();
  }

  @Override
  public RootManager getRootManager() {  
    return this.getRootManagerProvider.get();
  }

  @Override
  public RotationManager getRotationManager() {  
    return this.getRotationManagerProvider.get();
  }

  @Override
  public DeviceOrientation getDeviceOrientation() {  
    return this.getDeviceOrientationProvider.get();
  }

  @Override
  public OrientationRecoder getOrientationRecoder() {  
    return this.getOrientationRecoderProvider.get();
  }

  @Override
  public ITask getVideoPrePublishTask() {  
    return this.getVideoPrePublishTaskProvider.get();
  }

  @Override
  public IHttpRequestClient getHttpRequestClient() {  
    return this.getHttpRequestClientProvider.get();
  }

  @Override
  public IDatabaseOpenHelper provicePaidashiDBOpenHelpoer() {  
    return this.provicePaidashiDBOpenHelpoerProvider.get();
  }

  @Override
  public IDatabaseManager proviceDatabaseManager() {  
    return this.proviceDatabaseManagerProvider.get();
  }

  @Override
  public Dao<PhotoItem, Integer> providePhotoDao() {  
    return this.providePhotoDaoProvider.get();
  }

  @Override
  public Dao<VideoItem, Integer> provideVideoDao() {  
    return this.provideVideoDaoProvider.get();
  }

  @Override
  public Dao<VideoWork, Integer> provideVideoWorkDao() {  
    return this.provideVideoWorkDaoProvider.get();
  }

  @Override
  public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {  
    return this.providePhotoClipVODaoProvider.get();
  }

  @Override
  public Dao<VideoClipVO, Integer> provideVideoClipVODao() {  
    return this.provideVideoClipVODaoProvider.get();
  }

  @Override
  public Dao<PhotoWork, Integer> providePhotoWorkDao() {  
    return this.providePhotoWorkDaoProvider.get();
  }

  @Override
  public Dao<MusicClipVO, Integer> provideMusicClipVODao() {  
    return this.provideMusicClipVODaoProvider.get();
  }

  @Override
  public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {  
    return this.provideWorkVideoTableDaoProvider.get();
  }

  @Override
  public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {  
    return this.provideWorkPhotoTableDaoProvider.get();
  }

  @Override
  public Dao<WorkTable, Integer> provideWorkTableDao() {  
    return this.provideWorkTableDaoProvider.get();
  }

  @Override
  public Dao<TrunkVO, Integer> provideTrunkVODao() {  
    return this.provideTrunkVODaoProvider.get();
  }

  @Override
  public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {  
    return this.provideAddOnVOTableDaoProvider.get();
  }

  @Override
  public Dao<MusicVO, Integer> provideMusicVOTableDao() {  
    return this.provideMusicVOTableDaoProvider.get();
  }

  @Override
  public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {  
    return this.provideVoiceVOTableDaoProvider.get();
  }

  @Override
  public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {  
    return this.provideVideoTrunkDaoProvider.get();
  }

  @Override
  public Dao<FilterVO, Integer> provideFilterDao() {  
    return this.provideFilterDaoProvider.get();
  }

  /**
   * No members are injected into PaiApplication here; the call returns without touching the
   * instance.
   */
  @Override
  public void inject(PaiApplication paiApplication) {  
    MembersInjectors.<PaiApplication>noOp().injectMembers(paiApplication);
  }

  /**
   * AppMain gets its seven dependencies, all forwarded from the parent.
   */
  @Override
  public void inject(AppMain appMain) {  
    appMainMembersInjector.injectMembers(appMain);
  }

  @Override
  public void inject(AddonApi addonApi) {  
    addonApiMembersInjector.injectMembers(addonApi);
  }

  /**
   * This is the only place rootCheckManagerMembersInjector runs. A RootCheckManager obtained from
   * getRootCheckManager() has not passed through it.
   */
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
   * ClarityView also receives no members from this component.
   */
  @Override
  public void inject(ClarityView clarityView) {  
    MembersInjectors.<ClarityView>noOp().injectMembers(clarityView);
  }

  @Override
  public void inject(AlbumPageDataQuery albumPageDataQuery) {  
    albumPageDataQueryMembersInjector.injectMembers(albumPageDataQuery);
  }

  @Override
  public void inject(ModelLocator modelLocator) {  
    modelLocatorMembersInjector.injectMembers(modelLocator);
  }

  @Override
  public void inject(DownloadMusicManager downloadMusicManager) {  
    downloadMusicManagerMembersInjector.injectMembers(downloadMusicManager);
  }

  @Override
  public void inject(DownloadMusicManager2 downloadMusicManager2) {  
    downloadMusicManager2MembersInjector.injectMembers(downloadMusicManager2);
  }

  @Override
  public void inject(StyleChooseView styleChooseView) {  
    styleChooseViewMembersInjector.injectMembers(styleChooseView);
  }

  @Override
  public SharedPreferences getAppDataPrefs() {  
    return this.getAppDataPrefsProvider.get();
  }

  @Override
  public AppData getAppData() {  
    return this.getAppDataProvider.get();
  }

  @Override
  public SoundManager getSoundManager() {  
    return this.getSoundManagerProvider.get();
  }

  @Override
  public ModelLocator getModelLocator() {  
    return this.getModelLocatorProvider.get();
  }

  @Override
  public ITestBean getTestBean() {  
    return this.getTestBeanProvider.get();
  }

  /**
   * Returns the parent's instance unchanged. It does not run rootCheckManagerMembersInjector on
   * it.
   */
  @Override
  public RootCheckManager getRootCheckManager() {  
    return this.getRootCheckManagerProvider.get();
  }

  @Override
  public GameDataManager getGameDataManager() {  
    return this.getGameDataManagerProvider.get();
  }

  @Override
  public LogServerManager getLogServerManager() {  
    return this.getLogServerManagerProvider.get();
  }

  @Override
  public DownloadMusicManager getDownloadMusicManager() {  
    return this.getDownloadMusicManagerProvider.get();
  }

  @Override
  public DownloadMusicManager2 getDownloadMusicManager2() {  
    return this.getDownloadMusicManager2Provider.get();
  }

  @Override
  public IRecorder getRecorder() {  
    return this.getRecorderProvider.get();
  }

  @Override
  public void inject(MediaPlayerController mediaPlayerController) {  
    mediaPlayerControllerMembersInjector.injectMembers(mediaPlayerController);
  }

  /**
   * Returns the same Activity the video player factory is fed through getActivityProvider.
   */
  @Override
  public Activity getActivity() {  
    return this.getActivityProvider.get();
  }

  @Override
  public IMsgAlertBuilder getMsgAlertAdapterClass() {  
    return this.getMsgAlertAdapterClassProvider.get();
  }

  @Override
  public IViewAlertBuilder getViewAlertBuilder() {  
    return this.getViewAlertBuilderProvider.get();
  }

  /**
   * Activity inject overloads from here on each use their own injector. Every one of them receives
   * the alert builder, plus whichever other providers were passed to its create call in
   * initialize().
   */
  @Override
  public void inject(DashboardActivity activity) {  
    dashboardActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {  
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {  
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {  
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditVideoActivity activity) {  
    editVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RootActivity activity) {  
    rootActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditPhotoActivity activity) {  
    editPhotoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishActivityV3 activity) {  
    publishActivityV3MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CameraActvity activity) {  
    cameraActvityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShareViewActivity activity) {  
    shareViewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {  
    feedBackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportVideoActivity activity) {  
    importVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HelperActivity activity) {  
    helperActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RotateVideoActivity activity) {  
    rotateVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameCreateActivity activity) {  
    gameCreateActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameIDSelectActivity activity) {  
    gameIDSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameSelectActivity activity) {  
    gameSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameSearchActivity activity) {  
    gameSearchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishManagerActivity activity) {  
    publishManagerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebPlayerActivity activity) {  
    webPlayerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NonGameIDSelectActivity activity) {  
    nonGameIDSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhotoPreviewActivityV3 activity) {  
    photoPreviewActivityV3MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportPhotoActivity activity) {  
    importPhotoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {  
    webViewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewWebViewActivity activity) {  
    newWebViewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuidelineActivity activity) {  
    guidelineActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AlbumCreateActivity activity) {  
    albumCreateActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PreviewStoryActivity activity) {  
    previewStoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PopupPanelActivity activity) {  
    popupPanelActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddonStartRecordBarActivity activity) {  
    addonStartRecordBarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectMediaItemActivity activity) {  
    selectMediaItemActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainMyVideoActivity activity) {  
    mainMyVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportMaterialActivity activity) {  
    importMaterialActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditStoryV3Activity activity) {  
    editStoryV3ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhotoPublishActivity activity) {  
    photoPublishActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhoneBindingActivity activity) {  
    phoneBindingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GetMusicActivity activity) {  
    getMusicActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Example trace: the injector fetches the alert builder from the parent's getViewAlertBuilder().
   * It then calls provideVideoPlayerProvider.get(), which calls the EditVideoModule factory with
   * the builder's module and the parent's getActivity().
   */
  @Override
  public void inject(SingleVideoFullScreenPlayerActivity activity) {  
    singleVideoFullScreenPlayerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the parent component and the optional module before build(). Both setters reject null
   * immediately, so build() only has to handle values that were never set.
   */
  public static final class Builder {
    /**
     * Required; build() refuses to proceed without it.
     */
    private ActivityBaseComponent activityBaseComponent;

    /**
     * Optional; build() supplies a new default instance when it is still null.
     */
    private EditVideoModule editVideoModule;

    private Builder() {  
    }

    /**
     * The module default is applied before the parent check, so a failed build still leaves this
     * Builder holding a default module. For example,
     * builder().activityBaseComponent(parent).build() succeeds with a new EditVideoModule, while
     * builder().build() throws IllegalStateException.
     */
    public SingleVideoFullScreenPlayerActivity.SingleVideoFullScreenPlayerActivityComponent build() {  
      if (editVideoModule == null) {
      this.editVideoModule = new EditVideoModule();
    }
      // The message is ActivityBaseComponent's canonical class name followed by " must be set".
      if (activityBaseComponent == null) {
        throw new IllegalStateException(ActivityBaseComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this Builder to the constructor, which reads both fields during initialize().
      return new DaggerSingleVideoFullScreenPlayerActivity_SingleVideoFullScreenPlayerActivityComponent(this);
    }

    /**
     * Replaces the default module; a null argument throws NullPointerException here rather than
     * later in build().
     */
    public Builder editVideoModule(EditVideoModule editVideoModule) {  
      this.editVideoModule = Preconditions.checkNotNull(editVideoModule);
      return this;
    }

    /**
     * Sets the parent that every forwarding Factory captures. Calling it again before build()
     * replaces the value, but does not affect components already built.
     */
    public Builder activityBaseComponent(ActivityBaseComponent activityBaseComponent) {  
      this.activityBaseComponent = Preconditions.checkNotNull(activityBaseComponent);
      return this;
    }
  }
}
