/*
 * Builds this module's object graph with Dagger: initialize() wires every provider and members
 * injector once, from the modules and SystemComponent collected by AppComponentBuilder. A first
 * group of factories is handed this component and the builder (the ones shown read the builder's
 * SystemComponent). The rest come from the data module (database helper and ORMLite DAOs) and the
 * core module (preferences, user info, rotation helpers, HTTP clients, the pre-publish task).
 * Getters call get() on one field, and the inject methods pass a caller-created object to the
 * matching injector. Providers wrapped in ScopedProvider build their value on the first get() and
 * return that same object afterward; the others go back to their factory on each call.
 */
package com.privetix.paidashicore.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.BasePackageContextModule;
import com.privetix.framework.core.BasePackageContextModule_ProvideAppContextFactory;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.PaidashiManagerMembersInjector;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.dao.provider.AddOnDaoFactory;
import com.privetix.paidashicore.dao.provider.AppModule;
import com.privetix.paidashicore.dao.provider.ContextBeanFactory;
import com.privetix.paidashicore.dao.provider.ContextCacheFactory;
import com.privetix.paidashicore.dao.provider.DaoModule;
import com.privetix.paidashicore.dao.provider.DaoProviderFactory;
import com.privetix.paidashicore.dao.provider.FilterDaoFactory;
import com.privetix.paidashicore.dao.provider.HttpClientFactory;
import com.privetix.paidashicore.dao.provider.MusicClipDaoFactory;
import com.privetix.paidashicore.dao.provider.MusicDaoFactory;
import com.privetix.paidashicore.dao.provider.PhotoClipDaoFactory;
import com.privetix.paidashicore.dao.provider.PhotoItemDaoFactory;
import com.privetix.paidashicore.dao.provider.PhotoWorkDaoFactory;
import com.privetix.paidashicore.dao.provider.PrePublishTaskFactory;
import com.privetix.paidashicore.dao.provider.PrefsBeanFactory;
import com.privetix.paidashicore.dao.provider.RecorderBeanFactory;
import com.privetix.paidashicore.dao.provider.ServiceFactory;
import com.privetix.paidashicore.dao.provider.ServiceProviderFactory;
import com.privetix.paidashicore.dao.provider.SharedPreferencesFactory;
import com.privetix.paidashicore.dao.provider.SystemBeanFactory;
import com.privetix.paidashicore.dao.provider.TransferVODaoFactory;
import com.privetix.paidashicore.dao.provider.TrunkVODaoFactory;
import com.privetix.paidashicore.dao.provider.VideoClipVODaoFactory;
import com.privetix.paidashicore.dao.provider.VideoHeaderVODaoFactory;
import com.privetix.paidashicore.dao.provider.VideoItemDaoFactory;
import com.privetix.paidashicore.dao.provider.VideoTrunkDaoFactory;
import com.privetix.paidashicore.dao.provider.VideoWorkDaoFactory;
import com.privetix.paidashicore.dao.provider.VoiceDaoFactory;
import com.privetix.paidashicore.dao.provider.WorkPhotoDaoFactory;
import com.privetix.paidashicore.dao.provider.WorkTableDaoFactory;
import com.privetix.paidashicore.dao.provider.WorkVideoTableDaoFactory;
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
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask_Factory;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask_MembersInjector;
import com.privetix.paidashicore.recorder.CapturePhotoController;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.RecorderController;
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
import com.privetix.system.beans.sharing.ShareConfig;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.component.SystemComponent;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

// Dagger 组件实现：系统组件转发、数据库 DAO、发布与上传任务的依赖注入
public final class AppComponentImpl implements PaidashiComponent {
	/**
	 * Forwarded providers; none is wrapped in ScopedProvider, so each get() goes back to its
	 * factory, and for the factories shown that means a fresh call on the SystemComponent.
	 */
	private Provider<Context> context;
	private Provider<Application> application;
	private Provider<DownloadManager> downloader;
	private Provider<String> userAgent;
	private Provider<SimpleHttpClient> asyncHttpClient;
	private Provider<SimpleHttpClient> iHttpClient;
	private Provider<HttpParamsFactory> requestParamsFactory;
	private Provider<SharedPreferences> userPrefs;
	private Provider<KeyValueStore> netCache;
	private Provider<RequestStateListener> netState;
	private Provider<StatisticsAgent> statisticsAgent;
	private Provider<CookieSession> secondaryCookieSession;
	private Provider<CookieSession> cookieSession;
	/**
	 * Members injectors are built once in initialize() and reused for every inject call; they are
	 * given providers, not resolved values.
	 */
	private MembersInjector<PaidashiManager> paidashiManagerInjector;
	private MembersInjector<VideoPrePublishTask> videoPrePublishInjector;
	private MembersInjector<PublishManager> publisherInjector;
	private MembersInjector<StoryWorkCenter> storyWorkInjector;
	private MembersInjector<StoryAssetCenter> storyAssetInjector;
	private MembersInjector<PhotoPrePublishTask> photoPrePublishInjector;
	private MembersInjector<UploadVideoTask> uploadVideoInjector;
	private MembersInjector<UploadPhotoTask> uploadPhotoInjector;
	/**
	 * A second Context binding, taken from BasePackageContextModule rather than from the
	 * SystemComponent like context.
	 */
	private Provider<Context> appContext;
	private Provider<SharedPreferences> accountPrefs;
	private Provider<UserInfo> userInfo;
	private Provider<ShareConfig> systemConfig;
	private Provider<ApplicationState> applicationState;
	private Provider<DisplayRotation> displayRotation;
	private Provider<OrientationMonitor> orientationMonitor;
	private Provider<RotationRecorder> rotationRecorder;
	private Provider<VideoPrePublishTask> videoPrePublishTask;
	private Provider<Task> taskQueue;
	private Provider<SimpleHttpClient> httpClient;
	private Provider<DaoProvider> daoProvider;
	private Provider<DatabaseHelper> databaseHelper;
	private Provider<Dao<PhotoItem, Integer>> photoItemDao;
	private Provider<Dao<VideoItem, Integer>> videoItemDao;
	private Provider<Dao<VideoWork, Integer>> videoWorkDao;
	private Provider<Dao<PhotoClipVO, Integer>> photoClipDao;
	private Provider<Dao<VideoClipVO, Integer>> videoClipDao;
	private Provider<Dao<PhotoWork, Integer>> photoWorkDao;
	private Provider<Dao<MusicClipVO, Integer>> musicClipDao;
	private Provider<Dao<TransferVO, Integer>> transferDao;
	private Provider<Dao<VideoHeaderVO, Integer>> videoHeaderDao;
	private Provider<Dao<WorkVideoTable, Integer>> workVideoDao;
	private Provider<Dao<WorkPhotoTable, Integer>> workPhotoDao;
	private Provider<Dao<WorkTable, Integer>> workDao;
	private Provider<Dao<TrunkVO, Integer>> trunkDao;
	private Provider<Dao<AddOnVOTable, Integer>> addOnVoDao;
	private Provider<Dao<MusicVO, Integer>> musicDao;
	private Provider<Dao<VoiceVO, Integer>> voiceDao;
	private Provider<Dao<VideoTrunk, Integer>> videoTrunkDao;
	private Provider<Dao<FilterVO, Integer>> filterDao;

	/**
	 * Private: instances come only from AppComponentBuilder.build(), which has already filled both
	 * default modules and rejected missing required ones, so initialize() can read every builder
	 * field; the assert runs only when assertions are enabled.
	 */
	private AppComponentImpl(AppComponentBuilder builder) {
		assert builder != null;
		this.initialize(builder);
	}

	/**
	 * Start here. build() throws unless setContextModule and setSystemComponent were called first.
	 */
	public static AppComponentImpl.AppComponentBuilder builder() {
		return new AppComponentImpl.AppComponentBuilder();
	}

	/**
	 * Order matters throughout: each create() call receives a field's current value, so a provider
	 * must be assigned before any line that passes it on, or it would hand over null.
	 */
	private void initialize(final AppComponentImpl.AppComponentBuilder builder) {
		// 由系统组件转发的依赖
		this.context = new ProvideContextFactory(this, builder);
		this.application = new ApplicationProvider(this, builder);
		this.downloader = new DownloadProvider(this, builder);
		this.userAgent = new UserAgentFactory(this, builder);
		this.asyncHttpClient = new AsyncHttpClientProvider(this, builder);
		// Fully qualified because the imported HttpClientFactory is the dao.provider class, which
		// builds the separate scoped httpClient below.
		this.iHttpClient = new com.privetix.paidashicore.component.HttpClientFactory(this, builder);
		this.requestParamsFactory = new RequestParamsFactory(this, builder);
		this.userPrefs = new UserPreferencesProvider(this, builder);
		this.netCache = new HttpCacheProvider(this, builder);
		this.netState = new ProvideNetStateFactory(this, builder);
		this.statisticsAgent = new ProvideStatisticsAgentFactory(this, builder);
		// secondaryCookieSession and cookieSession share the CookieSession type but come from
		// different factories; ProvideSystemInfoFactory reads getSecondaryCookieSession() from the
		// SystemComponent.
		this.secondaryCookieSession = new ProvideSystemInfoFactory(this, builder);
		this.cookieSession = new SystemBeanProvider(this, builder);

		// 初始化数据库组件
		this.daoProvider = ContextBeanFactory.create(builder.dataModule, this.context);
		this.databaseHelper = RecorderBeanFactory.create(builder.dataModule, this.daoProvider);

		// Scoped, and assigned before paidashiManagerInjector, which captures it together with
		// databaseHelper.
		this.applicationState = ScopedProvider.create(ServiceFactory.create(builder.coreModule));
		this.paidashiManagerInjector = PaidashiManagerMembersInjector
				.create(this.databaseHelper, this.applicationState);

		// Video pre-publish path: this injector is given to VideoPrePublishTask_Factory, whose
		// provider PrePublishTaskFactory turns into the Task that PublishManager receives together
		// with netState.
		this.videoPrePublishInjector = VideoPrePublishTask_MembersInjector
				.create(this.asyncHttpClient, this.requestParamsFactory, this.context);
		this.videoPrePublishTask = VideoPrePublishTask_Factory.create(this.videoPrePublishInjector);
		// Not scoped, so prePublishTaskQueue() and every PublishManager injection reach
		// PrePublishTaskFactory afresh.
		this.taskQueue = PrePublishTaskFactory
				.create(builder.coreModule, this.videoPrePublishTask);
		this.publisherInjector = PublishManagerMembersInjector
				.create(this.taskQueue,this.netState);

		// Every DAO is scoped. The first get() takes databaseHelper, and later calls return
		// the same Dao instance.
		this.musicDao = ScopedProvider.create(MusicDaoFactory.create(builder.dataModule, this.databaseHelper));
		this.workDao = ScopedProvider.create(WorkTableDaoFactory.create(builder.dataModule, this.databaseHelper));
		this.voiceDao = ScopedProvider.create(VoiceDaoFactory.create(builder.dataModule, this.databaseHelper));
		this.trunkDao = ScopedProvider.create(TrunkVODaoFactory.create(builder.dataModule, this.databaseHelper));
		this.videoClipDao = ScopedProvider
				.create(VideoClipVODaoFactory.create(builder.dataModule, this.databaseHelper));
		this.photoClipDao = ScopedProvider
				.create(PhotoClipDaoFactory.create(builder.dataModule, this.databaseHelper));
		this.addOnVoDao = ScopedProvider.create(AddOnDaoFactory.create(builder.dataModule, this.databaseHelper));
		this.videoWorkDao = ScopedProvider
				.create(VideoWorkDaoFactory.create(builder.dataModule, this.databaseHelper));
		this.photoWorkDao = ScopedProvider
				.create(PhotoWorkDaoFactory.create(builder.dataModule, this.databaseHelper));
		this.workPhotoDao = ScopedProvider
				.create(WorkPhotoDaoFactory.create(builder.dataModule, this.databaseHelper));
		this.transferDao = ScopedProvider
				.create(TransferVODaoFactory.create(builder.dataModule, this.databaseHelper));
		this.videoHeaderDao = ScopedProvider
				.create(VideoHeaderVODaoFactory.create(builder.dataModule, this.databaseHelper));
		this.filterDao = ScopedProvider
				.create(FilterDaoFactory.create(builder.dataModule, this.databaseHelper));
		// StoryWorkCenter receives context plus thirteen scoped DAO providers; musicClipDao is not
		// among them and is created only after this line, just before StoryAssetCenter needs it.
		this.storyWorkInjector = StoryWorkCenter_MembersInjector
				.create(this.context, this.musicDao, this.workDao,
						this.voiceDao, this.trunkDao, this.videoClipDao, this.photoClipDao, this.addOnVoDao,
						this.videoWorkDao, this.photoWorkDao, this.workPhotoDao, this.transferDao,
						this.videoHeaderDao, filterDao);
		this.musicClipDao = ScopedProvider
				.create(MusicClipDaoFactory.create(builder.dataModule, this.databaseHelper));
		// Shares the videoClip, photoClip and videoHeader providers with StoryWorkCenter, so both
		// centers get the same Dao objects once those are built.
		this.storyAssetInjector = StoryAssetCenter_MembersInjector
				.create(this.videoClipDao, this.photoClipDao, this.musicClipDao,this.videoHeaderDao);

		// Scoped chain: accountPrefs feeds userInfo, which feeds systemConfig; each is built on
		// its first get(), and later calls return the same object.
		this.accountPrefs = ScopedProvider
				.create(SharedPreferencesFactory.create(builder.coreModule, this.context));
		this.userInfo = ScopedProvider.create(PrefsBeanFactory.create(builder.coreModule, this.accountPrefs));
		this.systemConfig = ScopedProvider
				.create(SystemBeanFactory.create(builder.coreModule, this.userInfo));

		// The photo pre-publish task also receives systemConfig, which the video pre-publish
		// injector is not given; both use the forwarded async client.
		this.photoPrePublishInjector = PhotoPrePublishTask_MembersInjector
				.create(this.asyncHttpClient, this.requestParamsFactory, this.context,
						this.systemConfig);
		// Built from the core module with context and userAgent; getUploaderClient() returns this
		// same instance on every call.
		this.httpClient = ScopedProvider
				.create(HttpClientFactory.create(builder.coreModule, this.context, this.userAgent));
		// Upload tasks get this scoped client, not the forwarded async one. Only the video task
		// also receives userInfo.
		this.uploadVideoInjector = UploadVideoTaskMembersInjector
				.create(this.userInfo, this.httpClient, this.requestParamsFactory,this.netState);
		this.uploadPhotoInjector = UploadPhotoTaskMembersInjector
				.create(this.httpClient, this.requestParamsFactory,this.netState);

		// Not scoped; every getPackageContext() goes back to the context module's factory.
		this.appContext = BasePackageContextModule_ProvideAppContextFactory
				.create(builder.contextModule);

		// Rotation helpers: DisplayRotation and OrientationMonitor are built from context,
		// RotationRecorder from the core module alone; each is created once.
		this.displayRotation = ScopedProvider
				.create(ContextCacheFactory.create(builder.coreModule, this.context));
		this.orientationMonitor = ScopedProvider
				.create(DaoProviderFactory.create(builder.coreModule, this.context));
		this.rotationRecorder = ScopedProvider
				.create(ServiceProviderFactory.create(builder.coreModule));
		
		// These four DAOs are not passed to any injector here; callers reach them only through the
		// matching getters.
		this.photoItemDao = ScopedProvider.create(PhotoItemDaoFactory.create(builder.dataModule,this.databaseHelper));
		this.videoItemDao = ScopedProvider.create(VideoItemDaoFactory.create(builder.dataModule,this.databaseHelper));
		this.workVideoDao = ScopedProvider.create(WorkVideoTableDaoFactory.create(builder.dataModule,this.databaseHelper));
		this.videoTrunkDao = ScopedProvider.create(VideoTrunkDaoFactory.create(builder.dataModule,this.databaseHelper));
		
	}

	@Override
	public Context context() {
		// Resolved through ProvideContextFactory, which asks the SystemComponent on every call and
		// throws NullPointerException if it returns null.
		return context.get();
	}

	@Override
	public Application application() {
		return application.get();
	}

	@Override
	public DownloadManager getDownload() {
		return downloader.get();
	}

	@Override
	public String getUserAgent() {
		return userAgent.get();
	}

	@Override
	public SimpleHttpClient getAsyncHttpRequestClient() {
		// Forwarded client used by both pre-publish tasks, distinct from the scoped uploader
		// client.
		return asyncHttpClient.get();
	}

	@Override
	public SimpleHttpClient getIHttpRequestClient() {
		// Comes from the component-package HttpClientFactory, not the dao.provider one behind
		// getUploaderClient().
		return iHttpClient.get();
	}

	@Override
	public HttpParamsFactory getRequestParamsFactory() {
		return requestParamsFactory.get();
	}

	@Override
	public SharedPreferences getUserSharedPreferences() {
		return userPrefs.get();
	}

	@Override
	public KeyValueStore getCache() {
		return netCache.get();
	}

	@Override
	public RequestStateListener getNetState() {
		// The same provider PublishManager and both upload-task injectors receive.
		return netState.get();
	}

	@Override
	public StatisticsAgent getStatisticsAgent() {
		return statisticsAgent.get();
	}

	@Override
	public CookieSession getSecondaryCookieSession() {
		return secondaryCookieSession.get();
	}

	@Override
	public CookieSession getCookieSession() {
		return cookieSession.get();
	}

	@Override
	public void injectPaidashiManager(PaidashiManager paidashiManager) {
		// Fills a caller-created PaidashiManager from databaseHelper and the scoped
		// applicationState, so every injected manager shares one ApplicationState.
		paidashiManagerInjector.injectMembers(paidashiManager);
	}

	@Override
	public void injectRecorderController(RecorderController recorderController) {
		// The no-op injector sets nothing; the controller is left exactly as passed in.
		MembersInjectors.noOp().injectMembers(recorderController);
	}

	@Override
	public void injectCapturePhotoController(CapturePhotoController capturePhotoController) {
		// Same no-op as injectRecorderController.
		MembersInjectors.noOp().injectMembers(capturePhotoController);
	}

	@Override
	public void injectPublisher(PublishManager publisher) {
		// PublishManager gets the unscoped taskQueue provider and netState.
		publisherInjector.injectMembers(publisher);
	}

	@Override
	public void injectRecorderConfig(RecorderConfig recorderConfig) {
		// Same no-op as injectRecorderController.
		MembersInjectors.noOp().injectMembers(recorderConfig);
	}

	@Override
	public void injectWorkCenter(StoryWorkCenter workCenter) {
		storyWorkInjector.injectMembers(workCenter);
	}

	@Override
	public void injectAssetCenter(StoryAssetCenter assetCenter) {
		storyAssetInjector.injectMembers(assetCenter);
	}

	@Override
	public void injectPhotoPrePublishTask(PhotoPrePublishTask photoPrePublishTask) {
		photoPrePublishInjector.injectMembers(photoPrePublishTask);
	}

	@Override
	public void injectUploadVideoTask(UploadVideoTask uploadVideoTask) {
		uploadVideoInjector.injectMembers(uploadVideoTask);
	}

	@Override
	public void injectUploadPhotoTask(UploadPhotoTask uploadPhotoTask) {
		uploadPhotoInjector.injectMembers(uploadPhotoTask);
	}

	@Override
	public Context getPackageContext() {
		// Separate from context(): this Context comes from the context module, that one from the
		// SystemComponent.
		return appContext.get();
	}

	@Override
	public SharedPreferences getAccountPreferences() {
		return accountPrefs.get();
	}

	@Override
	public UserInfo getBean() {
		// Scoped, so later calls return the UserInfo built by the first.
		return userInfo.get();
	}

	@Override
	public ShareConfig getSystemBean() {
		// Local ShareConfig derived from UserInfo. The forwarded StatisticsAgent is
		// getStatisticsAgent().
		return systemConfig.get();
	}

	@Override
	public ApplicationState getApplicationState() {
		// Scoped, so this is the same object every PaidashiManager injection receives.
		return applicationState.get();
	}

	@Override
	public DisplayRotation getDisplayRotation() {
		// Each rotation getter returns one scoped instance for the life of this component.
		return displayRotation.get();
	}

	@Override
	public OrientationMonitor getOrientationMonitor() {
		return orientationMonitor.get();
	}

	@Override
	public RotationRecorder getRotationRecorder() {
		return rotationRecorder.get();
	}

	@Override
	public Task prePublishTaskQueue() {
		// Unscoped; each call goes through PrePublishTaskFactory again.
		return taskQueue.get();
	}

	@Override
	public SimpleHttpClient getUploaderClient() {
		// Scoped, unlike getAsyncHttpRequestClient() and getIHttpRequestClient(), which are
		// forwarded.
		return httpClient.get();
	}

	@Override
	public DaoProvider getAppBean() {
		// Unscoped; each call runs the data module's factory with context.
		return daoProvider.get();
	}

	@Override
	public DatabaseHelper getPaidashiBean() {
		// Unscoped, unlike the DAOs built from it.
		return databaseHelper.get();
	}
		
	@Override
	public Dao<PhotoItem, Integer> photoItemDao() {
		// Each DAO getter returns the same Dao on every call; the Integer type argument is the id
		// type ORMLite uses for that table.
		return photoItemDao.get();
	}

	@Override
	public Dao<VideoItem, Integer> videoItemDao() {
		return videoItemDao.get();
	}

	@Override
	public Dao<VideoWork, Integer> videoWorkDao() {
		return videoWorkDao.get();
	}

	@Override
	public Dao<PhotoClipVO, Integer> photoClipDao() {
		return photoClipDao.get();
	}

	@Override
	public Dao<VideoClipVO, Integer> videoClipDao() {
		return videoClipDao.get();
	}

	@Override
	public Dao<PhotoWork, Integer> photoWorkDao() {
		return photoWorkDao.get();
	}

	@Override
	public Dao<MusicClipVO, Integer> musicClipDao() {
		return musicClipDao.get();
	}

	@Override
	public Dao<TransferVO, Integer> transferDao() {
		return transferDao.get();
	}

	@Override
	public Dao<VideoHeaderVO, Integer> videoHeaderDao() {
		return videoHeaderDao.get();
	}

	@Override
	public Dao<WorkVideoTable, Integer> workVideoDao() {
		return workVideoDao.get();
	}

	@Override
	public Dao<WorkPhotoTable, Integer> workPhotoDao() {
		return workPhotoDao.get();
	}

	@Override
	public Dao<WorkTable, Integer> workDao() {
		// The same Dao instance that StoryWorkCenter injections receive.
		return workDao.get();
	}

	@Override
	public Dao<TrunkVO, Integer> trunkDao() {
		return trunkDao.get();
	}

	@Override
	public Dao<AddOnVOTable, Integer> addOnDao() {
		// Backed by addOnVoDao, the provider also given to StoryWorkCenter.
		return addOnVoDao.get();
	}

	@Override
	public Dao<MusicVO, Integer> musicDao() {
		return musicDao.get();
	}

	@Override
	public Dao<VoiceVO, Integer> voiceDao() {
		return voiceDao.get();
	}

	@Override
	public Dao<VideoTrunk, Integer> videoTrunkDao() {
		// Separate from trunkDao: this one serves the VideoTrunk table, that one TrunkVO.
		return videoTrunkDao.get();
	}

	@Override
	public Dao<FilterVO, Integer> filterDao() {
		// filterDao is the last provider passed to StoryWorkCenter's injector.
		return filterDao.get();
	}

	/**
	 * Collects the modules for one component. dataModule and coreModule are optional.
	 * contextModule and systemComponent are required.
	 */
	public static final class AppComponentBuilder {
		/**
		 * coreModule and dataModule fall back to new AppModule() and new DaoModule() in build()
		 * when unset.
		 */
		private AppModule coreModule;
		private BasePackageContextModule contextModule;
		/**
		 * Package-private, not private, so the forwarding factories in this package can read it
		 * from the builder in their constructors.
		 */
		SystemComponent systemComponent;
		private DaoModule dataModule;

		private AppComponentBuilder() {
		}

		/**
		 * Defaults are filled before the required checks, so a build() that throws still leaves
		 * them in the builder: with only setSystemComponent called, dataModule and coreModule get
		 * new instances, then the missing contextModule throws IllegalStateException naming
		 * BasePackageContextModule.
		 */
		public PaidashiComponent build() {
			if (dataModule == null) {
				dataModule = new DaoModule();
			}
			if (coreModule == null) {
				coreModule = new AppModule();
			}
			if (contextModule == null) {
				throw new IllegalStateException(
						BasePackageContextModule.class.getCanonicalName() + " must be set");
			}
			if (systemComponent == null) {
				throw new IllegalStateException(
						SystemComponent.class.getCanonicalName() + " must be set");
			}
			// Each successful build() makes a new component with its own ScopedProvider wrappers,
			// so scoped objects are not shared between two components.
			return new AppComponentImpl(this);
		}

		public AppComponentBuilder setCoreModule(AppModule appModule) {
			// checkNotNull throws NullPointerException on null, so a setter cannot clear a module;
			// returning this allows chained calls.
			this.coreModule = Preconditions.checkNotNull(appModule);
			return this;
		}

		public AppComponentImpl.AppComponentBuilder setDataModule(DaoModule dataStoreModule) {
			this.dataModule = Preconditions.checkNotNull(dataStoreModule);
			return this;
		}

		public AppComponentImpl.AppComponentBuilder setContextModule(
				BasePackageContextModule contextModule) {
			this.contextModule = Preconditions.checkNotNull(contextModule);
			return this;
		}

		public AppComponentImpl.AppComponentBuilder setSystemComponent(
				SystemComponent systemComponent) {
			this.systemComponent = Preconditions.checkNotNull(systemComponent);
			return this;
		}
	}
}
