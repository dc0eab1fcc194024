/*
 * Builds the object graph used to inject activities, background tasks, managers and views. Most
 * objects are not created here: small factories forward each request to the parent
 * PaidashiAddonComponent and reject a null answer. Three modules add the Activity, the
 * alert-adapter class and the two alert builders. Callers obtain an instance through builder(),
 * which requires a BaseActivityModule and a parent component. The constructor then runs initialize
 * and initialize2 to wire providers and member injectors. After that the getters hand out single
 * objects, and each inject method fills the fields of an object the caller already created.
 */
package com.privetix.paidashi.controller.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.IDownload;
import com.privetix.framework.beans.msgAlert.IMsgAlertBuilder;
import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.msgAlert.impl.MsgAlert;
import com.privetix.framework.beans.msgAlert.impl.MsgAlert$MsgAlertBuilder_Factory;
import com.privetix.framework.beans.msgAlert.impl.MsgAlert$MsgAlertBuilder_MembersInjector;
import com.privetix.framework.beans.msgAlert.module.MsgAlertAdapterModule;
import com.privetix.framework.beans.msgAlert.module.MsgAlertAdapterModule_ProvideMsgAlertAdapterClassFactory;
import com.privetix.framework.beans.msgAlert.module.MsgAlertBuilderModule;
import com.privetix.framework.beans.msgAlert.module.MsgAlertBuilderModule_ProvideMsgAlertBuilderFactory;
import com.privetix.framework.beans.msgAlert.module.MsgAlertBuilderModule_ProvideViewAlertBuilderFactory;
import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.INetStateListener;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.framework.core.BaseActivityModule_ProvideActivityFactory;
import com.privetix.framework.tools.taskqueue.ITask;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.AppMain_MembersInjector;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.api.AddonApi;
import com.privetix.paidashi.api.AddonApi_MembersInjector;
import com.privetix.paidashi.application.beans.ITestBean;
import com.privetix.paidashi.controller.module.activity.ActivityBaseModule;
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
import com.privetix.paidashi.presentation.activity.AddonStartRecordBarActivity;
import com.privetix.paidashi.presentation.activity.AddonStartRecordBarActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.AlbumCreateActivity;
import com.privetix.paidashi.presentation.activity.AlbumCreateActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.CameraActvity;
import com.privetix.paidashi.presentation.activity.CameraActvity_MembersInjector;
import com.privetix.paidashi.presentation.activity.DashboardActivity;
import com.privetix.paidashi.presentation.activity.DashboardActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.EditPhotoActivity;
import com.privetix.paidashi.presentation.activity.EditPhotoActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity_MembersInjector;
import com.privetix.paidashi.presentation.activity.EditVideoActivity;
import com.privetix.paidashi.presentation.activity.EditVideoActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.FeedBackActivity;
import com.privetix.paidashi.presentation.activity.FeedBackActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.GameCreateActivity;
import com.privetix.paidashi.presentation.activity.GameCreateActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.GameIDSelectActivity;
import com.privetix.paidashi.presentation.activity.GameIDSelectActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.GameSearchActivity;
import com.privetix.paidashi.presentation.activity.GameSearchActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.GameSelectActivity;
import com.privetix.paidashi.presentation.activity.GameSelectActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.GetMusicActivity;
import com.privetix.paidashi.presentation.activity.GetMusicActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.GuidelineActivity;
import com.privetix.paidashi.presentation.activity.GuidelineActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.HelperActivity;
import com.privetix.paidashi.presentation.activity.HelperActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.ImportPhotoActivity;
import com.privetix.paidashi.presentation.activity.ImportPhotoActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.ImportVideoActivity;
import com.privetix.paidashi.presentation.activity.ImportVideoActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.LoginActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.NonGameIDSelectActivity;
import com.privetix.paidashi.presentation.activity.NonGameIDSelectActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.PhoneBindingActivity;
import com.privetix.paidashi.presentation.activity.PhoneBindingActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3;
import com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3_MembersInjector;
import com.privetix.paidashi.presentation.activity.PhotoPublishActivity;
import com.privetix.paidashi.presentation.activity.PhotoPublishActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.PopupPanelActivity;
import com.privetix.paidashi.presentation.activity.PopupPanelActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.PreviewStoryActivity;
import com.privetix.paidashi.presentation.activity.PreviewStoryActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.PublishActivityV3;
import com.privetix.paidashi.presentation.activity.PublishActivityV3_MembersInjector;
import com.privetix.paidashi.presentation.activity.PublishManagerActivity;
import com.privetix.paidashi.presentation.activity.PublishManagerActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.RegisterActivity;
import com.privetix.paidashi.presentation.activity.RegisterActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.RootActivity;
import com.privetix.paidashi.presentation.activity.RootActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.RotateVideoActivity;
import com.privetix.paidashi.presentation.activity.RotateVideoActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.SettingActivity;
import com.privetix.paidashi.presentation.activity.SettingActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.ShareViewActivity;
import com.privetix.paidashi.presentation.activity.ShareViewActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.WebPlayerActivity;
import com.privetix.paidashi.presentation.activity.WebPlayerActivity_MembersInjector;
import com.privetix.paidashi.presentation.activity.WebViewActivity;
import com.privetix.paidashi.presentation.activity.WebViewActivity_MembersInjector;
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
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityBaseComponent. Every field below is assigned once, inside the constructor,
 * and never reassigned. The constructor is private, so the only way to get an instance is
 * Builder.build(). Nothing in this class is a cache except the Activity provider. Every other
 * get() either asks the parent again or builds a new object, so whether two calls return the same
 * instance is up to the parent or the module.
 */
public final class DaggerActivityBaseComponent implements ActivityBaseComponent {

  /**
   * Raw Class supplied by MsgAlertAdapterModule. It is read only by
   * msgAlertBuilderMembersInjector, which passes it into each MsgAlert.MsgAlertBuilder.
   */
  private Provider<Class> provideMsgAlertAdapterClassProvider;

  private MembersInjector<MsgAlert.MsgAlertBuilder> msgAlertBuilderMembersInjector;

  /**
   * Source of fresh MsgAlert.MsgAlertBuilder objects. Its only reader is
   * provideMsgAlertAdapterClassProvider2, which lets the builder module turn one of them into the
   * IMsgAlertBuilder returned by getMsgAlertAdapterClass().
   */
  private Provider<MsgAlert.MsgAlertBuilder> msgAlertBuilderProvider;

  /**
   * Wrapped in a ScopedProvider, so it is the one provider here that keeps the first Activity it
   * obtains. Every later request in this component gets that same Activity back.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by every activity injector as its first argument. Every alert builder an activity
   * receives is therefore built on top of the single cached Activity.
   */
  private Provider<IViewAlertBuilder> provideViewAlertBuilderProvider;

  private MembersInjector<DashboardActivity> dashboardActivityMembersInjector;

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

  /**
   * Runs on each PrivetixLoginerByQQ that the factory in privetixLoginerByQQProvider creates. It
   * fills the loginer with both Context sources.
   */
  private MembersInjector<PrivetixLoginerByQQ> privetixLoginerByQQMembersInjector;

  private Provider<PrivetixLoginerByQQ> privetixLoginerByQQProvider;

  private MembersInjector<GetMusicActivity> getMusicActivityMembersInjector;

  private MembersInjector<AddonApi> addonApiMembersInjector;

  private MembersInjector<AlbumPageDataQuery> albumPageDataQueryMembersInjector;

  private MembersInjector<AppMain> appMainMembersInjector;

  /**
   * Backs application() only. No injector in this class takes it.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<DownloadMusicManager2> downloadMusicManager2MembersInjector;

  private MembersInjector<DownloadMusicManager> downloadMusicManagerMembersInjector;

  private MembersInjector<GameDataManager> gameDataManagerMembersInjector;

  /**
   * Three SharedPreferences sources come from three different parent methods: getAppDataPrefs,
   * getUserSharedPreferences and provideUserPrefs. Of these, only provideUserPrefsProvider reaches
   * an injector (AppMain). The other two are only returned by their matching getters.
   */
  private Provider<SharedPreferences> getAppDataPrefsProvider;

  private Provider<AppData> getAppDataProvider;

  /**
   * Three IHttpRequestClient providers sit side by side, each calling a different parent method.
   * Most injectors take this async one. The upload tasks take getHttpRequestClientProvider
   * instead. Because all three share one Java type, passing the wrong one to an injector compiles
   * without any error.
   */
  private Provider<IHttpRequestClient> getAsyncHttpRequestClientProvider;

  private Provider<ICache> getCacheProvider;

  private Provider<ICookieManager> getCookieManagerProvider;

  private Provider<DeviceOrientation> getDeviceOrientationProvider;

  private Provider<DownloadMusicManager2> getDownloadMusicManager2Provider;

  private Provider<DownloadMusicManager> getDownloadMusicManagerProvider;

  private Provider<IDownload> getDownloadProvider;

  private Provider<GameDataManager> getGameDataManagerProvider;

  private Provider<IHttpRequestClient> getHttpRequestClientProvider;

  private Provider<IHttpRequestClient> getIHttpRequestClientProvider;

  private Provider<LogServerManager> getLogServerManagerProvider;

  private Provider<ModelLocator> getModelLocatorProvider;

  private Provider<INetStateListener> getNetStateProvider;

  private Provider<OrientationRecoder> getOrientationRecoderProvider;

  private Provider<IRecorder> getRecorderProvider;

  private Provider<RequestParamsFactory> getRequestParamsFactoryProvider;

  private Provider<RootCheckManager> getRootCheckManagerProvider;

  private Provider<RootManager> getRootManagerProvider;

  private Provider<RotationManager> getRotationManagerProvider;

  private Provider<SoundManager> getSoundManagerProvider;

  private Provider<IStatisticsManager> getStatisticsManagerProvider;

  private Provider<ITestBean> getTestBeanProvider;

  private Provider<String> getUserAgentProvider;

  private Provider<SharedPreferences> getUserSharedPreferencesProvider;

  /**
   * Each get() asks the parent for an ITask through getVideoPrePublishTask(). Every Publisher
   * injection and every getVideoPrePublishTask() call goes through that parent method again.
   */
  private Provider<ITask> getVideoPrePublishTaskProvider;

  private MembersInjector<LogServerManager> logServerManagerMembersInjector;

  private MembersInjector<MediaPlayerController> mediaPlayerControllerMembersInjector;

  private MembersInjector<ModelLocator> modelLocatorMembersInjector;

  private MembersInjector<Paidashi> paidashiMembersInjector;

  private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskMembersInjector;

  private MembersInjector<PrePublishHelper> prePublishHelperMembersInjector;

  /**
   * The misspelled "provice" names match the parent component's method names, so they must stay as
   * they are for the calls to resolve.
   */
  private Provider<IDatabaseManager> proviceDatabaseManagerProvider;

  private Provider<IDatabaseOpenHelper> provicePaidashiDBOpenHelpoerProvider;

  /**
   * Account and IAccount are separate types from separate parent methods. Which one an injector
   * receives depends only on the provider it was handed. For example, UploadVideoTask gets Account
   * while PhotoPrePublishTask and LogServerManager get IAccount.
   */
  private Provider<Account> provideAccountProvider;

  /**
   * Each of these ORMLite Dao providers is keyed by Integer ids and calls its own parent method on
   * every get(). StoryWorkCenter takes most of them at once.
   */
  private Provider<Dao<AddOnVOTable, Integer>> provideAddOnVOTableDaoProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<Dao<FilterVO, Integer>> provideFilterDaoProvider;

  private Provider<IAccount> provideIAccountProvider;

  /**
   * Despite the name it yields an IMsgAlertBuilder, not a Class. It is built by
   * MsgAlertBuilderModule from msgAlertBuilderProvider.
   */
  private Provider<IMsgAlertBuilder> provideMsgAlertAdapterClassProvider2;

  private Provider<Dao<MusicClipVO, Integer>> provideMusicClipVODaoProvider;

  private Provider<Dao<MusicVO, Integer>> provideMusicVOTableDaoProvider;

  private Provider<Dao<PhotoClipVO, Integer>> providePhotoClipVODaoProvider;

  private Provider<Dao<PhotoItem, Integer>> providePhotoDaoProvider;

  private Provider<Dao<PhotoWork, Integer>> providePhotoWorkDaoProvider;

  private Provider<Dao<TrunkVO, Integer>> provideTrunkVODaoProvider;

  private Provider<SharedPreferences> provideUserPrefsProvider;

  private Provider<Dao<VideoClipVO, Integer>> provideVideoClipVODaoProvider;

  private Provider<Dao<VideoItem, Integer>> provideVideoDaoProvider;

  private Provider<Dao<VideoTrunk, Integer>> provideVideoTrunkDaoProvider;

  private Provider<Dao<VideoWork, Integer>> provideVideoWorkDaoProvider;

  private Provider<Dao<VoiceVO, Integer>> provideVoiceVOTableDaoProvider;

  private Provider<Dao<WorkPhotoTable, Integer>> provideWorkPhotoTableDaoProvider;

  private Provider<Dao<WorkTable, Integer>> provideWorkTableDaoProvider;

  private Provider<Dao<WorkVideoTable, Integer>> provideWorkVideoTableDaoProvider;

  private MembersInjector<Publisher> publisherMembersInjector;

  private MembersInjector<RootCheckManager> rootCheckManagerMembersInjector;

  private MembersInjector<StoryAssetCenter> storyAssetCenterMembersInjector;

  private MembersInjector<StoryWorkCenter> storyWorkCenterMembersInjector;

  private MembersInjector<StyleChooseView> styleChooseViewMembersInjector;

  private MembersInjector<UploadPhotoTask> uploadPhotoTaskMembersInjector;

  private MembersInjector<UploadVideoTask> uploadVideoTaskMembersInjector;

  /**
   * Wiring is split across two methods. initialize2 reads providers that initialize assigns, so
   * initialize must run first. Swapping the two calls would hand null providers to every injector
   * created in initialize2.
   */
  private DaggerActivityBaseComponent(Builder builder) {
    // Checked only when Java assertions are enabled. Otherwise a null builder surfaces as a
    // NullPointerException on the first builder field read in initialize.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns a fresh, empty Builder. BaseActivityModule and PaidashiAddonComponent must be set on
   * it before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns parent-backed factories, the module providers and most member injectors. Each create
   * call copies the provider references it receives at that moment. An injector must therefore
   * stay below every provider it takes, or it captures null. For example, paidashiMembersInjector
   * sits after both proviceDatabaseManagerProvider and getRootManagerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This is the template for every parent-backed factory in this class. The parent component is
    // copied from the builder when the factory is created, so later changes to the builder do not
    // reach this component. Each get() calls the parent again and caches nothing. If the parent
    // returns null, Preconditions.checkNotNull throws a NullPointerException carrying the message
    // shown.
    this.contextProvider = new Factory<Context>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.context(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.applicationProvider = new Factory<Application>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Its only consumer besides getDownload() is modelLocatorMembersInjector.
    this.getDownloadProvider = new Factory<IDownload>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IDownload get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getDownload(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getUserAgentProvider = new Factory<String>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public String get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getUserAgent(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getAsyncHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IHttpRequestClient get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getIHttpRequestClient() only. No injector here receives this third client.
    this.getIHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IHttpRequestClient get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getIHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getRequestParamsFactoryProvider = new Factory<RequestParamsFactory>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public RequestParamsFactory get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getUserSharedPreferences() only. It is a different parent method from provideUserPrefs
    // below.
    this.getUserSharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getUserSharedPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Used by GameDataManager and AlbumPageDataQuery injections, as well as getCache().
    this.getCacheProvider = new Factory<ICache>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public ICache get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Shared by Publisher, both upload tasks and MediaPlayerController. Each injection asks the
    // parent for a listener through getNetState().
    this.getNetStateProvider = new Factory<INetStateListener>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public INetStateListener get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getNetState(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getCookieManagerProvider = new Factory<ICookieManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public ICookieManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getCookieManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Together with getRootManagerProvider it feeds paidashiMembersInjector, so both must be
    // assigned before that injector is created.
    this.proviceDatabaseManagerProvider = new Factory<IDatabaseManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IDatabaseManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.proviceDatabaseManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getRootManagerProvider = new Factory<RootManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public RootManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getRootManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.paidashiMembersInjector =
        Paidashi_MembersInjector.create(proviceDatabaseManagerProvider, getRootManagerProvider);

    // Assigned just before publisherMembersInjector, which captures it along with
    // getNetStateProvider.
    this.getVideoPrePublishTaskProvider = new Factory<ITask>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public ITask get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getVideoPrePublishTask(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.publisherMembersInjector =
        Publisher_MembersInjector.create(getVideoPrePublishTaskProvider, getNetStateProvider);

    // The DAO factories from here down to provideFilterDaoProvider are all declared ahead of
    // storyWorkCenterMembersInjector, which takes every one of them.
    this.provideMusicVOTableDaoProvider = new Factory<Dao<MusicVO, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<MusicVO, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideMusicVOTableDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideWorkTableDaoProvider = new Factory<Dao<WorkTable, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<WorkTable, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideWorkTableDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVoiceVOTableDaoProvider = new Factory<Dao<VoiceVO, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<VoiceVO, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideVoiceVOTableDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideTrunkVODaoProvider = new Factory<Dao<TrunkVO, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<TrunkVO, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideTrunkVODao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVideoClipVODaoProvider = new Factory<Dao<VideoClipVO, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<VideoClipVO, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideVideoClipVODao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providePhotoClipVODaoProvider = new Factory<Dao<PhotoClipVO, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<PhotoClipVO, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.providePhotoClipVODao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideAddOnVOTableDaoProvider = new Factory<Dao<AddOnVOTable, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<AddOnVOTable, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideAddOnVOTableDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVideoWorkDaoProvider = new Factory<Dao<VideoWork, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<VideoWork, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideVideoWorkDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providePhotoWorkDaoProvider = new Factory<Dao<PhotoWork, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<PhotoWork, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.providePhotoWorkDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideWorkPhotoTableDaoProvider = new Factory<Dao<WorkPhotoTable, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<WorkPhotoTable, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideWorkPhotoTableDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideFilterDaoProvider = new Factory<Dao<FilterVO, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<FilterVO, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideFilterDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes contextProvider plus eleven DAO providers in the order
    // StoryWorkCenter_MembersInjector.create declares. Each argument has a distinct Dao type, so a
    // misplaced DAO fails to compile. This does not hold for contextProvider, which would accept
    // any other Provider<Context>.
    this.storyWorkCenterMembersInjector =
        StoryWorkCenter_MembersInjector.create(contextProvider,
            provideMusicVOTableDaoProvider, provideWorkTableDaoProvider,
            provideVoiceVOTableDaoProvider, provideTrunkVODaoProvider,
            provideVideoClipVODaoProvider, providePhotoClipVODaoProvider,
            provideAddOnVOTableDaoProvider, provideVideoWorkDaoProvider,
            providePhotoWorkDaoProvider, provideWorkPhotoTableDaoProvider,
            provideFilterDaoProvider);

    // Created after StoryWorkCenter's injector because only StoryAssetCenter takes it. Moving
    // storyAssetCenterMembersInjector above this line would give it a null provider.
    this.provideMusicClipVODaoProvider = new Factory<Dao<MusicClipVO, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<MusicClipVO, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideMusicClipVODao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Shares the video-clip and photo-clip DAO providers with StoryWorkCenter. Both injections
    // therefore reach the same parent methods, and whether the DAOs match is decided by the
    // parent.
    this.storyAssetCenterMembersInjector =
        StoryAssetCenter_MembersInjector.create(provideVideoClipVODaoProvider,
            providePhotoClipVODaoProvider, provideMusicClipVODaoProvider);

    // Read by PhotoPrePublishTask, LogServerManager and AlbumPageDataQuery, and by
    // provideIAccount().
    this.provideIAccountProvider = new Factory<IAccount>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IAccount get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideIAccount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Fills a PhotoPrePublishTask with the async client, request parameters, the context() Context
    // and the IAccount.
    this.photoPrePublishTaskMembersInjector =
        PhotoPrePublishTask_MembersInjector.create(getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider, contextProvider, provideIAccountProvider);

    // Read by many activity injectors and by AppMain, AddonApi and UploadVideoTask. Each injection
    // asks the parent for provideAccount() again.
    this.provideAccountProvider = new Factory<Account>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Account get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The second IHttpRequestClient source. Only the two upload tasks and getHttpRequestClient()
    // use it.
    this.getHttpRequestClientProvider = new Factory<IHttpRequestClient>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IHttpRequestClient get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unlike the photo upload task, the video task also receives the Account provider. The
    // argument order must follow UploadVideoTask_MembersInjector.create exactly.
    this.uploadVideoTaskMembersInjector =
        UploadVideoTask_MembersInjector.create(provideAccountProvider,
            getHttpRequestClientProvider, getRequestParamsFactoryProvider, getNetStateProvider);

    // Takes the same client, request-parameter and network-state providers as UploadVideoTask, but
    // no account.
    this.uploadPhotoTaskMembersInjector =
        UploadPhotoTask_MembersInjector.create(getHttpRequestClientProvider,
            getRequestParamsFactoryProvider, getNetStateProvider);

    // provideAppContext is a separate parent method from context(). Injectors below pick one or
    // the other, and some, such as AlbumPageDataQuery and PrivetixLoginerByQQ, take both.
    this.provideAppContextProvider = new Factory<Context>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Supplies AppMain's user SharedPreferences and provideUserPrefs().
    this.provideUserPrefsProvider = new Factory<SharedPreferences>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideUserPrefs(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Only DashboardActivity's injector and getStatisticsManager() use it.
    this.getStatisticsManagerProvider = new Factory<IStatisticsManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IStatisticsManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getStatisticsManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Like getDeviceOrientationProvider below, it only backs its own getter.
    this.getRotationManagerProvider = new Factory<RotationManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public RotationManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getRotationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getDeviceOrientationProvider = new Factory<DeviceOrientation>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public DeviceOrientation get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getDeviceOrientation(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Besides getOrientationRecoder(), only CameraActvity's injector reads it.
    this.getOrientationRecoderProvider = new Factory<OrientationRecoder>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public OrientationRecoder get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getOrientationRecoder(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This factory and the four after it (photo, video, work-video and video-trunk DAOs) only back
    // their matching getters.
    this.provicePaidashiDBOpenHelpoerProvider = new Factory<IDatabaseOpenHelper>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IDatabaseOpenHelper get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provicePaidashiDBOpenHelpoer(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providePhotoDaoProvider = new Factory<Dao<PhotoItem, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<PhotoItem, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.providePhotoDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVideoDaoProvider = new Factory<Dao<VideoItem, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<VideoItem, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideVideoDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideWorkVideoTableDaoProvider = new Factory<Dao<WorkVideoTable, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<WorkVideoTable, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideWorkVideoTableDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideVideoTrunkDaoProvider = new Factory<Dao<VideoTrunk, Integer>>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public Dao<VideoTrunk, Integer> get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.provideVideoTrunkDao(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // AppData is one of the most widely shared inputs here. It reaches AppMain, AddonApi,
    // RootCheckManager, PrePublishHelper and several activities, each time through a fresh parent
    // call.
    this.getAppDataProvider = new Factory<AppData>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public AppData get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getAppData(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Hands out a RootCheckManager owned by the parent, for AppMain, RootActivity and
    // getRootCheckManager(). This is a separate route from rootCheckManagerMembersInjector, which
    // fills a RootCheckManager the caller passes in.
    this.getRootCheckManagerProvider = new Factory<RootCheckManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public RootCheckManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getRootCheckManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Seven providers in the exact order AppMain_MembersInjector.create expects. They include the
    // app-data, cookie, root-check, user-prefs, async client, Account and request-parameter
    // sources.
    this.appMainMembersInjector =
        AppMain_MembersInjector.create(getAppDataProvider, getCookieManagerProvider,
            getRootCheckManagerProvider, provideUserPrefsProvider,
            getAsyncHttpRequestClientProvider, provideAccountProvider,
            getRequestParamsFactoryProvider);

    // AddonApi gets the provideAppContext Context, not context(), alongside AppData and Account.
    this.addonApiMembersInjector =
        AddonApi_MembersInjector.create(getAppDataProvider, provideAccountProvider,
            provideAppContextProvider);

    // Injects an existing RootCheckManager with AppData and the app Context. The instance
    // getRootCheckManager() returns comes from the parent and is not passed through this injector
    // here.
    this.rootCheckManagerMembersInjector =
        RootCheckManager_MembersInjector.create(getAppDataProvider, provideAppContextProvider);

    // LogServerManager uses IAccount rather than Account, together with the async client and
    // request parameters.
    this.logServerManagerMembersInjector =
        LogServerManager_MembersInjector.create(getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider, provideIAccountProvider);

    // The same split applies as with RootCheckManager. This injector fills a GameDataManager
    // handed to inject(), while getGameDataManagerProvider fetches one from the parent.
    this.gameDataManagerMembersInjector =
        GameDataManager_MembersInjector.create(getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider, getCacheProvider, contextProvider);

    this.prePublishHelperMembersInjector =
        PrePublishHelper_MembersInjector.create(getAppDataProvider);

    // contextProvider and provideAppContextProvider are both Provider<Context>. Swapping them
    // still compiles, but the query would then receive each Context in the other's place.
    this.albumPageDataQueryMembersInjector =
        AlbumPageDataQuery_MembersInjector.create(getCacheProvider,
            getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider,
            provideIAccountProvider, contextProvider, provideAppContextProvider);

    // The only injector that takes getDownloadProvider.
    this.modelLocatorMembersInjector =
        ModelLocator_MembersInjector.create(provideAppContextProvider,
            getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider,
            getDownloadProvider);

    // DownloadMusicManager and DownloadMusicManager2 take the same three providers, but in
    // different orders. Each order follows its own create method, so copying one call's argument
    // list onto the other will not compile.
    this.downloadMusicManagerMembersInjector =
        DownloadMusicManager_MembersInjector.create(getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider, provideAppContextProvider);

    this.downloadMusicManager2MembersInjector =
        DownloadMusicManager2_MembersInjector.create(provideAppContextProvider,
            getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);

    // StyleChooseView needs nothing but the async HTTP client.
    this.styleChooseViewMembersInjector =
        StyleChooseView_MembersInjector.create(getAsyncHttpRequestClientProvider);

    this.getAppDataPrefsProvider = new Factory<SharedPreferences>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getAppDataPrefs(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getSoundManagerProvider = new Factory<SoundManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public SoundManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getSoundManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backs getModelLocator() only. It returns the parent's ModelLocator, which is unrelated to
    // modelLocatorMembersInjector filling a caller's instance.
    this.getModelLocatorProvider = new Factory<ModelLocator>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public ModelLocator get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getModelLocator(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getTestBeanProvider = new Factory<ITestBean>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public ITestBean get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getTestBean(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Besides getGameDataManager(), this provider is read by the EditVideo, GameSelect, GameSearch
    // and NonGameIDSelect activity injectors.
    this.getGameDataManagerProvider = new Factory<GameDataManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public GameDataManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getGameDataManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getLogServerManagerProvider = new Factory<LogServerManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public LogServerManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getLogServerManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // GetMusicActivity receives its DownloadMusicManager from this provider, that is, from the
    // parent. The second manager type is only returned by getDownloadMusicManager2().
    this.getDownloadMusicManagerProvider = new Factory<DownloadMusicManager>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public DownloadMusicManager get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getDownloadMusicManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getDownloadMusicManager2Provider = new Factory<DownloadMusicManager2>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public DownloadMusicManager2 get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getDownloadMusicManager2(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Feeds CameraActvity's injector and getRecorder().
    this.getRecorderProvider = new Factory<IRecorder>() {
      private final PaidashiAddonComponent paidashiAddonComponent = builder.paidashiAddonComponent;

      @Override
      public IRecorder get() {
        return Preconditions.checkNotNull(paidashiAddonComponent.getRecorder(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // MediaPlayerController gets the app Context and the network-state listener.
    this.mediaPlayerControllerMembersInjector =
        MediaPlayerController_MembersInjector.create(provideAppContextProvider,
            getNetStateProvider);

    // The only place the required BaseActivityModule is used. The factory is created here and the
    // ScopedProvider around it keeps the first Activity. This is why build() refuses to run
    // without that module.
    this.provideActivityProvider = ScopedProvider.create(
        BaseActivityModule_ProvideActivityFactory.create(builder.baseActivityModule));

    // Comes from msgAlertAdapterModule, which build() creates with its no-argument constructor
    // when none was supplied.
    this.provideMsgAlertAdapterClassProvider =
        MsgAlertAdapterModule_ProvideMsgAlertAdapterClassFactory.create(
            builder.msgAlertAdapterModule);

    // Needs the scoped Activity and the adapter class, so it has to follow both assignments above.
    this.msgAlertBuilderMembersInjector =
        MsgAlert$MsgAlertBuilder_MembersInjector.create(provideActivityProvider,
            provideMsgAlertAdapterClassProvider);

    // Each get() creates a new MsgAlert.MsgAlertBuilder and runs msgAlertBuilderMembersInjector on
    // it. No builder is shared between requests.
    this.msgAlertBuilderProvider = MsgAlert$MsgAlertBuilder_Factory.create(msgAlertBuilderMembersInjector);

    // Hands msgAlertBuilderProvider to MsgAlertBuilderModule, which decides how an
    // IMsgAlertBuilder is produced from it.
    this.provideMsgAlertAdapterClassProvider2 =
        MsgAlertBuilderModule_ProvideMsgAlertBuilderFactory.create(
            builder.msgAlertBuilderModule, msgAlertBuilderProvider);

    // Built from the module and the scoped Activity provider. Every activity injector below
    // depends on it, so it must be assigned before the first of them.
    this.provideViewAlertBuilderProvider =
        MsgAlertBuilderModule_ProvideViewAlertBuilderFactory.create(
            builder.msgAlertBuilderModule, provideActivityProvider);

    // DashboardActivity is the only activity that also receives the statistics manager.
    this.dashboardActivityMembersInjector =
        DashboardActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider, provideAppContextProvider, getStatisticsManagerProvider);

    // Must be created before privetixLoginerByQQProvider.
    this.privetixLoginerByQQMembersInjector =
        PrivetixLoginerByQQ_MembersInjector.create(contextProvider, provideAppContextProvider);

    // Must follow privetixLoginerByQQMembersInjector, which the factory runs on each new loginer. It
    // also has to be assigned before loginActivityMembersInjector, which captures it.
    this.privetixLoginerByQQProvider = PrivetixLoginerByQQ_Factory.create(privetixLoginerByQQMembersInjector);

    // Each LoginActivity injection asks this unscoped provider for a loginer, so it gets a newly
    // built PrivetixLoginerByQQ rather than a shared one.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider, getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider, provideAppContextProvider, privetixLoginerByQQProvider);

    // SettingActivity gets alerts, Account and AppData.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider, getAppDataProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(provideViewAlertBuilderProvider);

    // EditVideoActivity pulls the parent's GameDataManager and AppData in addition to the alert
    // builder, Account and app Context.
    this.editVideoActivityMembersInjector =
        EditVideoActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider, provideAppContextProvider, getGameDataManagerProvider,
            getAppDataProvider);

    // RootActivity gets the parent's RootCheckManager through getRootCheckManagerProvider, not
    // through rootCheckManagerMembersInjector.
    this.rootActivityMembersInjector =
        RootActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider, getRootCheckManagerProvider);

    this.editPhotoActivityMembersInjector =
        EditPhotoActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider);

    // PublishActivityV3 takes the async client and request parameters before Account, following
    // the order its create method expects.
    this.publishActivityV3MembersInjector =
        PublishActivityV3_MembersInjector.create(provideViewAlertBuilderProvider,
            getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider,
            provideAccountProvider);

    // CameraActvity is the only consumer of both the orientation recorder and the IRecorder
    // providers.
    this.cameraActvityMembersInjector =
        CameraActvity_MembersInjector.create(provideViewAlertBuilderProvider,
            getOrientationRecoderProvider, getRecorderProvider, provideAppContextProvider);

    this.shareViewActivityMembersInjector =
        ShareViewActivity_MembersInjector.create(provideViewAlertBuilderProvider, getAppDataProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(provideViewAlertBuilderProvider);

    this.importVideoActivityMembersInjector =
        ImportVideoActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider);

    // HelperActivity takes six providers, ending with AppData.
    this.helperActivityMembersInjector =
        HelperActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider, provideAccountProvider, getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider, getAppDataProvider);

    this.rotateVideoActivityMembersInjector =
        RotateVideoActivity_MembersInjector.create(provideViewAlertBuilderProvider);

    this.gameCreateActivityMembersInjector =
        GameCreateActivity_MembersInjector.create(provideViewAlertBuilderProvider);

    this.gameIDSelectActivityMembersInjector =
        GameIDSelectActivity_MembersInjector.create(provideViewAlertBuilderProvider);

    this.gameSelectActivityMembersInjector =
        GameSelectActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            getGameDataManagerProvider);

    this.gameSearchActivityMembersInjector =
        GameSearchActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            getGameDataManagerProvider, provideAppContextProvider);

    this.publishManagerActivityMembersInjector =
        PublishManagerActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider, provideAppContextProvider);

    // WebPlayerActivity, WebViewActivity and NewWebViewActivity all take the same five providers
    // in the same order.
    this.webPlayerActivityMembersInjector =
        WebPlayerActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider, provideAccountProvider, getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider);

    this.nonGameIDSelectActivityMembersInjector =
        NonGameIDSelectActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            getGameDataManagerProvider);

    // The last activity injector in initialize. The remaining activities are wired in initialize2.
    this.photoPreviewActivityV3MembersInjector =
        PhotoPreviewActivityV3_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider, provideAppContextProvider);
  }

  /**
   * Continues the activity injectors. Every provider it reads was assigned in initialize, which
   * the constructor always calls first.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    this.importPhotoActivityMembersInjector =
        ImportPhotoActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider);

    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider, provideAccountProvider, getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider);

    this.newWebViewActivityMembersInjector =
        NewWebViewActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider, provideAccountProvider, getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider);

    this.guidelineActivityMembersInjector =
        GuidelineActivity_MembersInjector.create(provideViewAlertBuilderProvider);

    this.albumCreateActivityMembersInjector =
        AlbumCreateActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider);

    this.previewStoryActivityMembersInjector =
        PreviewStoryActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider);

    this.popupPanelActivityMembersInjector =
        PopupPanelActivity_MembersInjector.create(provideViewAlertBuilderProvider);

    // AddonStartRecordBarActivity takes AppData before the app Context, which is the reverse of
    // the order ShareView and GetMusic use.
    this.addonStartRecordBarActivityMembersInjector =
        AddonStartRecordBarActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            getAppDataProvider, provideAppContextProvider);

    this.selectMediaItemActivityMembersInjector =
        SelectMediaItemActivity_MembersInjector.create(provideViewAlertBuilderProvider);

    this.mainMyVideoActivityMembersInjector =
        MainMyVideoActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider);

    this.importMaterialActivityMembersInjector =
        ImportMaterialActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider);

    // EditStoryV3Activity takes the async client but no request-parameter factory.
    this.editStoryV3ActivityMembersInjector =
        EditStoryV3Activity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider, getAsyncHttpRequestClientProvider);

    this.photoPublishActivityMembersInjector =
        PhotoPublishActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAppContextProvider);

    // PhoneBindingActivity gets five providers, ending with the app Context.
    this.phoneBindingActivityMembersInjector =
        PhoneBindingActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            provideAccountProvider, getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider, provideAppContextProvider);

    // GetMusicActivity has the longest activity argument list. Its DownloadMusicManager comes from
    // the parent, not from downloadMusicManagerMembersInjector.
    this.getMusicActivityMembersInjector =
        GetMusicActivity_MembersInjector.create(provideViewAlertBuilderProvider,
            getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider,
            getDownloadMusicManagerProvider, provideAppContextProvider, getAppDataProvider);
  }

  /**
   * Each parent-backed getter like this one calls the parent method anew and throws a
   * NullPointerException if the parent returns null. It never returns a value stored in this
   * class.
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
   * Sets Paidashi's fields from the database-manager and root-manager providers.
   */
  @Override
  public void inject(Paidashi paidashi) {
    paidashiMembersInjector.injectMembers(paidashi);
  }

  /**
   * Uses a no-op injector, so this component sets no fields on the ScreenRecorder. PhotoCapture,
   * RecorderConfig, PaiApplication and ClarityView are handled the same way.
   */
  @Override
  public void inject(ScreenRecorder screenRecorder) {
    MembersInjectors.<ScreenRecorder>noOp().injectMembers(screenRecorder);
  }

  @Override
  public void inject(PhotoCapture photoCapture) {
    MembersInjectors.<PhotoCapture>noOp().injectMembers(photoCapture);
  }

  /**
   * Each call fills the Publisher with an ITask and a network listener freshly obtained from the
   * parent.
   */
  @Override
  public void inject(Publisher publisher) {
    publisherMembersInjector.injectMembers(publisher);
  }

  @Override
  public void inject(RecorderConfig recorderConfig) {
    MembersInjectors.<RecorderConfig>noOp().injectMembers(recorderConfig);
  }

  /**
   * Calls the parent once for each of the twelve inputs StoryWorkCenter takes.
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

  /**
   * Injects Account, the non-async HTTP client, request parameters and the network listener.
   */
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

  /**
   * Returns whatever the parent's getVideoPrePublishTask() returns, called again on every use.
   */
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
   * PaiApplication receives no fields from this component.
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
   * ClarityView receives no fields here, unlike StyleChooseView.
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

  /**
   * Fills a caller-supplied DownloadMusicManager2. getDownloadMusicManager2() instead returns the
   * parent's own instance.
   */
  @Override
  public void inject(DownloadMusicManager2 pDownloadMusicManager2) {
    downloadMusicManager2MembersInjector.injectMembers(pDownloadMusicManager2);
  }

  @Override
  public void inject(StyleChooseView styleChooseView) {
    styleChooseViewMembersInjector.injectMembers(styleChooseView);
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

  @Override
  public ModelLocator getModelLocator() {
    return getModelLocatorProvider.get();
  }

  @Override
  public ITestBean getTestBean() {
    return getTestBeanProvider.get();
  }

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
   * Returns the Activity cached by the scoped provider, so repeated calls on one component give
   * the same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Returns an IMsgAlertBuilder despite the method's name. Each call asks MsgAlertBuilderModule
   * again, with a newly built MsgAlert.MsgAlertBuilder available to it.
   */
  @Override
  public IMsgAlertBuilder getMsgAlertAdapterClass() {
    return provideMsgAlertAdapterClassProvider2.get();
  }

  /**
   * Asks MsgAlertBuilderModule for a view alert builder tied to the cached Activity.
   */
  @Override
  public IViewAlertBuilder getViewAlertBuilder() {
    return provideViewAlertBuilderProvider.get();
  }

  @Override
  public void inject(DashboardActivity activity) {
    dashboardActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The loginer placed into LoginActivity is a new PrivetixLoginerByQQ built for this call.
   */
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
    // Last of the activity inject methods. Each one only forwards to the injector assigned for its
    // type in initialize or initialize2.
    getMusicActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the parts the component needs. Two of them are mandatory and two have defaults. Every
   * setter rejects null right away, and a later call to the same setter replaces the earlier
   * value.
   */
  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private MsgAlertAdapterModule msgAlertAdapterModule;

    private MsgAlertBuilderModule msgAlertBuilderModule;

    private PaidashiAddonComponent paidashiAddonComponent;

    private Builder() {}

    /**
     * Validates and fills defaults, then builds. A builder can be built more than once. The
     * defaults written into its fields are then shared by later components, while each component
     * still keeps its own cached Activity.
     */
    public ActivityBaseComponent build() {
      // Checked first. If both required parts are missing, the exception names BaseActivityModule,
      // and the check for PaidashiAddonComponent is never reached.
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      // Falls back to a new MsgAlertAdapterModule and stores it in the builder, so a second
      // build() reuses that same module object.
      if (msgAlertAdapterModule == null) {
        this.msgAlertAdapterModule = new MsgAlertAdapterModule();
      }
      if (msgAlertBuilderModule == null) {
        this.msgAlertBuilderModule = new MsgAlertBuilderModule();
      }
      // Runs after the defaults are assigned. A builder that fails here has already picked up its
      // default alert modules.
      if (paidashiAddonComponent == null) {
        throw new IllegalStateException(PaidashiAddonComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor copies what it needs from this builder during wiring.
      return new DaggerActivityBaseComponent(this);
    }

    /**
     * @deprecated The module is not used by this component; the argument is only checked for null.
     */
    @Deprecated
    public Builder activityBaseModule(ActivityBaseModule activityBaseModule) {
      Preconditions.checkNotNull(activityBaseModule);
      return this;
    }

    /**
     * Optional. Without this call, build() creates a MsgAlertBuilderModule with its no-argument
     * constructor.
     */
    public Builder msgAlertBuilderModule(MsgAlertBuilderModule msgAlertBuilderModule) {
      this.msgAlertBuilderModule = Preconditions.checkNotNull(msgAlertBuilderModule);
      return this;
    }

    public Builder msgAlertAdapterModule(MsgAlertAdapterModule msgAlertAdapterModule) {
      this.msgAlertAdapterModule = Preconditions.checkNotNull(msgAlertAdapterModule);
      return this;
    }

    /**
     * Required. A null argument throws right away, and skipping this call makes build() throw
     * IllegalStateException.
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    /**
     * Required. Every parent-backed factory copies this component when it is created, so replacing
     * it after build() does not affect components that were already built.
     */
    public Builder paidashiAddonComponent(PaidashiAddonComponent paidashiAddonComponent) {
      this.paidashiAddonComponent = Preconditions.checkNotNull(paidashiAddonComponent);
      return this;
    }
  }
}
