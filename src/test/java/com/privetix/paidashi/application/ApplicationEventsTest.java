package com.privetix.paidashi.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.privetix.addonsdk.IntentModifier;
import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.AppGraph;
import com.privetix.framework.error.ErrorBuilder;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.ExecuteType;
import com.privetix.framework.mvc.core.ICommandResponseListener;
import com.privetix.framework.mvc.core.Response;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.mvc.core.State;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.AlbumEvent;
import com.privetix.paidashi.application.event.CameraEvent;
import com.privetix.paidashi.application.event.MediaEvent;
import com.privetix.paidashi.application.event.PhotoEvent;
import com.privetix.paidashi.application.event.VideoEvent;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.domain.entity.VideoEntity;
import com.privetix.paidashi.presentation.activity.RootActivity;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.protocol.paidashi.event.DataStatisticsEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each application event, posted the way the screens post it, reaches the handler that init
 * routes it to, and the handler's answer or effect comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationEventsTest {

    /** What the handlers post on the app's bus and on the bus to the host. */
    public static class Seen {
        final List<String> bar = new ArrayList<>();
        final List<DataStatisticsEvent> statistics = new ArrayList<>();

        public void onEvent(RecorderBarEventInternal event) {
            bar.add(event.getType());
        }

        public void onEvent(DataStatisticsEvent event) {
            statistics.add(event);
        }
    }

    private final Seen seen = new Seen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppGraph.startInHost();
        app = RuntimeEnvironment.getApplication();
        MvcEventBus.register(seen);
        PrivetixBus.register(seen);
    }

    @After
    public void tearDown() {
        MvcEventBus.unregister(seen);
        PrivetixBus.unRegister(seen);
    }

    private static Response2 execute(AbsRequest request) {
        final List<Response2> answers = new ArrayList<>();
        MvcEventBus.execute(request, new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                answers.add(response);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    private File file(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
        return file;
    }

    private static Bundle credentials(String account, String password) {
        Bundle data = new Bundle();
        data.putString("account", account);
        data.putString("password", password);
        return data;
    }

    @Test
    public void accountLogsInThroughTheServerAndOut() throws Exception {
        UserInfo user = AppGraph.sdk.getBean();
        SharedPreferences prefs = AppGraph.sdk.getAccountPreferences();

        Response2 refused = execute(new AccountEvent(AccountEvent.LOGIN, credentials("alice", "")));
        assertEquals(State.FAIL, refused.getState());
        assertEquals(0, AppGraph.http.requestCount);

        final List<Response2> answers = new ArrayList<>();
        MvcEventBus.execute(new AccountEvent(AccountEvent.LOGIN, credentials("alice", "secret")), new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                answers.add(response);
            }
        });
        assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("module=login"));
        AppGraph.http.answer("{\"code\":1,\"user\":{\"bid\":\"42\",\"email\":\"a@example.com\",\"nickname\":\"Alice\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(State.SUCCESS, answers.get(answers.size() - 1).getState());
        assertTrue(user.isLoggedIn());
        assertEquals("42", user.getBid());
        assertEquals(1, prefs.getInt("lastLoginType", 0));
        assertEquals("alice", prefs.getString("account", null));
        assertEquals("secret", prefs.getString("password", null));

        assertEquals(State.SUCCESS, execute(new AccountEvent(AccountEvent.LOGOUT)).getState());
        assertFalse(user.isLoggedIn());
        assertEquals(0, prefs.getInt("lastLoginType", -1));
        assertNull(prefs.getString("password", null));
    }

    @Test
    public void qqLoginRefusedByTheServerShowsTheServersMessage() {
        Bundle data = new Bundle();
        data.putString("openid_qq", "openid");
        data.putString("token_qq", "token");
        final List<Response2> answers = new ArrayList<>();
        MvcEventBus.execute(new AccountEvent(AccountEvent.LOGIN_QQ, data), new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                answers.add(response);
            }
        });
        AppGraph.http.answer("{\"code\":-1,\"msg\":\"QQ授权已过期\"}");
        shadowOf(Looper.getMainLooper()).idle();

        Response2 answer = answers.get(answers.size() - 1);
        assertEquals(State.FAIL, answer.getState());
        assertEquals("QQ授权已过期", ErrorBuilder.build(app, (Bundle) answer.getResult()));
    }

    @Test
    public void worksListPhotoWorksBeforeVideoWorks() throws Exception {
        StoryWorkCenter works = StoryWorkCenter.getInstance();
        VideoWork video = new VideoWork();
        video.setTitle("video");
        works.createOrUpdateWork(video);
        PhotoWork photo = new PhotoWork();
        works.createOrUpdateWork(photo);

        Response2 answer = execute(new WorkEvent(WorkEvent.QUERY_ALL_WORK_LIST, 0));

        assertEquals(State.SUCCESS, answer.getState());
        List<IWork> list = (List<IWork>) answer.getResult();
        assertEquals(2, list.size());
        assertTrue(list.get(0) instanceof PhotoWork);
        assertEquals("video", ((VideoWork) list.get(1)).getTitle());
    }

    @Test
    public void photosArePagedAndDeleted() throws Exception {
        StoryAssetCenter assets = StoryAssetCenter.getInstance();
        for (int i = 0; i < 3; i++) {
            PhotoClipVO photo = new PhotoClipVO();
            photo.setPath("/sdcard/p" + i + ".png");
            photo.setDate(1000 + i);
            assets.create(photo);
        }

        Response2 page = execute(new PhotoEvent("PhotoEvent_queryList", 1, 2));
        List<PhotoClipVO> photos = (List<PhotoClipVO>) page.getResult();
        assertEquals(2, photos.size());
        assertEquals("/sdcard/p2.png", photos.get(0).getPath());

        Response2 deleted = execute(new PhotoEvent("PhotoEvent_delteList", photos));
        assertEquals(2, deleted.getResult());
        assertEquals(1, assets.getPhotos(-1, -1).size());
    }

    @Test
    public void mediaItemsHoldOnlyClipsWhoseFileExists() throws Exception {
        StoryAssetCenter assets = StoryAssetCenter.getInstance();
        File kept = file("kept.png");
        for (String path : new String[]{kept.getPath(), "/sdcard/gone.png"}) {
            PhotoClipVO photo = new PhotoClipVO();
            photo.setPath(path);
            assets.create(photo);
        }
        final List<Response> answers = new ArrayList<>();

        // as the media picker asks for it, through the command bus
        Bus.postCommandEvent(new MediaEvent("get_pic_items_event", -1, -1), new ICommandResponseListener() {
            @Override
            public void onCommandResponse(Response response) {
                answers.add(response);
            }
        }, ExecuteType.sameThread);
        shadowOf(Looper.getMainLooper()).idle();

        Response answer = answers.get(answers.size() - 1);
        assertTrue(answer.getStatus().isSuccess());
        List<MediaItem> items = (List<MediaItem>) answer.getData();
        assertEquals(1, items.size());
        assertEquals(kept.getPath(), items.get(0).getClip().getPath());
    }

    @Test
    public void localVideosCarryTheWorkMadeOfThem() throws Exception {
        File clipFile = file("clip.mp4");
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(clipFile.getPath());
        VideoWork work = new VideoWork();
        work.setTitle("my story");
        work.setState(7);
        StoryWorkCenter works = StoryWorkCenter.getInstance();
        works.createOrUpdateWork(work);
        works.saveMediaClip(clip, work.getWorkId(), 0, Collections.emptyList());

        Response2 answer = execute(new VideoEvent(VideoEvent.QUERY_LOCAL_LIST, 1, 20));

        List<VideoEntity> videos = (List<VideoEntity>) answer.getResult();
        assertEquals(1, videos.size());
        assertEquals(clip.getId(), videos.get(0).getVideoId());
        assertEquals("my story", videos.get(0).getTitle());
        assertEquals(work.getWorkId(), videos.get(0).getWorkId());
    }

    @Test
    public void remoteVideosOfflineAreTheOnesLoadedOnline() {
        execute(new VideoEvent(VideoEvent.QUERY_REMOTE_LIST, 1, 20));
        assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("module=paidashi&func=userAsset"));
        AppGraph.http.answer("{\"data\":[{\"date\":1,\"thumb\":\"t\",\"url\":\"u1\",\"title\":\"one\"},"
                + "{\"date\":2,\"thumb\":\"t\",\"url\":\"u2\",\"title\":\"two\"}]}");
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<VideoEntity> videos = (List<VideoEntity>) execute(new VideoEvent(VideoEvent.QUERY_REMOTE_LIST, 1, 20)).getResult();
        assertEquals(2, videos.size());
        assertEquals("two", videos.get(1).getTitle());
    }

    @Test
    public void rootAndRecorderBarRequestsDriveTheBarAndOpenTheRootScreen() {
        execute(new RootEvent("openRecorderBarSmall"));
        execute(new RecorderBarEvent(RecorderBarMode.BIG));
        execute(new RecorderBarEvent(RecorderBarMode.NONE));
        execute(new RecorderBarEvent(RecorderBarMode.HIDE_RECORDER_BAR));
        assertEquals(4, seen.bar.size());
        assertEquals(RecorderBarEventInternal.SHOW_SMALL, seen.bar.get(0));
        assertEquals(RecorderBarEventInternal.SHOW_BIG, seen.bar.get(1));
        assertEquals(RecorderBarEventInternal.HIDE_ONLY, seen.bar.get(2));
        assertEquals(RecorderBarEventInternal.HIDE_RECORDER_BAR, seen.bar.get(3));

        execute(new RootEvent("rootAuthAppEvent"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RootActivity.class.getName(), started.getStringExtra("__target_activity_class__"));
        assertEquals("rootAuthNormalEvent", IntentModifier.decode(started).getStringExtra("type"));
    }

    @Test
    public void statisticsGoToTheHost() {
        // the app posts its statistics (it doesn't wait for an answer)
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "record_start_click"));
        LabelPair pair = new LabelPair();
        pair.keyText = "key";
        pair.valueText = "110";
        execute(new StatisticsEvent("onLoggerEvent", pair));

        assertEquals(2, seen.statistics.size());
        assertEquals("1", seen.statistics.get(0).getData().statType);
        assertEquals("record_start_click", seen.statistics.get(0).getData().value);
        assertEquals("2", seen.statistics.get(1).getData().statType);
        assertEquals("110", seen.statistics.get(1).getData().value);
        assertEquals("key", seen.statistics.get(1).getData().key);
    }

    @Test
    public void albumIsCreatedOnTheServer() throws Exception {
        final List<Response2> answers = new ArrayList<>();
        MvcEventBus.execute(new AlbumEvent(AlbumEvent.CREATE_ALBUM, "42", "holiday"), new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                answers.add(response);
            }
        });
        assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("module=auxAlbum&func=create"));
        String query = AppGraph.http.lastParams.toQueryString();
        assertTrue(query, query.contains("bid=42") && query.contains("title=holiday"));

        AppGraph.http.answer("{\"code\":1,\"id\":7}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(State.SUCCESS, answers.get(answers.size() - 1).getState());
        assertEquals(7, ((JSONObject) answers.get(answers.size() - 1).getResult()).getInt("id"));
    }

    @Test
    public void cameraCheckAnswersTheRecorderBar() {
        final List<Response> answers = new ArrayList<>();
        Bus.postCommandEvent(new CameraEvent(CameraEvent.CAMERA_IS_RECORDING), new ICommandResponseListener() {
            @Override
            public void onCommandResponse(Response response) {
                answers.add(response);
            }
        }, ExecuteType.sameThread);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(answers.get(answers.size() - 1).getStatus().isSuccess());
    }
}
