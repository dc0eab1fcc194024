/*
 * Supplies objects to, and fills the injectable members of, the app's command, manager,
 * publishing, story and view classes by forwarding every lookup to a parent PaidashiAddonComponent
 * handed in through the nested Builder. During construction, initialize wraps each needed parent
 * method in a Dagger Factory that null-checks the result, then passes those factories to the
 * per-class MembersInjector creators. The public getters just call a factory's get(), and each
 * inject method hands its target to the matching MembersInjector, or to a no-op injector for
 * classes that receive nothing here. Nothing is cached: every get() calls the parent again, so
 * whether instances are shared is decided by the parent. The fields are written once, inside the
 * constructor, and only read afterward.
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
import com.privetix.paidashi.application.command.AlbumCommand;
import com.privetix.paidashi.application.command.AlbumCommand_MembersInjector;
import com.privetix.paidashi.application.command.CameraCommand;
import com.privetix.paidashi.application.command.CameraCommand_MembersInjector;
import com.privetix.paidashi.application.command.MediaCommand;
import com.privetix.paidashi.application.command.PhotoCommand;
import com.privetix.paidashi.application.command.RecorderBarCommand;
import com.privetix.paidashi.application.command.RecorderBarCommand_MembersInjector;
import com.privetix.paidashi.application.command.RootCommand;
import com.privetix.paidashi.application.command.RootCommand_MembersInjector;
import com.privetix.paidashi.application.command.StatisticsCommand;
import com.privetix.paidashi.application.command.StatisticsCommand_MembersInjector;
import com.privetix.paidashi.application.command.StoryDataCommand;
import com.privetix.paidashi.application.command.StoryDataCommand_MembersInjector;
import com.privetix.paidashi.application.command.VideoCommand;
import com.privetix.paidashi.application.command.VideoCommand_MembersInjector;
import com.privetix.paidashi.application.command.WorkCommand;
import com.privetix.paidashi.application.command.WorkCommand_MembersInjector;
import com.privetix.paidashi.controller.module.command.CommandBaseModule;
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

import javax.inject.Provider;

/**
 * Implements every CommandBaseComponent method. Instances come only from builder().build(), which
 * refuses to build without a parent component, so every provider and injector field is assigned
 * before a caller can hold a reference.
 */
public final class DaggerCommandBaseComponent implements CommandBaseComponent {
  /**
   * Backs context() and is the Context passed to StoryWorkCenter, PhotoPrePublishTask,
   * GameDataManager, AlbumPageDataQuery, VideoCommand and the root, statistics, album,
   * recorder-bar and story-data commands. It is separate from provideAppContextProvider, which
   * reads a different parent method, so the two may yield different Context objects.
   */
  private Provider<Context> contextProvider;

  /**
   * Read only by application(); no injector in this class takes it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Consumed by the ModelLocator injector and by getDownload().
   */
  private Provider<IDownload> getDownloadProvider;

  private Provider<String> getUserAgentProvider;

  /**
   * The HTTP client supplier shared by most network-facing injectors here; the upload tasks are
   * the exception and receive getHttpRequestClientProvider instead.
   */
  private Provider<IHttpRequestClient> getAsyncHttpRequestClientProvider;

  /**
   * Reads its own parent method, distinct from the async and plain client suppliers, and backs
   * only getIHttpRequestClient().
   */
  private Provider<IHttpRequestClient> getIHttpRequestClientProvider;

  private Provider<RequestParamsFactory> getRequestParamsFactoryProvider;

  /**
   * One of three SharedPreferences suppliers, each bound to a different parent method; this one
   * backs only getUserSharedPreferences().
   */
  private Provider<SharedPreferences> getUserSharedPreferencesProvider;

  private Provider<ICache> getCacheProvider;

  private Provider<INetStateListener> getNetStateProvider;

  private Provider<ICookieManager> getCookieManagerProvider;

  /**
   * Built from the database manager and root manager suppliers; it keeps those suppliers, so each
   * inject(Paidashi) call asks the parent again.
   */
  private MembersInjector<Paidashi> paidashiMembersInjector;

  private Provider<SharedPreferences> getAppDataPrefsProvider;

  /**
   * Shared by the AppMain, AddonApi, RootCheckManager and PrePublishHelper injectors, as well as
   * getAppData().
   */
  private Provider<AppData> getAppDataProvider;

  /**
   * Supplies the parent's RootCheckManager to AppMain and RootCommand. It is unrelated to
   * rootCheckManagerMembersInjector, which fills whatever RootCheckManager is passed to inject.
   */
  private Provider<RootCheckManager> getRootCheckManagerProvider;

  private Provider<SoundManager> getSoundManagerProvider;

  private Provider<ModelLocator> getModelLocatorProvider;

  private Provider<ITestBean> getTestBeanProvider;

  private Provider<GameDataManager> getGameDataManagerProvider;

  private Provider<LogServerManager> getLogServerManagerProvider;

  private Provider<DownloadMusicManager> getDownloadMusicManagerProvider;

  private Provider<DownloadMusicManager2> getDownloadMusicManager2Provider;

  /**
   * Only CameraCommand's injector and getRecorder() read this supplier.
   */
  private Provider<IRecorder> getRecorderProvider;

  /**
   * The only task supplier handed to Publisher; together with getNetStateProvider it makes up
   * Publisher's injected members.
   */
  private Provider<ITask> getVideoPrePublishTaskProvider;

  private MembersInjector<Publisher> publisherMembersInjector;

  private Provider<DeviceOrientation> getDeviceOrientationProvider;

  private Provider<OrientationRecoder> getOrientationRecoderProvider;

  private Provider<IDatabaseOpenHelper> provicePaidashiDBOpenHelpoerProvider;

  /**
   * Paired with getRootManagerProvider when building the Paidashi injector.
   */
  private Provider<IDatabaseManager> proviceDatabaseManagerProvider;

  /**
   * This DAO supplier, like the video, work-video-table and video-trunk ones, backs only its
   * getter; no injector in this class takes it.
   */
  private Provider<Dao<PhotoItem, Integer>> providePhotoDaoProvider;

  private Provider<Dao<VideoItem, Integer>> provideVideoDaoProvider;

  private Provider<Dao<VideoWork, Integer>> provideVideoWorkDaoProvider;

  private Provider<Dao<PhotoClipVO, Integer>> providePhotoClipVODaoProvider;

  private Provider<Dao<VideoClipVO, Integer>> provideVideoClipVODaoProvider;

  private Provider<Dao<PhotoWork, Integer>> providePhotoWorkDaoProvider;

  /**
   * Goes to StoryAssetCenter only; StoryWorkCenter does not receive music clip DAOs.
   */
  private Provider<Dao<MusicClipVO, Integer>> provideMusicClipVODaoProvider;

  private Provider<Dao<WorkVideoTable, Integer>> provideWorkVideoTableDaoProvider;

  private Provider<Dao<WorkPhotoTable, Integer>> provideWorkPhotoTableDaoProvider;

  private Provider<Dao<WorkTable, Integer>> provideWorkTableDaoProvider;

  private Provider<Dao<TrunkVO, Integer>> provideTrunkVODaoProvider;

  private Provider<Dao<AddOnVOTable, Integer>> provideAddOnVOTableDaoProvider;

  private Provider<Dao<MusicVO, Integer>> provideMusicVOTableDaoProvider;

  private Provider<Dao<VoiceVO, Integer>> provideVoiceVOTableDaoProvider;

  private Provider<Dao<VideoTrunk, Integer>> provideVideoTrunkDaoProvider;

  private Provider<Dao<FilterVO, Integer>> provideFilterDaoProvider;

  /**
   * Holds the largest injector here: contextProvider plus eleven DAO suppliers, all of which must
   * be assigned before it is created.
   */
  private MembersInjector<StoryWorkCenter> storyWorkCenterMembersInjector;

  private MembersInjector<StoryAssetCenter> storyAssetCenterMembersInjector;

  /**
   * Reaches only the two upload task injectors and getHttpRequestClient().
   */
  private Provider<IHttpRequestClient> getHttpRequestClientProvider;

  private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskMembersInjector;

  /**
   * The concrete Account supplier, used by UploadVideoTask, AppMain, AddonApi, WorkCommand and
   * StatisticsCommand. Other classes receive the IAccount supplier instead, and the two read
   * different parent methods.
   */
  private Provider<Account> provideAccountProvider;

  private MembersInjector<UploadVideoTask> uploadVideoTaskMembersInjector;

  private MembersInjector<UploadPhotoTask> uploadPhotoTaskMembersInjector;

  private Provider<RootManager> getRootManagerProvider;

  private MembersInjector<AppMain> appMainMembersInjector;

  private MembersInjector<AddonApi> addonApiMembersInjector;

  private MembersInjector<RootCheckManager> rootCheckManagerMembersInjector;

  private MembersInjector<LogServerManager> logServerManagerMembersInjector;

  private Provider<IAccount> provideIAccountProvider;

  private MembersInjector<GameDataManager> gameDataManagerMembersInjector;

  private MembersInjector<PrePublishHelper> prePublishHelperMembersInjector;

  /**
   * The Context given to AddonApi, RootCheckManager, AlbumPageDataQuery, ModelLocator, both music
   * download managers and MediaPlayerController.
   */
  private Provider<Context> provideAppContextProvider;

  private MembersInjector<AlbumPageDataQuery> albumPageDataQueryMembersInjector;

  private MembersInjector<ModelLocator> modelLocatorMembersInjector;

  private MembersInjector<DownloadMusicManager> downloadMusicManagerMembersInjector;

  private MembersInjector<DownloadMusicManager2> downloadMusicManager2MembersInjector;

  private MembersInjector<StyleChooseView> styleChooseViewMembersInjector;

  private MembersInjector<MediaPlayerController> mediaPlayerControllerMembersInjector;

  /**
   * The only SharedPreferences supplier passed to an injector, namely AppMain's.
   */
  private Provider<SharedPreferences> provideUserPrefsProvider;

  /**
   * Consumed by the StatisticsCommand injector and getStatisticsManager().
   */
  private Provider<IStatisticsManager> getStatisticsManagerProvider;

  private MembersInjector<WorkCommand> workCommandMembersInjector;

  private MembersInjector<VideoCommand> videoCommandMembersInjector;

  private Provider<RotationManager> getRotationManagerProvider;

  private MembersInjector<RootCommand> rootCommandMembersInjector;

  private MembersInjector<StatisticsCommand> statisticsCommandMembersInjector;

  private MembersInjector<AlbumCommand> albumCommandMembersInjector;

  private MembersInjector<RecorderBarCommand> recorderBarCommandMembersInjector;

  private MembersInjector<StoryDataCommand> storyDataCommandMembersInjector;

  private MembersInjector<CameraCommand> cameraCommandMembersInjector;

  /**
   * Private, so a component can be made only through Builder.build(), which has already checked
   * the parent. The assert runs only when assertions are enabled; otherwise a null builder fails
   * with NullPointerException as soon as the first factory reads builder.paidashiAddonComponent.
   */
  private DaggerCommandBaseComponent(Builder builder) {  
    assert builder != null;
    // Every field is assigned here before the constructor returns, so no getter or inject method
    // can see an unset field.
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no parent set; paidashiAddonComponent(...) must be called before
   * build() or build() throws.
   */
  public static Builder builder() {  
      return new Builder();
  }

  /**
   * Order matters here: each MembersInjector create call reads the provider fields as they are at
   * that moment. For example, moving storyWorkCenterMembersInjector above provideFilterDaoProvider
   * would pass null for the filter DAO. The builder parameter is final because the anonymous
   * factories read it.
   */
  private void initialize(final Builder builder) {  
      // Each parent-backed factory copies builder.paidashiAddonComponent into its own final field
      // when it is created. Replacing the parent on the builder after build() therefore leaves
      // this component bound to the old parent.
      this.contextProvider = new Factory<Context>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        // The instance initializer runs while the anonymous factory is being constructed, when
        // builder is still in scope. That is why the parent reference is captured here rather than
        // inside get().
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Context get() {  
        // Calls the parent on every get(), with no caching. If the parent returns null,
        // checkNotNull throws NullPointerException with the message below at lookup time, not at
        // build time, so a misconfigured parent shows up only when this dependency is first used.
        return Preconditions.checkNotNull(
        paidashiAddonComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same delegate-and-check shape as contextProvider; the Application reaches callers only
    // through application().
    this.applicationProvider = new Factory<Application>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Assigned early, but its only injector consumer, ModelLocator's, is created near the end of
    // initialize.
    this.getDownloadProvider = new Factory<IDownload>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IDownload get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A null user agent from the parent surfaces as NullPointerException from this get(); no
    // injector here depends on it.
    this.getUserAgentProvider = new Factory<String>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public String get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getUserAgent(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This supplier feeds the injectors for PhotoPrePublishTask, AppMain, LogServerManager,
    // GameDataManager, AlbumPageDataQuery, ModelLocator, both music download managers,
    // StyleChooseView and the video, statistics and album commands.
    this.getAsyncHttpRequestClientProvider = new Factory<IHttpRequestClient>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IHttpRequestClient get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // No injector in this class reads it; only getIHttpRequestClient() does.
    this.getIHttpRequestClientProvider = new Factory<IHttpRequestClient>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IHttpRequestClient get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getIHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Given to every injector that also receives an HTTP client supplier, except StyleChooseView,
    // whose injector takes the async client alone.
    this.getRequestParamsFactoryProvider = new Factory<RequestParamsFactory>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public RequestParamsFactory get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AppMain receives provideUserPrefsProvider, not this one, so changing which preferences
    // AppMain sees means changing that argument below.
    this.getUserSharedPreferencesProvider = new Factory<SharedPreferences>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public SharedPreferences get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Shared by the GameDataManager, AlbumPageDataQuery and VideoCommand injectors.
    this.getCacheProvider = new Factory<ICache>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public ICache get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Shared by Publisher, both upload tasks and MediaPlayerController. Each of them gets whatever
    // listener the parent returns at injection time.
    this.getNetStateProvider = new Factory<INetStateListener>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public INetStateListener get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The AppMain injector is the only consumer besides getCookieManager().
    this.getCookieManagerProvider = new Factory<ICookieManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public ICookieManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must be assigned, together with getRootManagerProvider just below, before
    // paidashiMembersInjector is created from both.
    this.proviceDatabaseManagerProvider = new Factory<IDatabaseManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IDatabaseManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.proviceDatabaseManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Besides the Paidashi injector, it is read only by getRootManager().
    this.getRootManagerProvider = new Factory<RootManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public RootManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getRootManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Created only now because both of its suppliers are assigned just above; creating it earlier
    // would capture null suppliers.
    this.paidashiMembersInjector =
        Paidashi_MembersInjector.create(proviceDatabaseManagerProvider, getRootManagerProvider);
    // Assigned before publisherMembersInjector, which takes it together with getNetStateProvider,
    // which is already set.
    this.getVideoPrePublishTaskProvider = new Factory<ITask>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public ITask get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getVideoPrePublishTask(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Publisher's injected members come from the parent's video pre-publish task and network state
    // listener. Each injection calls the parent, so whether Publisher gets a shared task depends
    // on the parent's getVideoPrePublishTask().
    this.publisherMembersInjector =
        Publisher_MembersInjector.create(getVideoPrePublishTaskProvider, getNetStateProvider);
    // The eleven DAO suppliers from here through provideFilterDaoProvider, plus contextProvider,
    // are exactly the twelve arguments of the StoryWorkCenter injector, so all of them must stay
    // above it.
    this.provideMusicVOTableDaoProvider = new Factory<Dao<MusicVO, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<MusicVO, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideMusicVOTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideWorkTableDaoProvider = new Factory<Dao<WorkTable, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<WorkTable, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideWorkTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideVoiceVOTableDaoProvider = new Factory<Dao<VoiceVO, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<VoiceVO, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideVoiceVOTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideTrunkVODaoProvider = new Factory<Dao<TrunkVO, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<TrunkVO, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideTrunkVODao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The video and photo clip DAO suppliers are shared by both the StoryWorkCenter and
    // StoryAssetCenter injectors.
    this.provideVideoClipVODaoProvider = new Factory<Dao<VideoClipVO, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<VideoClipVO, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideVideoClipVODao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.providePhotoClipVODaoProvider = new Factory<Dao<PhotoClipVO, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<PhotoClipVO, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.providePhotoClipVODao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideAddOnVOTableDaoProvider = new Factory<Dao<AddOnVOTable, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<AddOnVOTable, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideAddOnVOTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideVideoWorkDaoProvider = new Factory<Dao<VideoWork, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<VideoWork, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideVideoWorkDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.providePhotoWorkDaoProvider = new Factory<Dao<PhotoWork, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<PhotoWork, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.providePhotoWorkDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideWorkPhotoTableDaoProvider = new Factory<Dao<WorkPhotoTable, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<WorkPhotoTable, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideWorkPhotoTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideFilterDaoProvider = new Factory<Dao<FilterVO, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<FilterVO, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Argument order must follow StoryWorkCenter_MembersInjector.create's parameter list; several
    // parameters share the Provider<Dao<?, Integer>> shape, so a swapped pair of DAO suppliers
    // could still compile.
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
    // Assigned after the StoryWorkCenter injector because only StoryAssetCenter, created next,
    // needs it.
    this.provideMusicClipVODaoProvider = new Factory<Dao<MusicClipVO, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<MusicClipVO, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideMusicClipVODao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // StoryAssetCenter receives the video, photo and music clip DAOs; the first two are the same
    // supplier objects StoryWorkCenter receives.
    this.storyAssetCenterMembersInjector =
        StoryAssetCenter_MembersInjector.create(
            provideVideoClipVODaoProvider, 
            providePhotoClipVODaoProvider, 
            provideMusicClipVODaoProvider);
    // The IAccount supplier, used by PhotoPrePublishTask, LogServerManager, AlbumPageDataQuery and
    // VideoCommand, as opposed to the concrete Account supplier assigned below.
    this.provideIAccountProvider = new Factory<IAccount>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IAccount get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // PhotoPrePublishTask pairs the async client with contextProvider and IAccount, unlike the
    // upload tasks, which use the plain client and Account.
    this.photoPrePublishTaskMembersInjector =
        PhotoPrePublishTask_MembersInjector.create(
            getAsyncHttpRequestClientProvider, 
            getRequestParamsFactoryProvider, 
            contextProvider, 
            provideIAccountProvider);
    // Assigned before the upload, AppMain, AddonApi, WorkCommand and StatisticsCommand injectors
    // that take it.
    this.provideAccountProvider = new Factory<Account>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Account get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Reads the parent's getHttpRequestClient(), a third client method, and feeds only the two
    // upload tasks.
    this.getHttpRequestClientProvider = new Factory<IHttpRequestClient>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IHttpRequestClient get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // UploadVideoTask receives the Account, plain client, request parameter factory and network
    // state suppliers, in that order.
    this.uploadVideoTaskMembersInjector =
        UploadVideoTask_MembersInjector.create(
            provideAccountProvider, 
            getHttpRequestClientProvider, 
            getRequestParamsFactoryProvider, 
            getNetStateProvider);
    // Same suppliers as UploadVideoTask minus the account.
    this.uploadPhotoTaskMembersInjector =
        UploadPhotoTask_MembersInjector.create(
            getHttpRequestClientProvider, getRequestParamsFactoryProvider, getNetStateProvider);
    // Assigned before the first injector that uses it, AddonApi's, further down.
    this.provideAppContextProvider = new Factory<Context>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Context get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Assigned before appMainMembersInjector, which is its only injector consumer.
    this.provideUserPrefsProvider = new Factory<SharedPreferences>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public SharedPreferences get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideUserPrefs(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must precede statisticsCommandMembersInjector near the end of initialize.
    this.getStatisticsManagerProvider = new Factory<IStatisticsManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IStatisticsManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getStatisticsManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This supplier and the orientation and orientation-recorder suppliers below back only their
    // getters.
    this.getRotationManagerProvider = new Factory<RotationManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public RotationManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getRotationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getDeviceOrientationProvider = new Factory<DeviceOrientation>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public DeviceOrientation get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getDeviceOrientation(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getOrientationRecoderProvider = new Factory<OrientationRecoder>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public OrientationRecoder get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getOrientationRecoder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Backs only provicePaidashiDBOpenHelpoer(); the database manager supplier assigned earlier is
    // what Paidashi receives.
    this.provicePaidashiDBOpenHelpoerProvider = new Factory<IDatabaseOpenHelper>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IDatabaseOpenHelper get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provicePaidashiDBOpenHelpoer(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This DAO supplier and the next three are not part of any injector here and serve only the
    // component getters.
    this.providePhotoDaoProvider = new Factory<Dao<PhotoItem, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<PhotoItem, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideVideoDaoProvider = new Factory<Dao<VideoItem, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<VideoItem, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideVideoDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideWorkVideoTableDaoProvider = new Factory<Dao<WorkVideoTable, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<WorkVideoTable, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideWorkVideoTableDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideVideoTrunkDaoProvider = new Factory<Dao<VideoTrunk, Integer>>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public Dao<VideoTrunk, Integer> get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.provideVideoTrunkDao(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needed by the AppMain, AddonApi, RootCheckManager and PrePublishHelper injectors created
    // just below, so it must stay above them.
    this.getAppDataProvider = new Factory<AppData>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public AppData get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getAppData(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Assigned before the AppMain injector, and reused much later by the RootCommand injector.
    this.getRootCheckManagerProvider = new Factory<RootCheckManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public RootCheckManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getRootCheckManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AppMain takes seven suppliers: AppData, cookie manager, root check manager, user prefs,
    // async client, Account and request params, all assigned above.
    this.appMainMembersInjector =
        AppMain_MembersInjector.create(
            getAppDataProvider, 
            getCookieManagerProvider, 
            getRootCheckManagerProvider, 
            provideUserPrefsProvider, 
            getAsyncHttpRequestClientProvider, 
            provideAccountProvider, 
            getRequestParamsFactoryProvider);
    // AddonApi receives provideAppContextProvider, not contextProvider, so it sees the parent's
    // provideAppContext() result.
    this.addonApiMembersInjector =
        AddonApi_MembersInjector.create(getAppDataProvider, provideAccountProvider, provideAppContextProvider);
    // This fills a RootCheckManager passed to inject(RootCheckManager); the instance returned by
    // getRootCheckManager() is not filled automatically.
    this.rootCheckManagerMembersInjector =
        RootCheckManager_MembersInjector.create(getAppDataProvider, provideAppContextProvider);
    // LogServerManager uses the IAccount supplier rather than the concrete Account.
    this.logServerManagerMembersInjector =
        LogServerManager_MembersInjector.create(
            getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider, provideIAccountProvider);
    // GameDataManager receives contextProvider, whereas most managers in this block receive
    // provideAppContextProvider.
    this.gameDataManagerMembersInjector =
        GameDataManager_MembersInjector.create(
            getAsyncHttpRequestClientProvider, 
            getRequestParamsFactoryProvider, 
            getCacheProvider, 
            contextProvider);
    // PrePublishHelper needs only the AppData supplier.
    this.prePublishHelperMembersInjector = PrePublishHelper_MembersInjector.create(getAppDataProvider);
    // AlbumPageDataQuery is the only injector here that receives both Context suppliers,
    // contextProvider and provideAppContextProvider.
    this.albumPageDataQueryMembersInjector =
        AlbumPageDataQuery_MembersInjector.create(
            getCacheProvider, 
            getAsyncHttpRequestClientProvider, 
            getRequestParamsFactoryProvider, 
            provideIAccountProvider, 
            contextProvider, 
            provideAppContextProvider);
    // The only consumer of getDownloadProvider among the injectors.
    this.modelLocatorMembersInjector =
        ModelLocator_MembersInjector.create(
            provideAppContextProvider, 
            getAsyncHttpRequestClientProvider, 
            getRequestParamsFactoryProvider, 
            getDownloadProvider);
    // DownloadMusicManager and DownloadMusicManager2 take the same three suppliers but in
    // different argument orders, each matching its own create signature; aligning one call with
    // the other would mismatch parameters.
    this.downloadMusicManagerMembersInjector =
        DownloadMusicManager_MembersInjector.create(
            getAsyncHttpRequestClientProvider, 
            getRequestParamsFactoryProvider, 
            provideAppContextProvider);
    this.downloadMusicManager2MembersInjector =
        DownloadMusicManager2_MembersInjector.create(
            provideAppContextProvider, 
            getAsyncHttpRequestClientProvider, 
            getRequestParamsFactoryProvider);
    // StyleChooseView's only injected supplier is the async client.
    this.styleChooseViewMembersInjector =
        StyleChooseView_MembersInjector.create(getAsyncHttpRequestClientProvider);
    // From here through getDownloadMusicManager2Provider, the suppliers serve only component
    // getters; getRecorderProvider, after them, also feeds CameraCommand.
    this.getAppDataPrefsProvider = new Factory<SharedPreferences>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public SharedPreferences get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getAppDataPrefs(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSoundManagerProvider = new Factory<SoundManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public SoundManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getSoundManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Returns the parent's ModelLocator. inject(ModelLocator) works separately and fills whichever
    // instance it is given.
    this.getModelLocatorProvider = new Factory<ModelLocator>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public ModelLocator get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getModelLocator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Backs getTestBean() only.
    this.getTestBeanProvider = new Factory<ITestBean>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public ITestBean get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getTestBean(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Returns the parent's GameDataManager; gameDataManagerMembersInjector fills whatever instance
    // is passed to inject.
    this.getGameDataManagerProvider = new Factory<GameDataManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public GameDataManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getGameDataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getLogServerManagerProvider = new Factory<LogServerManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public LogServerManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getLogServerManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getDownloadMusicManagerProvider = new Factory<DownloadMusicManager>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public DownloadMusicManager get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getDownloadMusicManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getDownloadMusicManager2Provider = new Factory<DownloadMusicManager2>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public DownloadMusicManager2 get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getDownloadMusicManager2(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must be assigned before cameraCommandMembersInjector, the last statement of initialize.
    this.getRecorderProvider = new Factory<IRecorder>(){
      private final PaidashiAddonComponent paidashiAddonComponent;

      {
        this.paidashiAddonComponent = builder.paidashiAddonComponent;
      }

      @Override
      public IRecorder get() {  
        return Preconditions.checkNotNull(
        paidashiAddonComponent.getRecorder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // MediaPlayerController gets the app Context and the network state listener.
    this.mediaPlayerControllerMembersInjector =
        MediaPlayerController_MembersInjector.create(provideAppContextProvider, getNetStateProvider);
    // WorkCommand's sole injected supplier is the concrete Account.
    this.workCommandMembersInjector = WorkCommand_MembersInjector.create(provideAccountProvider);
    // VideoCommand's suppliers match AlbumPageDataQuery's except that it takes only
    // contextProvider, not the app Context.
    this.videoCommandMembersInjector =
        VideoCommand_MembersInjector.create(
            getCacheProvider, 
            getAsyncHttpRequestClientProvider, 
            getRequestParamsFactoryProvider, 
            provideIAccountProvider, 
            contextProvider);
    // RootCommand uses the parent's RootCheckManager via getRootCheckManagerProvider, not the
    // RootCheckManager injector.
    this.rootCommandMembersInjector =
        RootCommand_MembersInjector.create(contextProvider, getRootCheckManagerProvider);
    // StatisticsCommand takes the statistics manager along with the async client, request params
    // and concrete Account.
    this.statisticsCommandMembersInjector =
        StatisticsCommand_MembersInjector.create(
            contextProvider, 
            getStatisticsManagerProvider, 
            getAsyncHttpRequestClientProvider, 
            getRequestParamsFactoryProvider, 
            provideAccountProvider);
    // AlbumCommand takes only network and Context suppliers.
    this.albumCommandMembersInjector =
        AlbumCommand_MembersInjector.create(
            getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider, contextProvider);
    // The recorder-bar and story-data command injectors receive only contextProvider.
    this.recorderBarCommandMembersInjector = RecorderBarCommand_MembersInjector.create(contextProvider);
    this.storyDataCommandMembersInjector = StoryDataCommand_MembersInjector.create(contextProvider);
    // Kept last because it needs getRecorderProvider, which is assigned late.
    this.cameraCommandMembersInjector = CameraCommand_MembersInjector.create(getRecorderProvider);
  }

  @Override
  public Context context() {  
    // Each getter below calls its factory, which in turn calls the parent method and null-checks
    // the result; nothing is stored between calls.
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

  @Override  
  public RootManager getRootManager() {  
    // Returns whatever the parent's getRootManager() yields on this call, the same source the
    // Paidashi injector draws from.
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
  public IDatabaseOpenHelper provicePaidashiDBOpenHelpoer() {  
    return provicePaidashiDBOpenHelpoerProvider.get();
  }

  @Override
  public IDatabaseManager proviceDatabaseManager() {  
    // The same supplier the Paidashi injector uses, so callers and injected Paidashi instances get
    // whatever the parent hands out on each call.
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
    // Each DAO getter returns the parent's DAO; StoryWorkCenter injection draws from the same
    // suppliers.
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

  @Override
  public void inject(Paidashi paidashi) {  
    // Writes the database and root manager suppliers' values into the given Paidashi's injectable
    // members; each call queries the parent again.
    paidashiMembersInjector.injectMembers(paidashi);
  }

  @Override
  public ITask getVideoPrePublishTask() {  
    return getVideoPrePublishTaskProvider.get();
  }

  @Override
  public void inject(ScreenRecorder screenRecorder) {  
    // ScreenRecorder receives nothing from this component; the no-op injector leaves the object
    // exactly as passed.
    MembersInjectors.<ScreenRecorder>noOp().injectMembers(screenRecorder);
  }

  @Override
  public void inject(PhotoCapture photoCapture) {  
    // Like ScreenRecorder, PhotoCapture has no members filled here; calling this has no effect on
    // it.
    MembersInjectors.<PhotoCapture>noOp().injectMembers(photoCapture);
  }

  @Override
  public void inject(Publisher publisher) {  
    // Publisher is filled from the video pre-publish task and net state suppliers.
    publisherMembersInjector.injectMembers(publisher);
  }

  @Override
  public void inject(RecorderConfig config) {  
    // RecorderConfig is accepted but left unchanged.
    MembersInjectors.<RecorderConfig>noOp().injectMembers(config);
  }

  @Override
  public void inject(StoryWorkCenter storyWorkCenter) {  
    // Fills the story work center with its Context and eleven DAOs; a null DAO from the parent
    // throws at this point.
    storyWorkCenterMembersInjector.injectMembers(storyWorkCenter);
  }

  @Override
  public void inject(StoryAssetCenter storyAssetCenter) {  
    // Fills the story asset center with the video, photo and music clip DAOs.
    storyAssetCenterMembersInjector.injectMembers(storyAssetCenter);
  }

  @Override
  public IHttpRequestClient getHttpRequestClient() {  
    return getHttpRequestClientProvider.get();
  }

  @Override
  public void inject(PhotoPrePublishTask photoPrePublishTask) {  
    // Uses the async client, request params, Context and IAccount suppliers.
    photoPrePublishTaskMembersInjector.injectMembers(photoPrePublishTask);
  }

  @Override
  public void inject(UploadVideoTask uploadVideoTask) {  
    // Uses the Account, plain client, request params and net state suppliers.
    uploadVideoTaskMembersInjector.injectMembers(uploadVideoTask);
  }

  @Override
  public void inject(UploadPhotoTask uploadPhotoTask) {  
    // Same as the video upload except that no account is injected.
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
  public void inject(PaiApplication paiApplication) {  
    // PaiApplication gets nothing from this component; the call leaves it untouched.
    MembersInjectors.<PaiApplication>noOp().injectMembers(paiApplication);
  }

  @Override
  public void inject(AppMain appMain) {  
    // The widest injection here; a null from any of its seven parent methods throws
    // NullPointerException during this call.
    appMainMembersInjector.injectMembers(appMain);
  }

  @Override
  public void inject(AddonApi addonApi) {  
    addonApiMembersInjector.injectMembers(addonApi);
  }

  @Override
  public void inject(RootCheckManager rootCheckManager) {  
    // Fills the passed RootCheckManager from AppData and the app Context; it does not touch the
    // instance returned by getRootCheckManager().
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

  @Override
  public void inject(ClarityView clarityView) {  
    // ClarityView is accepted but not modified.
    MembersInjectors.<ClarityView>noOp().injectMembers(clarityView);
  }

  @Override
  public void inject(AlbumPageDataQuery albumPageDataQuery) {  
    // Fills the query with cache, async client, params, IAccount and both Context suppliers.
    albumPageDataQueryMembersInjector.injectMembers(albumPageDataQuery);
  }

  @Override
  public void inject(ModelLocator modelLocator) {  
    // Fills the given ModelLocator with the app Context, async client, request params and
    // downloader.
    modelLocatorMembersInjector.injectMembers(modelLocator);
  }

  @Override
  public void inject(DownloadMusicManager downloadMusicManager) {  
    downloadMusicManagerMembersInjector.injectMembers(downloadMusicManager);
  }

  @Override
  public void inject(DownloadMusicManager2 pDownloadMusicManager2) {  
    // Uses the same three suppliers as DownloadMusicManager's injector.
    downloadMusicManager2MembersInjector.injectMembers(pDownloadMusicManager2);
  }

  @Override
  public void inject(StyleChooseView styleChooseView) {  
    // Only the async client is written into the view.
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
  public RootCheckManager getRootCheckManager() {  
    return getRootCheckManagerProvider.get();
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
    // Writes the app Context and network state listener into the controller.
    mediaPlayerControllerMembersInjector.injectMembers(pMediaPlayerController);
  }

  @Override
  public void inject(WorkCommand workCommand) {  
    // Only the concrete Account reaches WorkCommand.
    workCommandMembersInjector.injectMembers(workCommand);
  }

  @Override
  public void inject(VideoCommand videoCommand) {  
    videoCommandMembersInjector.injectMembers(videoCommand);
  }

  @Override
  public void inject(PhotoCommand photoCommand) {  
    // PhotoCommand receives nothing here; the no-op injector leaves it unchanged, unlike the other
    // commands.
    MembersInjectors.<PhotoCommand>noOp().injectMembers(photoCommand);
  }

  @Override
  public void inject(RootCommand rootCommand) {  
    rootCommandMembersInjector.injectMembers(rootCommand);
  }

  @Override
  public void inject(StatisticsCommand statisticscommand) {  
    // Fills the command with Context, statistics manager, async client, request params and
    // Account.
    statisticsCommandMembersInjector.injectMembers(statisticscommand);
  }

  @Override
  public void inject(AlbumCommand albumcommand) {  
    albumCommandMembersInjector.injectMembers(albumcommand);
  }

  @Override
  public void inject(RecorderBarCommand recorderBarCommand) {  
    // Only contextProvider's value is written into the recorder bar command.
    recorderBarCommandMembersInjector.injectMembers(recorderBarCommand);
  }

  @Override
  public void inject(StoryDataCommand storyDataCommand) {  
    storyDataCommandMembersInjector.injectMembers(storyDataCommand);
  }

  @Override
  public void inject(CameraCommand cameraCommand) {  
    // Injection pulls the recorder from the parent on each call, through getRecorderProvider.
    cameraCommandMembersInjector.injectMembers(cameraCommand);
  }

  @Override
  public void inject(MediaCommand mediaCommand) {  
    // MediaCommand, like PhotoCommand, is accepted but left unchanged.
    MembersInjectors.<MediaCommand>noOp().injectMembers(mediaCommand);
  }

  /**
   * Collects the one required dependency, the parent component, before build(); a Builder can be
   * obtained only through DaggerCommandBaseComponent.builder().
   */
  public static final class Builder {
    /**
     * Null until paidashiAddonComponent(...) is called; build() checks it.
     */
    private PaidashiAddonComponent paidashiAddonComponent;

    private Builder() {  
    }

    /**
     * Can be called more than once, each time producing an independent component bound to the
     * parent set at that moment.
     */
    public CommandBaseComponent build() {  
      if (paidashiAddonComponent == null) {  
        // Thrown when no parent was set, naming the missing type by its canonical class name, so
        // the failure happens here rather than on a later lookup.
        throw new IllegalStateException(PaidashiAddonComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; the factories copy the parent reference during this call, so
      // later changes to the builder do not reach the new component.
      return new DaggerCommandBaseComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder commandBaseModule(CommandBaseModule commandBaseModule) {  
      // A null module still throws NullPointerException, but a non-null one is discarded, because
      // no provider in this component comes from CommandBaseModule.
      Preconditions.checkNotNull(commandBaseModule);
      return this;
    }

    public Builder paidashiAddonComponent(PaidashiAddonComponent paidashiAddonComponent) {  
      // Rejects null at once with NullPointerException; if called repeatedly, the last value wins
      // for the next build().
      this.paidashiAddonComponent = Preconditions.checkNotNull(paidashiAddonComponent);
      return this;
    }
  }
}
