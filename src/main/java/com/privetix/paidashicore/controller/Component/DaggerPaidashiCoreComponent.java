/*
 * Builds the dependency graph for the core library. A Builder collects a required
 * PrivetixGlobalComponent and BasePackageContextModule plus two optional modules, and build()
 * passes them to a private constructor whose initialize() assigns every Provider and
 * MembersInjector field once. Bindings the parent already owns, such as context, HTTP clients and
 * preferences, are forwarded through small factories. Database, account, orientation and upload
 * bindings come from DaoModule and PaidashiCoreModule factories chained on one another. Accessors
 * call get() on the matching field, and inject() methods fill the fields of an object that already
 * exists.
 */
package com.privetix.paidashicore.controller.Component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.IDownload;
import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.INetStateListener;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.BasePackageContextModule;
import com.privetix.framework.core.BasePackageContextModule_ProvideAppContextFactory;
import com.privetix.framework.tools.taskqueue.ITask;
import com.privetix.paidashicore.Paidashi;
import com.privetix.paidashicore.Paidashi_MembersInjector;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;
import com.privetix.paidashicore.controller.module.DaoModule;
import com.privetix.paidashicore.controller.module.DaoModule_ProviceDatabaseManagerFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvicePaidashiDBOpenHelpoerFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideAddOnVOTableDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideFilterDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideMusicClipVODapFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideMusicVOTableDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvidePhotoClipVODaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvidePhotoDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvidePhotoWorkDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideTrunkVODaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideVideoClipVODaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideVideoDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideVideoTrunkDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideVideoWorkDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideVoiceVOTableDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideWorkPhotoTableDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideWorkTableDaoFactory;
import com.privetix.paidashicore.controller.module.DaoModule_ProvideWorkVideoTableDaoFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProviceHttpRequestClientFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProviceRotationManagerFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProvideAccountFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProvideDeviceOrientationFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProvideIAccountFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProvideOrientationRecoderFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProvideRootManagerFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProvideStatisticsManagerFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProvideUserPrefsFactory;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule_ProvideVideoPrePublishTaskFactory;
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
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask_Factory;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask_MembersInjector;
import com.privetix.paidashicore.recorder.PhotoCapture;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.ScreenRecorder;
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
import com.privetix.system.component.PrivetixGlobalComponent;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Component that serves every binding the parent PrivetixGlobalComponent exposes and adds the core,
 * publish and database bindings of PaidashiCoreModule and DaoModule. Instances held by a
 * ScopedProvider live as long as this component object, so two components built from separate
 * builders never share them.
 */
public final class DaggerPaidashiCoreComponent implements PaidashiCoreComponent {
  /**
   * Wrapped in ScopedProvider in initialize(), so getRootManager() and every Paidashi injection
   * from one component receive the same RootManager once it has been built.
   */
  private Provider<RootManager> provideRootManagerProvider;

  /**
   * Comes from BasePackageContextModule, not from the parent component; only provideAppContext()
   * reads it, while context() and every Context dependency wired in initialize() use
   * contextProvider instead.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<IStatisticsManager> provideStatisticsManagerProvider;

  private Provider<RotationManager> proviceRotationManagerProvider;

  private Provider<DeviceOrientation> provideDeviceOrientationProvider;

  private Provider<OrientationRecoder> provideOrientationRecoderProvider;

  /**
   * Neither this nor proviceDatabaseManagerProvider is wrapped in ScopedProvider, so the component
   * itself holds no single helper or manager; each get() goes back to the DaoModule factory.
   */
  private Provider<IDatabaseOpenHelper> provicePaidashiDBOpenHelpoerProvider;

  private Provider<IDatabaseManager> proviceDatabaseManagerProvider;

  /**
   * Every DAO field from here on is wrapped in ScopedProvider, so each DAO type is resolved once
   * per component and then served from that cache.
   */
  private Provider<Dao<PhotoItem, Integer>> providePhotoDaoProvider;

  private Provider<Dao<VideoItem, Integer>> provideVideoDaoProvider;

  private Provider<Dao<VideoWork, Integer>> provideVideoWorkDaoProvider;

  private Provider<Dao<PhotoClipVO, Integer>> providePhotoClipVODaoProvider;

  private Provider<Dao<VideoClipVO, Integer>> provideVideoClipVODaoProvider;

  private Provider<Dao<PhotoWork, Integer>> providePhotoWorkDaoProvider;

  private Provider<Dao<MusicClipVO, Integer>> provideMusicClipVODapProvider;

  private Provider<Dao<WorkVideoTable, Integer>> provideWorkVideoTableDaoProvider;

  private Provider<Dao<WorkPhotoTable, Integer>> provideWorkPhotoTableDaoProvider;

  private Provider<Dao<WorkTable, Integer>> provideWorkTableDaoProvider;

  /**
   * Forwards to PrivetixGlobalComponent.context(); this Context is what the database helper,
   * module preferences, module HTTP client, rotation and orientation bindings, StoryWorkCenter and
   * both pre-publish tasks receive.
   */
  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<IDownload> getDownloadProvider;

  private Provider<String> getUserAgentProvider;

  /**
   * The two parent clients share a type and are told apart only by field: the pre-publish task
   * injectors take this async client, while getIHttpRequestClientProvider feeds nothing but
   * getIHttpRequestClient().
   */
  private Provider<IHttpRequestClient> getAsyncHttpRequestClientProvider;

  private Provider<IHttpRequestClient> getIHttpRequestClientProvider;

  private Provider<RequestParamsFactory> getRequestParamsFactoryProvider;

  /**
   * Parent preferences, kept separate from provideUserPrefsProvider, which PaidashiCoreModule
   * builds from contextProvider and which is the one Account is built from.
   */
  private Provider<SharedPreferences> getUserSharedPreferencesProvider;

  private Provider<ICache> getCacheProvider;

  private Provider<INetStateListener> getNetStateProvider;

  private Provider<ICookieManager> getCookieManagerProvider;

  private Provider<Dao<TrunkVO, Integer>> provideTrunkVODaoProvider;

  private Provider<Dao<AddOnVOTable, Integer>> provideAddOnVOTableDaoProvider;

  private Provider<Dao<MusicVO, Integer>> provideMusicVOTableDaoProvider;

  private Provider<Dao<VoiceVO, Integer>> provideVoiceVOTableDaoProvider;

  private Provider<Dao<VideoTrunk, Integer>> provideVideoTrunkDaoProvider;

  private Provider<Dao<FilterVO, Integer>> provideFilterDaoProvider;

  /**
   * Third IHttpRequestClient in this class, built by PaidashiCoreModule and scoped; the upload
   * tasks get this one rather than either parent client.
   */
  private Provider<IHttpRequestClient> proviceHttpRequestClientProvider;

  private MembersInjector<StoryWorkCenter> storyWorkCenterMembersInjector;

  private MembersInjector<StoryAssetCenter> storyAssetCenterMembersInjector;

  private MembersInjector<UploadPhotoTask> uploadPhotoTaskMembersInjector;

  private MembersInjector<UploadVideoTask> uploadVideoTaskMembersInjector;

  private Provider<SharedPreferences> provideUserPrefsProvider;

  /**
   * Account takes provideUserPrefsProvider and IAccount takes this provider; all three are scoped,
   * so within one component the IAccount factory always sees the same cached Account that
   * UploadVideoTask receives.
   */
  private Provider<Account> provideAccountProvider;

  private Provider<IAccount> provideIAccountProvider;

  private MembersInjector<PhotoPrePublishTask> photoPrePublishTaskMembersInjector;

  /**
   * Not scoped: each get(), whether from getVideoPrePublishTask() or the Publisher injector, goes
   * back through the PaidashiCoreModule factory, which is handed videoPrePublishTaskProvider.
   */
  private Provider<ITask> provideVideoPrePublishTaskProvider;

  /**
   * Built by VideoPrePublishTask_Factory from videoPrePublishTaskMembersInjector, so that injector
   * has to be assigned earlier in initialize() or the factory would capture null.
   */
  private Provider<VideoPrePublishTask> videoPrePublishTaskProvider;

  private MembersInjector<VideoPrePublishTask> videoPrePublishTaskMembersInjector;

  private MembersInjector<Publisher> publisherMembersInjector;

  private MembersInjector<Paidashi> paidashiMembersInjector;

  /**
   * Only reachable from Builder.build(), which has already checked the required dependencies; the
   * assert runs only when assertions are enabled at runtime.
   */
  private DaggerPaidashiCoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns an empty Builder whose optional modules are filled with defaults only when
   * build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order here is a dependency order: each create() call receives the current value of the
   * fields it is given, so a factory created before a field it uses would hold null and fail on
   * first get(). For example, proviceDatabaseManagerProvider is assigned before every DAO provider
   * that takes it, and the eleven DAO providers StoryWorkCenter needs come before
   * storyWorkCenterMembersInjector.
   */
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.privetixGlobalComponent into its own final field when it
    // is built. Later changes to the builder therefore do not reach this component. Nothing is
    // cached: every get() asks the parent again.
    this.contextProvider =
        new Factory<Context>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public Context get() {
            // checkNotNull throws NullPointerException with this message when the parent returns
            // null, so a null Context never reaches the database helper or any injected object.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new Factory<Application>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public Application get() {
            // Only application() reads this binding; no factory or injector in this component is
            // given it.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getDownloadProvider =
        new Factory<IDownload>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public IDownload get() {
            // Same null check as the other forwarders; only getDownload() reads this binding.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getDownload(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserAgentProvider =
        new Factory<String>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public String get() {
            // Besides getUserAgent(), the only consumer is proviceHttpRequestClientProvider, which
            // builds the module client from this string and the parent Context.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getUserAgent(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAsyncHttpRequestClientProvider =
        new Factory<IHttpRequestClient>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public IHttpRequestClient get() {
            // Handed to both VideoPrePublishTask and PhotoPrePublishTask injectors together with
            // the request params factory and parent Context.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getAsyncHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getIHttpRequestClientProvider =
        new Factory<IHttpRequestClient>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public IHttpRequestClient get() {
            // Only getIHttpRequestClient() reads this one; the upload tasks use the module client
            // and the pre-publish tasks the async one.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getIHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getRequestParamsFactoryProvider =
        new Factory<RequestParamsFactory>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public RequestParamsFactory get() {
            // The request params factory is shared by all four task injectors as well as
            // getRequestParamsFactory().
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserSharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public SharedPreferences get() {
            // A null from the parent fails here with NullPointerException rather than being
            // returned as preferences.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getUserSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getCacheProvider =
        new Factory<ICache>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public ICache get() {
            // Only getCache() reads this binding.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getNetStateProvider =
        new Factory<INetStateListener>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public INetStateListener get() {
            // Injected into Publisher, UploadVideoTask and UploadPhotoTask, and returned by
            // getNetState().
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getNetState(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getCookieManagerProvider =
        new Factory<ICookieManager>() {
          private final PrivetixGlobalComponent privetixGlobalComponent =
              builder.privetixGlobalComponent;

          @Override
          public ICookieManager get() {
            // Only getCookieManager() reads this binding; no injector in this component is given
            // it.
            return Preconditions.checkNotNull(
                privetixGlobalComponent.getCookieManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The helper depends only on the DaoModule and the parent Context, and the database manager
    // right below takes this provider, so this assignment must stay above it.
    this.provicePaidashiDBOpenHelpoerProvider =
        DaoModule_ProvicePaidashiDBOpenHelpoerFactory.create(
            builder.daoModule, contextProvider);

    // Every DAO provider and the Paidashi injector take this provider, so it is assigned before
    // any of them.
    this.proviceDatabaseManagerProvider =
        DaoModule_ProviceDatabaseManagerFactory.create(
            builder.daoModule, provicePaidashiDBOpenHelpoerProvider);

    // First scoped binding; it needs no other provider, and paidashiMembersInjector below takes
    // it, so it must precede that injector.
    this.provideRootManagerProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProvideRootManagerFactory.create(
                builder.paidashiCoreModule));

    // Paidashi receives the unscoped database manager provider and the scoped root manager
    // provider.
    this.paidashiMembersInjector =
        Paidashi_MembersInjector.create(
            proviceDatabaseManagerProvider, provideRootManagerProvider);

    // VideoPrePublishTask is given the parent async client, the request params factory and the
    // parent Context; the task factory on the next assignment depends on this injector.
    this.videoPrePublishTaskMembersInjector =
        VideoPrePublishTask_MembersInjector.create(
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            contextProvider);

    this.videoPrePublishTaskProvider =
        VideoPrePublishTask_Factory.create(videoPrePublishTaskMembersInjector);

    // Exposes the task as ITask by wrapping videoPrePublishTaskProvider through PaidashiCoreModule
    // without any scoping.
    this.provideVideoPrePublishTaskProvider =
        PaidashiCoreModule_ProvideVideoPrePublishTaskFactory.create(
            builder.paidashiCoreModule, videoPrePublishTaskProvider);

    // Publisher takes the ITask binding and the net-state listener, so both must already be
    // assigned.
    this.publisherMembersInjector =
        Publisher_MembersInjector.create(
            provideVideoPrePublishTaskProvider, getNetStateProvider);

    // Each DAO binding in this run is scoped and takes proviceDatabaseManagerProvider; after a
    // DAO's first get(), later requests from this component return that cached DAO without calling
    // the module again.
    this.provideMusicVOTableDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideMusicVOTableDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideWorkTableDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideWorkTableDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideVoiceVOTableDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideVoiceVOTableDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideTrunkVODaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideTrunkVODaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideVideoClipVODaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideVideoClipVODaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.providePhotoClipVODaoProvider =
        ScopedProvider.create(
            DaoModule_ProvidePhotoClipVODaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideAddOnVOTableDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideAddOnVOTableDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideVideoWorkDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideVideoWorkDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.providePhotoWorkDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvidePhotoWorkDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideWorkPhotoTableDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideWorkPhotoTableDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideFilterDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideFilterDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    // StoryWorkCenter gets the parent Context plus eleven scoped DAOs; because the video clip and
    // photo clip DAO providers are also passed to StoryAssetCenter, both centers built from one
    // component work on the same cached DAO objects.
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

    // The music clip DAO is only needed by StoryAssetCenter, so it can be assigned after
    // StoryWorkCenter's injector but must come before StoryAssetCenter's.
    this.provideMusicClipVODapProvider =
        ScopedProvider.create(
            DaoModule_ProvideMusicClipVODapFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    // Takes the video clip, photo clip and music clip DAOs; the first two are the same provider
    // objects given to StoryWorkCenter.
    this.storyAssetCenterMembersInjector =
        StoryAssetCenter_MembersInjector.create(
            provideVideoClipVODaoProvider,
            providePhotoClipVODaoProvider,
            provideMusicClipVODapProvider);

    // Module preferences built from the parent Context and scoped; provideAccountProvider on the
    // next assignment is built from these, not from getUserSharedPreferencesProvider.
    this.provideUserPrefsProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProvideUserPrefsFactory.create(
                builder.paidashiCoreModule, contextProvider));

    // Chain order is preferences, then Account, then IAccount; each step takes the scoped provider
    // above it, so reordering these three would pass null into a factory.
    this.provideAccountProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProvideAccountFactory.create(
                builder.paidashiCoreModule, provideUserPrefsProvider));

    this.provideIAccountProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProvideIAccountFactory.create(
                builder.paidashiCoreModule, provideAccountProvider));

    // PhotoPrePublishTask gets the same three dependencies as VideoPrePublishTask plus IAccount,
    // so this injector must follow provideIAccountProvider.
    this.photoPrePublishTaskMembersInjector =
        PhotoPrePublishTask_MembersInjector.create(
            getAsyncHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            contextProvider,
            provideIAccountProvider);

    // Scoped: the first get() builds a client from the parent Context and user agent, and every
    // later request in this component, including both upload task injections, receives that same
    // client.
    this.proviceHttpRequestClientProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProviceHttpRequestClientFactory.create(
                builder.paidashiCoreModule, contextProvider, getUserAgentProvider));

    // UploadVideoTask takes the concrete Account rather than IAccount, plus the module HTTP
    // client, request params factory and net-state listener.
    this.uploadVideoTaskMembersInjector =
        UploadVideoTask_MembersInjector.create(
            provideAccountProvider,
            proviceHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            getNetStateProvider);

    // UploadPhotoTask takes the same dependencies as UploadVideoTask except the Account.
    this.uploadPhotoTaskMembersInjector =
        UploadPhotoTask_MembersInjector.create(
            proviceHttpRequestClientProvider,
            getRequestParamsFactoryProvider,
            getNetStateProvider);

    // Built from the BasePackageContextModule that build() requires; not scoped here, so each
    // provideAppContext() call goes back to the module factory.
    this.provideAppContextProvider =
        BasePackageContextModule_ProvideAppContextFactory.create(
            builder.basePackageContextModule);

    // Statistics manager, orientation recorder and root manager take only the module, while
    // rotation manager and device orientation also take the parent Context; all of them are scoped
    // and read only by their accessors.
    this.provideStatisticsManagerProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProvideStatisticsManagerFactory.create(
                builder.paidashiCoreModule));

    this.proviceRotationManagerProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProviceRotationManagerFactory.create(
                builder.paidashiCoreModule, contextProvider));

    this.provideDeviceOrientationProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProvideDeviceOrientationFactory.create(
                builder.paidashiCoreModule, contextProvider));

    this.provideOrientationRecoderProvider =
        ScopedProvider.create(
            PaidashiCoreModule_ProvideOrientationRecoderFactory.create(
                builder.paidashiCoreModule));

    // The DAO providers assigned from here to the end are read only by their accessor methods, so
    // their late place in initialize() affects no injector.
    this.providePhotoDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvidePhotoDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideVideoDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideVideoDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideWorkVideoTableDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideWorkVideoTableDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));

    this.provideVideoTrunkDaoProvider =
        ScopedProvider.create(
            DaoModule_ProvideVideoTrunkDaoFactory.create(
                builder.daoModule, proviceDatabaseManagerProvider));
  }

  @Override
  public Context context() {
    // Asks the parent on every call, unlike provideAppContext(), which reads
    // BasePackageContextModule.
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
    // Returns the parent's plain client, which is distinct from getAsyncHttpRequestClient() and
    // from the module-built getHttpRequestClient().
    return getIHttpRequestClientProvider.get();
  }

  @Override
  public RequestParamsFactory getRequestParamsFactory() {
    return getRequestParamsFactoryProvider.get();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {
    // Parent preferences; provideUserPrefs() returns the module-built ones that Account depends
    // on.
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
  public void inject(Paidashi paidashi) {
    // Fills the members of an existing Paidashi from the database manager and root manager
    // providers; nothing is constructed here, and a second call injects again.
    paidashiMembersInjector.injectMembers(paidashi);
  }

  @Override
  public void inject(ScreenRecorder screenRecorder) {
    // ScreenRecorder has nothing to fill in this component; the no-op injector leaves the object
    // as it was.
    MembersInjectors.<ScreenRecorder>noOp().injectMembers(screenRecorder);
  }

  @Override
  public void inject(PhotoCapture photoCapture) {
    // As with ScreenRecorder, the no-op injector leaves the PhotoCapture unchanged.
    MembersInjectors.<PhotoCapture>noOp().injectMembers(photoCapture);
  }

  @Override
  public void inject(Publisher publisher) {
    // Publisher receives the ITask binding and net-state listener; since the ITask binding is
    // unscoped, the component keeps no single task object for it.
    publisherMembersInjector.injectMembers(publisher);
  }

  @Override
  public void inject(RecorderConfig recorderConfig) {
    // The no-op injector leaves the RecorderConfig unchanged.
    MembersInjectors.<RecorderConfig>noOp().injectMembers(recorderConfig);
  }

  @Override
  public void inject(StoryWorkCenter storyWorkCenter) {
    // StoryWorkCenter receives the parent Context and its eleven scoped DAOs, shared with any
    // other injection from this component.
    storyWorkCenterMembersInjector.injectMembers(storyWorkCenter);
  }

  @Override
  public void inject(StoryAssetCenter storyAssetCenter) {
    // StoryAssetCenter receives the same cached video clip and photo clip DAOs as StoryWorkCenter,
    // plus the music clip DAO.
    storyAssetCenterMembersInjector.injectMembers(storyAssetCenter);
  }

  @Override
  public void inject(PhotoPrePublishTask photoPrePublishTask) {
    // PhotoPrePublishTask receives the parent async client, request params factory, parent Context
    // and the scoped IAccount.
    photoPrePublishTaskMembersInjector.injectMembers(photoPrePublishTask);
  }

  @Override
  public void inject(UploadVideoTask uploadVideoTask) {
    // UploadVideoTask receives the scoped Account and the scoped module HTTP client, so repeated
    // injections from one component share them.
    uploadVideoTaskMembersInjector.injectMembers(uploadVideoTask);
  }

  @Override
  public void inject(UploadPhotoTask uploadPhotoTask) {
    // UploadPhotoTask receives the scoped module HTTP client, request params factory and net-state
    // listener.
    uploadPhotoTaskMembersInjector.injectMembers(uploadPhotoTask);
  }

  @Override
  public Context provideAppContext() {
    // Context from BasePackageContextModule, a separate source from context(), which forwards the
    // parent's.
    return provideAppContextProvider.get();
  }

  @Override
  public SharedPreferences provideUserPrefs() {
    // Module-built preferences cached per component; getUserSharedPreferences() instead forwards
    // the parent's.
    return provideUserPrefsProvider.get();
  }

  @Override
  public Account provideAccount() {
    // Same cached Account that UploadVideoTask and the IAccount binding are built from.
    return provideAccountProvider.get();
  }

  @Override
  public IStatisticsManager getStatisticsManager() {
    // Cached after the first call; later calls in this component return the same manager.
    return provideStatisticsManagerProvider.get();
  }

  @Override
  public IAccount provideIAccount() {
    // Built from the cached Account and itself scoped, so it is the instance PhotoPrePublishTask
    // receives.
    return provideIAccountProvider.get();
  }

  @Override
  public RootManager getRootManager() {
    return provideRootManagerProvider.get();
  }

  @Override
  public RotationManager getRotationManager() {
    return proviceRotationManagerProvider.get();
  }

  @Override
  public DeviceOrientation getDeviceOrientation() {
    return provideDeviceOrientationProvider.get();
  }

  @Override
  public OrientationRecoder getOrientationRecoder() {
    return provideOrientationRecoderProvider.get();
  }

  @Override
  public ITask getVideoPrePublishTask() {
    // Not cached in this component: each call goes through PaidashiCoreModule with
    // videoPrePublishTaskProvider.
    return provideVideoPrePublishTaskProvider.get();
  }

  @Override
  public IHttpRequestClient getHttpRequestClient() {
    // Scoped module client, kept apart from both parent clients returned by
    // getAsyncHttpRequestClient() and getIHttpRequestClient().
    return proviceHttpRequestClientProvider.get();
  }

  @Override
  public IDatabaseOpenHelper provicePaidashiDBOpenHelpoer() {
    // Unscoped here, so repeated calls are not held to a single cached helper by this component.
    return provicePaidashiDBOpenHelpoerProvider.get();
  }

  @Override
  public IDatabaseManager proviceDatabaseManager() {
    // Unscoped here, like the helper; the DAO accessors below, in contrast, each cache their DAO.
    return proviceDatabaseManagerProvider.get();
  }

  @Override
  public Dao<PhotoItem, Integer> providePhotoDao() {
    // Cached after the first call, as is every DAO accessor that follows.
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
    return provideMusicClipVODapProvider.get();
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
   * Collects modules and the parent component before build(); calling build() twice on one builder
   * yields separate components that share these module objects but not their scoped instances.
   */
  public static final class Builder {
    /**
     * Optional: build() fills in a fresh PaidashiCoreModule when this is still null, and likewise
     * for daoModule.
     */
    private PaidashiCoreModule paidashiCoreModule;

    private DaoModule daoModule;

    /**
     * Required: build() throws IllegalStateException when this or privetixGlobalComponent is
     * unset.
     */
    private BasePackageContextModule basePackageContextModule;

    private PrivetixGlobalComponent privetixGlobalComponent;

    private Builder() {}

    public PaidashiCoreComponent build() {
      // Defaults are set before the required checks, so a build() that fails still leaves the
      // default modules on the builder, and a later successful build() reuses them.
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (paidashiCoreModule == null) {
        this.paidashiCoreModule = new PaidashiCoreModule();
      }
      // A missing required dependency fails here with its canonical class name in the message,
      // rather than later as a null inside a factory.
      if (basePackageContextModule == null) {
        throw new IllegalStateException(
            BasePackageContextModule.class.getCanonicalName() + " must be set");
      }
      if (privetixGlobalComponent == null) {
        throw new IllegalStateException(
            PrivetixGlobalComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaidashiCoreComponent(this);
    }

    public Builder paidashiCoreModule(PaidashiCoreModule paidashiCoreModule) {
      // Null is rejected with NullPointerException; to get the default module, skip this call
      // instead.
      this.paidashiCoreModule = Preconditions.checkNotNull(paidashiCoreModule);
      return this;
    }

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder basePackageContextModule(
        BasePackageContextModule basePackageContextModule) {
      // Null is rejected here too, and build() cannot succeed until this has been set to a
      // non-null module.
      this.basePackageContextModule = Preconditions.checkNotNull(basePackageContextModule);
      return this;
    }

    public Builder privetixGlobalComponent(PrivetixGlobalComponent privetixGlobalComponent) {
      // Every parent-forwarding factory copies this value in initialize(), so it must be set
      // before build() for those bindings to reach the right parent.
      this.privetixGlobalComponent = Preconditions.checkNotNull(privetixGlobalComponent);
      return this;
    }
  }
}
