/*
 * Declares a FeatureScope Dagger component whose graph comes from AppModule and
 * BasePackageContextModule plus a SystemComponent instance supplied as a dependency. Because it
 * also extends SystemComponent, every provision method of that interface is re-exposed here, so
 * components depending on this one see system bindings as well as the ones added below. Provision
 * methods hand out objects from the graph, while the inject methods fill the @Inject members of
 * objects created elsewhere.
 */
package com.privetix.paidashicore.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.core.BasePackageContextModule;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.paidashicore.recording.DisplayRotation;
import com.privetix.paidashicore.recording.OrientationMonitor;
import com.privetix.paidashicore.recording.RotationRecorder;
import com.privetix.paidashicore.dao.provider.AppModule;
import com.privetix.paidashicore.router.scope.FeatureScope;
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
import com.privetix.system.beans.sharing.ShareConfig;
import com.privetix.system.component.SystemComponent;
import com.j256.ormlite.dao.Dao;

import dagger.Component;

import javax.inject.Named;

/**
 * RecorderComponent depends on this interface under its own scope; Dagger rejects a dependent
 * component that carries the same scope as its dependency, so the two annotations must stay
 * distinct.
 */
@FeatureScope
@Component(dependencies = {SystemComponent.class}, modules = {AppModule.class, BasePackageContextModule.class})
public interface PaidashiComponent extends SystemComponent {

    // The qualifier is part of the binding key, so a consumer must request this Context with the
    // same annotation; an unqualified Context is a separate binding.
    @QualifierPackageContext.packageContext
    Context getPackageContext();

    // Named strings must match the module's @Named value exactly; a mismatch leaves the key
    // unbound and Dagger fails the build.
    @Named("uploader")
    SimpleHttpClient getUploaderClient();

    @Named("account")
    SharedPreferences getAccountPreferences();

    // Each Dao is keyed by its full generic type, entity plus Integer id, so a Dao for the same
    // entity with another id type would be a different, unbound key.
    Dao<WorkPhotoTable, Integer> workPhotoDao();

    Dao<WorkVideoTable, Integer> workVideoDao();

    Dao<VideoWork, Integer> videoWorkDao();

    Dao<PhotoWork, Integer> photoWorkDao();

    Dao<PhotoItem, Integer> photoItemDao();

    Dao<VideoItem, Integer> videoItemDao();

    Dao<VideoTrunk, Integer> videoTrunkDao();

    Dao<VideoClipVO, Integer> videoClipDao();

    Dao<PhotoClipVO, Integer> photoClipDao();

    Dao<WorkTable,Integer> workDao();

    Dao<AddOnVOTable,Integer> addOnDao();

    Dao<TrunkVO,Integer> trunkDao();

    Dao<MusicClipVO,Integer> musicClipDao();

    Dao<FilterVO,Integer> filterDao();

    Dao<VoiceVO,Integer> voiceDao();

    Dao<MusicVO,Integer> musicDao();

    Dao<TransferVO,Integer> transferDao();

    Dao<VideoHeaderVO,Integer> videoHeaderDao();

    // Exposed under the prePublish name, which keeps it distinct from any other Task binding in
    // the graph.
    @Named("prePublish")
    Task prePublishTaskQueue();

    // These getters carry no qualifier, so the return type alone is the key and the graph may hold
    // only one binding of each type.
    UserInfo getBean();
    ShareConfig getSystemBean();
    ApplicationState getApplicationState();
    DisplayRotation getDisplayRotation();
    OrientationMonitor getOrientationMonitor();
    RotationRecorder getRotationRecorder();

    // Members-injection methods: the caller constructs the object and passes it in, and Dagger
    // sets its @Inject fields and methods. Only members of the declared parameter type and its
    // supertypes are filled, so call these before the object is used.
    void injectUploadVideoTask(UploadVideoTask uploadVideoTask);
    void injectUploadPhotoTask(UploadPhotoTask uploadPhotoTask);
    void injectPhotoPrePublishTask(PhotoPrePublishTask photoPrePublishTask);


    void injectPaidashiManager(PaidashiManager paidashiManager);
    void injectPublisher(PublishManager publishManager);
    void injectRecorderController(RecorderController recorderController);
    void injectRecorderConfig(RecorderConfig recorderConfig);
    void injectCapturePhotoController(CapturePhotoController capturePhotoController);
    void injectWorkCenter(StoryWorkCenter storyWorkCenter);
    void injectAssetCenter(StoryAssetCenter storyAssetCenter);

    DatabaseHelper getPaidashiBean();
    DaoProvider getAppBean();
}
