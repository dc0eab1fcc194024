/*
 * Declares the core injection graph: members injection for Paidashi, the publishing tasks, story
 * data centers, capture, recording, config and publisher classes, plus provision methods exposing
 * account, preferences, HTTP client, database, statistics, device orientation and rotation
 * services, a pre-publish task and ORMLite DAOs. Dependent components can use only what these
 * methods and the inherited ones expose. DaggerCommandBaseComponent's builder takes an instance of
 * it, and its factories call getRootManager, provideAppContext, getRotationManager,
 * getOrientationRecoder and the inherited context.
 */
package com.privetix.paidashicore.controller.Component;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.core.BasePackageContextModule;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.tools.taskqueue.ITask;
import com.privetix.paidashicore.Paidashi;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;
import com.privetix.paidashicore.controller.Scope.PaidashiCoreScope;
import com.privetix.paidashicore.controller.module.PaidashiCoreModule;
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
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.recorder.PhotoCapture;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.ScreenRecorder;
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
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.system.beans.account.IAccount;
import com.privetix.system.beans.statistics.IStatisticsManager;
import com.privetix.system.component.PrivetixGlobalComponent;
import com.j256.ormlite.dao.Dao;

import dagger.Component;

import javax.inject.Named;

/**
 * App-wide graph: it depends on PrivetixGlobalComponent and also extends it, so its provisions,
 * together with the inherited ones, are visible to dependents such as CommandBaseComponent.
 * Bindings come from PaidashiCoreModule and BasePackageContextModule.
 */
@PaidashiCoreScope
@Component(dependencies = {PrivetixGlobalComponent.class}, modules = {PaidashiCoreModule.class, BasePackageContextModule.class})
public interface PaidashiCoreComponent extends PrivetixGlobalComponent {
    // Each inject method fills the injectable members of an instance created elsewhere, so the
    // caller passes the object in after constructing it and before it uses those members.
    void inject(Paidashi instance);

    void inject(PhotoPrePublishTask instance);

    void inject(UploadVideoTask instance);

    void inject(UploadPhotoTask instance);

    void inject(StoryAssetCenter instance);

    void inject(StoryWorkCenter instance);

    void inject(PhotoCapture instance);

    void inject(ScreenRecorder instance);

    void inject(Publisher instance);

    void inject(RecorderConfig instance);

    // Two account views are exposed, the core Account type and the IAccount interface, each from
    // its own binding.
    Account provideAccount();

    // The name must match the @Named("account") binding in the modules; otherwise the graph has no
    // binding for this qualified SharedPreferences.
    @Named("account")
    SharedPreferences provideUserPrefs();

    // Qualified as uploader, so callers get that specific client binding rather than any
    // unqualified IHttpRequestClient.
    @Named("uploader")
    IHttpRequestClient getHttpRequestClient();

    IAccount provideIAccount();

    // The database manager and open helper are exposed as interfaces, so dependents are tied to
    // IDatabaseManager and IDatabaseOpenHelper rather than to concrete classes.
    IDatabaseManager proviceDatabaseManager();

    IDatabaseOpenHelper provicePaidashiDBOpenHelpoer();

    IStatisticsManager getStatisticsManager();

    // Removing getRootManager, getRotationManager, getOrientationRecoder or provideAppContext
    // breaks the DaggerCommandBaseComponent factories that call them.
    RotationManager getRotationManager();

    OrientationRecoder getOrientationRecoder();

    RootManager getRootManager();

    // This is the qualified package context. The unqualified context() used by
    // DaggerCommandBaseComponent is not declared here, so it comes from PrivetixGlobalComponent.
    @QualifierPackageContext.packageContext
    Context provideAppContext();

    DeviceOrientation getDeviceOrientation();

    // Typed only as ITask; the prePublish qualifier selects which task binding is returned.
    @Named("prePublish")
    ITask getVideoPrePublishTask();

    // Every DAO here has Integer as its id type, so lookups by id take an Integer key, and each
    // entity type must have a matching binding in the modules.
    Dao<FilterVO, Integer> provideFilterDao();

    Dao<MusicVO, Integer> provideMusicVOTableDao();

    Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao();

    Dao<WorkVideoTable, Integer> provideWorkVideoTableDao();

    Dao<WorkTable, Integer> provideWorkTableDao();

    Dao<AddOnVOTable, Integer> provideAddOnVOTableDao();

    Dao<VoiceVO, Integer> provideVoiceVOTableDao();

    Dao<PhotoClipVO, Integer> providePhotoClipVODao();

    Dao<MusicClipVO, Integer> provideMusicClipVODao();

    Dao<VideoClipVO, Integer> provideVideoClipVODao();

    Dao<TrunkVO, Integer> provideTrunkVODao();

    Dao<VideoTrunk, Integer> provideVideoTrunkDao();

    Dao<VideoItem, Integer> provideVideoDao();

    Dao<PhotoWork, Integer> providePhotoWorkDao();

    Dao<VideoWork, Integer> provideVideoWorkDao();

    Dao<PhotoItem, Integer> providePhotoDao();

}
