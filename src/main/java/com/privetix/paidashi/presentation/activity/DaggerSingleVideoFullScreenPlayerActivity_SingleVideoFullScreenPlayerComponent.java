package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.j256.ormlite.dao.Dao;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.application.service.AppService;
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashi.common.stats.PublishController;
import com.privetix.paidashi.di.player.PlayerModule;
import com.privetix.paidashi.di.player.VideoPlayerFactory;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.download.StatLogger;
import com.privetix.paidashi.host.HostEventReceiver;
import com.privetix.paidashi.injection.ActivityComponent;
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
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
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
import com.privetix.system.api.PlayerController;
import com.privetix.system.api.ShareTexts;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.beans.sharing.ShareConfig;
import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of SingleVideoFullScreenPlayerActivity, written in the shape Dagger generates for
 * SingleVideoFullScreenPlayerActivity.SingleVideoFullScreenPlayerComponent: PlayerModule builds the
 * PlayerController from the Activity of the ActivityComponent it depends on, and every binding and
 * injection inherited from ActivityComponent is served by that dependency.
 */
public final class DaggerSingleVideoFullScreenPlayerActivity_SingleVideoFullScreenPlayerComponent
    implements SingleVideoFullScreenPlayerActivity.SingleVideoFullScreenPlayerComponent {
  private ActivityComponent activityComponent;

  private Provider<Activity> activityProvider;

  private Provider<PlayerController> providePlayerProvider;

  private Provider<DialogBuilder> dialogBuilderProvider;

  private MembersInjector<SingleVideoFullScreenPlayerActivity>
      singleVideoFullScreenPlayerActivityMembersInjector;

  private DaggerSingleVideoFullScreenPlayerActivity_SingleVideoFullScreenPlayerComponent(
      Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
    this.activityProvider =
        new Factory<Activity>() {
          private final ActivityComponent activityComponent = builder.activityComponent;

          @Override
          public Activity get() {
            return Preconditions.checkNotNull(
                activityComponent.getActivity(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.providePlayerProvider =
        VideoPlayerFactory.create(builder.playerModule, activityProvider);
    this.dialogBuilderProvider =
        new Factory<DialogBuilder>() {
          private final ActivityComponent activityComponent = builder.activityComponent;

          @Override
          public DialogBuilder get() {
            return Preconditions.checkNotNull(
                activityComponent.getDialogBuilder(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.singleVideoFullScreenPlayerActivityMembersInjector =
        SingleVideoFullScreenPlayerActivity_MembersInjector.create(
            dialogBuilderProvider, providePlayerProvider);
  }

  @Override
  public void inject(SingleVideoFullScreenPlayerActivity host) {
    singleVideoFullScreenPlayerActivityMembersInjector.injectMembers(host);
  }

  // The bindings and injections below are those of the ActivityComponent dependency.

  @Override
  public Application application() {
    return activityComponent.application();
  }

  @Override
  public Context context() {
    return activityComponent.context();
  }

  @Override
  public String getUserAgent() {
    return activityComponent.getUserAgent();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {
    return activityComponent.getUserSharedPreferences();
  }

  @Override
  public SimpleHttpClient getAsyncHttpRequestClient() {
    return activityComponent.getAsyncHttpRequestClient();
  }

  @Override
  public SimpleHttpClient getIHttpRequestClient() {
    return activityComponent.getIHttpRequestClient();
  }

  @Override
  public RequestStateListener getNetState() {
    return activityComponent.getNetState();
  }

  @Override
  public DownloadManager getDownload() {
    return activityComponent.getDownload();
  }

  @Override
  public HttpParamsFactory getRequestParamsFactory() {
    return activityComponent.getRequestParamsFactory();
  }

  @Override
  public KeyValueStore getCache() {
    return activityComponent.getCache();
  }

  @Override
  public StatisticsAgent getStatisticsAgent() {
    return activityComponent.getStatisticsAgent();
  }

  @Override
  public CookieSession getCookieSession() {
    return activityComponent.getCookieSession();
  }

  @Override
  public CookieSession getSecondaryCookieSession() {
    return activityComponent.getSecondaryCookieSession();
  }

  @Override
  public Context getPackageContext() {
    return activityComponent.getPackageContext();
  }

  @Override
  public SimpleHttpClient getUploaderClient() {
    return activityComponent.getUploaderClient();
  }

  @Override
  public SharedPreferences getAccountPreferences() {
    return activityComponent.getAccountPreferences();
  }

  @Override
  public Dao<WorkPhotoTable, Integer> workPhotoDao() {
    return activityComponent.workPhotoDao();
  }

  @Override
  public Dao<WorkVideoTable, Integer> workVideoDao() {
    return activityComponent.workVideoDao();
  }

  @Override
  public Dao<VideoWork, Integer> videoWorkDao() {
    return activityComponent.videoWorkDao();
  }

  @Override
  public Dao<PhotoWork, Integer> photoWorkDao() {
    return activityComponent.photoWorkDao();
  }

  @Override
  public Dao<PhotoItem, Integer> photoItemDao() {
    return activityComponent.photoItemDao();
  }

  @Override
  public Dao<VideoItem, Integer> videoItemDao() {
    return activityComponent.videoItemDao();
  }

  @Override
  public Dao<VideoTrunk, Integer> videoTrunkDao() {
    return activityComponent.videoTrunkDao();
  }

  @Override
  public Dao<VideoClipVO, Integer> videoClipDao() {
    return activityComponent.videoClipDao();
  }

  @Override
  public Dao<PhotoClipVO, Integer> photoClipDao() {
    return activityComponent.photoClipDao();
  }

  @Override
  public Dao<WorkTable,Integer> workDao() {
    return activityComponent.workDao();
  }

  @Override
  public Dao<AddOnVOTable,Integer> addOnDao() {
    return activityComponent.addOnDao();
  }

  @Override
  public Dao<TrunkVO,Integer> trunkDao() {
    return activityComponent.trunkDao();
  }

  @Override
  public Dao<MusicClipVO,Integer> musicClipDao() {
    return activityComponent.musicClipDao();
  }

  @Override
  public Dao<FilterVO,Integer> filterDao() {
    return activityComponent.filterDao();
  }

  @Override
  public Dao<VoiceVO,Integer> voiceDao() {
    return activityComponent.voiceDao();
  }

  @Override
  public Dao<MusicVO,Integer> musicDao() {
    return activityComponent.musicDao();
  }

  @Override
  public Dao<TransferVO,Integer> transferDao() {
    return activityComponent.transferDao();
  }

  @Override
  public Dao<VideoHeaderVO,Integer> videoHeaderDao() {
    return activityComponent.videoHeaderDao();
  }

  @Override
  public Task prePublishTaskQueue() {
    return activityComponent.prePublishTaskQueue();
  }

  @Override
  public UserInfo getBean() {
    return activityComponent.getBean();
  }

  @Override
  public ShareConfig getSystemBean() {
    return activityComponent.getSystemBean();
  }

  @Override
  public ApplicationState getApplicationState() {
    return activityComponent.getApplicationState();
  }

  @Override
  public DisplayRotation getDisplayRotation() {
    return activityComponent.getDisplayRotation();
  }

  @Override
  public OrientationMonitor getOrientationMonitor() {
    return activityComponent.getOrientationMonitor();
  }

  @Override
  public RotationRecorder getRotationRecorder() {
    return activityComponent.getRotationRecorder();
  }

  @Override
  public void injectUploadVideoTask(UploadVideoTask uploadVideoTask) {
    activityComponent.injectUploadVideoTask(uploadVideoTask);
  }

  @Override
  public void injectUploadPhotoTask(UploadPhotoTask uploadPhotoTask) {
    activityComponent.injectUploadPhotoTask(uploadPhotoTask);
  }

  @Override
  public void injectPhotoPrePublishTask(PhotoPrePublishTask photoPrePublishTask) {
    activityComponent.injectPhotoPrePublishTask(photoPrePublishTask);
  }

  @Override
  public void injectPaidashiManager(PaidashiManager paidashiManager) {
    activityComponent.injectPaidashiManager(paidashiManager);
  }

  @Override
  public void injectPublisher(PublishManager publishManager) {
    activityComponent.injectPublisher(publishManager);
  }

  @Override
  public void injectRecorderController(RecorderController recorderController) {
    activityComponent.injectRecorderController(recorderController);
  }

  @Override
  public void injectRecorderConfig(RecorderConfig recorderConfig) {
    activityComponent.injectRecorderConfig(recorderConfig);
  }

  @Override
  public void injectCapturePhotoController(CapturePhotoController capturePhotoController) {
    activityComponent.injectCapturePhotoController(capturePhotoController);
  }

  @Override
  public void injectWorkCenter(StoryWorkCenter storyWorkCenter) {
    activityComponent.injectWorkCenter(storyWorkCenter);
  }

  @Override
  public void injectAssetCenter(StoryAssetCenter storyAssetCenter) {
    activityComponent.injectAssetCenter(storyAssetCenter);
  }

  @Override
  public DatabaseHelper getPaidashiBean() {
    return activityComponent.getPaidashiBean();
  }

  @Override
  public DaoProvider getAppBean() {
    return activityComponent.getAppBean();
  }

  @Override
  public GameListFetcher getGameListFetcher() {
    return activityComponent.getGameListFetcher();
  }

  @Override
  public AppService getAppService() {
    return activityComponent.getAppService();
  }

  @Override
  public SoundPlayer getSoundPlayer() {
    return activityComponent.getSoundPlayer();
  }

  @Override
  public RootToolManager getRootToolManager() {
    return activityComponent.getRootToolManager();
  }

  @Override
  public SharedPreferences getAppDataPreferences() {
    return activityComponent.getAppDataPreferences();
  }

  @Override
  public SettingsStore getSettingsStore() {
    return activityComponent.getSettingsStore();
  }

  @Override
  public RootDownloader getRootDownloader() {
    return activityComponent.getRootDownloader();
  }

  @Override
  public ShareTexts getShareTexts() {
    return activityComponent.getShareTexts();
  }

  @Override
  public ShareService getShareManager() {
    return activityComponent.getShareManager();
  }

  @Override
  public StatLogger getStatLogger() {
    return activityComponent.getStatLogger();
  }

  @Override
  public Recorder getCustomCameraRecorder() {
    return activityComponent.getCustomCameraRecorder();
  }

  @Override
  public MusicDownloadManager getMusicDownloadManager() {
    return activityComponent.getMusicDownloadManager();
  }

  @Override
  public void inject(PaiApplication paiApplication) {
    activityComponent.inject(paiApplication);
  }

  @Override
  public void inject(RootDownloader rootDownloader) {
    activityComponent.inject(rootDownloader);
  }

  @Override
  public void inject(AlbumListLoader albumListLoader) {
    activityComponent.inject(albumListLoader);
  }

  @Override
  public void inject(ClarityView clarityView) {
    activityComponent.inject(clarityView);
  }

  @Override
  public void inject(ShareView shareView) {
    activityComponent.inject(shareView);
  }

  @Override
  public void inject(StyleChooseView styleChooseView) {
    activityComponent.inject(styleChooseView);
  }

  @Override
  public void inject(AudioPlayer audioPlayer) {
    activityComponent.inject(audioPlayer);
  }

  @Override
  public void inject(PublishController publishController) {
    activityComponent.inject(publishController);
  }

  @Override
  public void inject(RootToolManager rootToolManager) {
    activityComponent.inject(rootToolManager);
  }

  @Override
  public void inject(StatLogger statLogger) {
    activityComponent.inject(statLogger);
  }

  @Override
  public void inject(MusicDownloadManager musicDownloadManager) {
    activityComponent.inject(musicDownloadManager);
  }

  @Override
  public void inject(GameListFetcher gameListFetcher) {
    activityComponent.inject(gameListFetcher);
  }

  @Override
  public void inject(HostEventReceiver hostEventReceiver) {
    activityComponent.inject(hostEventReceiver);
  }

  @Override
  public void inject(PaidashiApp paidashiApp) {
    activityComponent.inject(paidashiApp);
  }

  @Override
  public void inject(RootActivity rootActivity) {
    activityComponent.inject(rootActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    activityComponent.inject(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    activityComponent.inject(registerActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    activityComponent.inject(changePasswordActivity);
  }

  @Override
  public void inject(EditMessageaActivity editmessage) {
    activityComponent.inject(editmessage);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    activityComponent.inject(feedBackActivity);
  }

  @Override
  public void inject(PhoneBindingActivity phoneBindingActivity) {
    activityComponent.inject(phoneBindingActivity);
  }

  @Override
  public void inject(GameSelectActivity gameSelectActivity) {
    activityComponent.inject(gameSelectActivity);
  }

  @Override
  public void inject(GameIDSelectActivity gameIDSelectActivity) {
    activityComponent.inject(gameIDSelectActivity);
  }

  @Override
  public void inject(PublishActivityV3 publishActivityV2) {
    activityComponent.inject(publishActivityV2);
  }

  @Override
  public void inject(GameCreateActivity gameCreateActivity) {
    activityComponent.inject(gameCreateActivity);
  }

  @Override
  public void inject(DashboardActivityV2 dashboardActivityV2) {
    activityComponent.inject(dashboardActivityV2);
  }

  @Override
  public void inject(DashboardActivity dashboardActivity) {
    activityComponent.inject(dashboardActivity);
  }

  @Override
  public void inject(AddonStartRecordBarActivity pip) {
    activityComponent.inject(pip);
  }

  @Override
  public void inject(SettingActivity mainSettingActivity) {
    activityComponent.inject(mainSettingActivity);
  }

  @Override
  public void inject(PreviewStoryActivity previewStoryActivity) {
    activityComponent.inject(previewStoryActivity);
  }

  @Override
  public void inject(EditStoryV3Activity editStoryActivity) {
    activityComponent.inject(editStoryActivity);
  }

  @Override
  public void inject(EditVideoActivity editVideoActivity) {
    activityComponent.inject(editVideoActivity);
  }

  @Override
  public void inject(CameraActvity cameraActvity) {
    activityComponent.inject(cameraActvity);
  }

  @Override
  public void inject(SelectMediaItemActivityV2 selectMediaItemActivity) {
    activityComponent.inject(selectMediaItemActivity);
  }

  @Override
  public void inject(RotateVideoActivity rotateVideoActivity) {
    activityComponent.inject(rotateVideoActivity);
  }

  @Override
  public void inject(ImportVideoActivity importvideo) {
    activityComponent.inject(importvideo);
  }

  @Override
  public void inject(PhotoPreviewActivityV3 photoPreviewActivity) {
    activityComponent.inject(photoPreviewActivity);
  }

  @Override
  public void inject(EditPhotoActivity editPhotoActivity) {
    activityComponent.inject(editPhotoActivity);
  }

  @Override
  public void inject(PhotoPublishActivity photoPublishActivity) {
    activityComponent.inject(photoPublishActivity);
  }

  @Override
  public void inject(ImportPhotoActivity importPhotoActivity) {
    activityComponent.inject(importPhotoActivity);
  }

  @Override
  public void inject(NewWebViewActivity newWebView) {
    activityComponent.inject(newWebView);
  }

  @Override
  public void inject(PopupPanelActivity popupPanelActivity) {
    activityComponent.inject(popupPanelActivity);
  }

  @Override
  public void inject(GameSearchActivity gameSearchActivity) {
    activityComponent.inject(gameSearchActivity);
  }

  @Override
  public void inject(NonGameIDSelectActivity nonGameIDSelectActivity) {
    activityComponent.inject(nonGameIDSelectActivity);
  }

  @Override
  public void inject(ImportMaterialActivity importMaterialActivity) {
    activityComponent.inject(importMaterialActivity);
  }

  @Override
  public void inject(PublishManagerActivity publishManagerActivity) {
    activityComponent.inject(publishManagerActivity);
  }

  @Override
  public void inject(SelectMediaItemActivity selectMediaItemActivity) {
    activityComponent.inject(selectMediaItemActivity);
  }

  @Override
  public void inject(AlbumCreateActivity newAlbumActivity) {
    activityComponent.inject(newAlbumActivity);
  }

  @Override
  public void inject(MainMyVideoActivity mainmyVideoActivity) {
    activityComponent.inject(mainmyVideoActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    activityComponent.inject(webViewActivity);
  }

  @Override
  public void inject(GuidelineActivity guidelineActivity) {
    activityComponent.inject(guidelineActivity);
  }

  @Override
  public void inject(HelperActivity helperActivity) {
    activityComponent.inject(helperActivity);
  }

  @Override
  public void inject(MMCollectionActivity mmCollectionActivity) {
    activityComponent.inject(mmCollectionActivity);
  }

  @Override
  public void inject(ShareActivity shareActivity) {
    activityComponent.inject(shareActivity);
  }

  @Override
  public void inject(WebPlayerActivity webPlayerActivity) {
    activityComponent.inject(webPlayerActivity);
  }

  @Override
  public void inject(GetMusicActivity getMusicActivity) {
    activityComponent.inject(getMusicActivity);
  }

  @Override
  public void inject(ShareViewActivity shareViewActivity) {
    activityComponent.inject(shareViewActivity);
  }

  @Override
  public DialogBuilder getDialogBuilder() {
    return activityComponent.getDialogBuilder();
  }

  @Override
  public DialogOptionsBuilder getDialogOptionsBuilder() {
    return activityComponent.getDialogOptionsBuilder();
  }

  @Override
  public Activity getActivity() {
    return activityComponent.getActivity();
  }

  public static final class Builder {
    private PlayerModule playerModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public SingleVideoFullScreenPlayerActivity.SingleVideoFullScreenPlayerComponent build() {
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSingleVideoFullScreenPlayerActivity_SingleVideoFullScreenPlayerComponent(
          this);
    }

    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
