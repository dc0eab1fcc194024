package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.framework.tools.taskqueue.abs.AbsTaskQueue;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.standin.engine.MediaFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The publish screens: the publish info form over a stored work, the publish progress screen, the
 * photo publish form and the rotate screen. The story preview runs on the stand-in of the native
 * engine (stubs: ShadowDirector).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class PublishScreensTest {

    private static VideoWork storedWork(String title, int category, String game) throws Exception {
        VideoWork work = new VideoWork();
        work.setTitle(title);
        work.setCategoryId(category);
        work.setGameName(game);
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        return work;
    }

    /** Opens the form as the editor's publish button does, then lets the engine report ready. */
    private static EditVideoActivity openForm(VideoWork work) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class)
                .putExtra("workId", work.getWorkId());
        EditVideoActivity form = Robolectric.buildActivity(EditVideoActivity.class, intent).setup().get();
        MvcEventBus.post(new StoryEvent(StoryEvent.MEDIA_READY, null));
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static boolean shown(Activity screen, int message) {
        return AppGraph.shownTexts().contains(screen.getString(message));
    }

    @Test
    public void publishFormNamesWhatIsMissing() throws Exception {
        EditVideoActivity form = openForm(storedWork("", 0, null));
        View publish = form.findViewById(R.id.btnPublish);
        CheckBox protocol = (CheckBox) form.findViewById(R.id.protocolCB);

        protocol.setChecked(false);
        publish.performClick();
        assertTrue(shown(form, R.string.please_accept_protocol));

        protocol.performClick();
        publish.performClick();
        assertTrue(shown(form, R.string.please_fill_title));

        ((EditText) form.findViewById(R.id.videoTitleLabel)).setText("my story");
        publish.performClick();
        assertTrue(shown(form, R.string.please_fill_catogory));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void storedWorkFillsTheFormAndIsSavedAfterLogin() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        EditVideoActivity form = openForm(work);
        EditText title = (EditText) form.findViewById(R.id.videoTitleLabel);
        assertEquals("my story", title.getText().toString());
        assertEquals("手机游戏>Game", ((TextView) form.findViewById(R.id.videoCatogoryLabel)).getText().toString());

        // logged out: publishing asks for a login first
        title.setText("  new title ");
        form.findViewById(R.id.btnPublish).performClick();
        ShadowActivity.IntentForResult login = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // back from the login without a network: the work is saved, the upload refused
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(form).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(shown(form, R.string.network_off));
        VideoWork saved = (VideoWork) StoryWorkCenter.getInstance().getWorkByWorkId(work.getWorkId(), 1);
        assertEquals("new title", saved.getTitle());
        assertEquals(1, saved.getStatus());
        // no cover was picked, so none is saved
        assertEquals("", saved.getThumbPath());
    }

    private static PublishActivityV3 progressScreen(VideoWork work) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivityV3.class)
                .putExtra("work", work).putExtra("thumbPath", "");
        // Android passes the Intent parcelled: the screen holds a copy of the work
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PublishActivityV3 screen = Robolectric.buildActivity(PublishActivityV3.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    /** The publish of the last queued work: making the video, then uploading it. */
    private static AbsTaskQueue lastPublish() {
        AbsTaskQueue queue = ReflectionHelpers.getField(PaidashiManager.getInstance().getPublisher(), "taskQueue");
        return (AbsTaskQueue) queue.getTasks().get(queue.getTasks().size() - 1);
    }

    /** The last queued work's first task, making the video, fails as the maker reports it. */
    private static void failPublish(String code) {
        ((AbsTask) lastPublish().getTasks().get(0)).doFail(null, code, "refused");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void progressScreenPublishesTheWorkAndShowsItsState() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        PublishActivityV3 screen = progressScreen(work);
        // WorkEvent_publish reached the publisher: the work is queued
        assertTrue(PaidashiManager.getInstance().getPublisher().containsWork(work));

        // the publish tasks report on the work they hold
        VideoWork update = null;
        for (IWork queued : PaidashiManager.getInstance().getPublisher().getAllWorks()) {
            if (queued.equals(work)) {
                update = (VideoWork) queued;
            }
        }
        update.setState(5);
        update.setErrorMessage("disk full");
        MvcEventBus.post(new PublishWorkEvent(PublishWorkEvent.STATE_CHANGE, update));
        assertTrue(shown(screen, R.string.upload_fail_video));
        assertEquals("disk full", ((TextView) screen.findViewById(R.id.tv_no_net_tip)).getText().toString());

        update.setState(7);
        update.getUploadInfo().setId("42");
        update.setUrl("http://video.example/42");
        MvcEventBus.post(new PublishWorkEvent(PublishWorkEvent.STATE_CHANGE, update));
        assertTrue(shown(screen, R.string.upload_success_video));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_share_layout).getVisibility());
        // the finished upload is registered with the asset server
        assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("action=addAssetToTask"));
        assertTrue(AppGraph.http.lastParams.toQueryString().contains("id=42"));

        // 查看作品 with no host opens the work's page
        screen.findViewById(R.id.btnSuccess).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("http://video.example/42?time="));
    }

    @Test
    public void progressScreenRegistersAFinishedUploadOnceWhenShownAgain() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        PublishActivityV3 screen = progressScreen(work);
        VideoWork update = (VideoWork) ((IWorkTask) lastPublish()).getWork();
        update.setState(7);
        update.getUploadInfo().setId("42");
        update.setUrl("http://video.example/42");
        MvcEventBus.post(new PublishWorkEvent(PublishWorkEvent.STATE_CHANGE, update));
        // back on the screen from another one
        screen.onPause();
        screen.onResume();
        int registered = 0;
        for (String url : AppGraph.http.urls()) {
            if (url.contains("action=addAssetToTask")) registered++;
        }
        assertEquals(1, registered);
    }

    @Test
    public void progressScreenSizesTheUploadByTheMadeVideo() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        PublishActivityV3 screen = progressScreen(work);
        // the made video, 100 KB, is uploading
        Files.write(new File(work.getCardPath(screen)).toPath(), new byte[100 * 1024]);
        VideoWork update = (VideoWork) ((IWorkTask) lastPublish()).getWork();
        update.setState(4);
        MvcEventBus.post(new PublishWorkEvent(PublishWorkEvent.STATE_CHANGE, update));
        update.setProgress(85);
        MvcEventBus.post(new PublishWorkEvent(PublishWorkEvent.PROGRESS, update));
        // the size the screen shows uploaded, in KB
        assertEquals(100f, screen.progressView.getTotalSize(), 0f);
    }

    @Test
    public void progressScreenShowsWhyThePublishFailed() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        PublishActivityV3 screen = progressScreen(work);
        failPublish(ErrorCodes.VIDEO_GENERATE_FAILED);

        assertTrue(shown(screen, R.string.upload_fail_video));
        assertEquals(ErrorCodes.getErrorMessage(ErrorCodes.VIDEO_GENERATE_FAILED),
                ((TextView) screen.findViewById(R.id.tv_no_net_tip)).getText().toString());
    }

    @Test
    public void progressScreenOfAQueuedWorkShowsWhyItWasRefused() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        PaidashiManager.getInstance().getPublisher().startPublish(work, "");
        // opened from the upload list on the queued work
        PublishActivityV3 screen = progressScreen(work);
        failPublish(ErrorCodes.SERVER_ERROR);

        assertEquals(ErrorCodes.getErrorMessage(ErrorCodes.SERVER_ERROR),
                ((TextView) screen.findViewById(R.id.tv_no_net_tip)).getText().toString());
    }

    @Test
    public void progressScreenOfAFailedWorkAsksToPublishItAgainBeforeItIsShared() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        PaidashiManager.getInstance().getPublisher().startPublish(work, "");
        PublishActivityV3 screen = progressScreen(work);
        failPublish(ErrorCodes.SERVER_ERROR);
        screen.findViewById(R.id.shareButton).performClick();
        assertTrue(AppGraph.shownTexts().contains(
                screen.getString(R.string.please_republish_then_share, screen.getString(R.string.video))));
    }

    @Test
    public void aFailedPublishIsNotifiedAndItsTapOpensItsProgressScreen() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        PaidashiManager.getInstance().getPublisher().startPublish(work, "");
        failPublish(ErrorCodes.SERVER_ERROR);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("my story 作品发布失败", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // its tap opens the progress screen of the failed work
        shown.get(0).contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishActivityV3.class.getName(), tap.getComponent().getClassName());
        assertEquals(work.getWorkId(), ((IWork) tap.getParcelableExtra("work")).getWorkId());
        notifications.cancelAll();
    }

    /** A stored work whose story is one 20 s clip, on its publish form, whose preview starts the engine. */
    private static VideoWork storyWorkOnItsForm() throws Exception {
        ShadowChoreographer.setPaused(true);
        VideoWork work = storedWork("my story", -100, "Game");
        oneClipStory(work);
        openForm(work);
        return work;
    }

    /** Gives a stored work a story of one 20 s clip. */
    public static void oneClipStory(VideoWork work) throws Exception {
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4").getPath());
        MediaFiles.writeVideo(clip.getPath(), 640, 360, 20, 25, null);
        clip.setDuration(20000);
        clip.setWidth(640);
        clip.setHeight(360);
        clip.setOrientationData("");
        StoryWorkCenter.getInstance().saveMediaClip(clip, work.getWorkId(), 0, new ArrayList<TrunkVO>());
    }

    /** The step states a publish goes through, as the bus tells the screens. */
    public static class States {
        final List<Integer> seen = new ArrayList<Integer>();

        public void onEvent(PublishWorkEvent event) {
            if (PublishWorkEvent.STATE_CHANGE.equals(event.getType())) {
                seen.add(event.getWork().getState());
            }
        }
    }

    /** On Wi-Fi, where uploads run by default. */
    private static void onWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** On mobile data only. */
    private static void onMobileData() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Wi-Fi comes, as the device tells the app. */
    private static void wifiComes() {
        onWifi();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** On mobile data, a story's work published from its form until it waits for Wi-Fi; its states, still heard. */
    private States aWorkWaitingForWifi() throws Exception {
        onMobileData();
        VideoWork work = storyWorkOnItsForm();
        States states = new States();
        MvcEventBus.register(states);
        progressScreen(work);
        awaitState(states, 11, 60);
        return states;
    }

    /** Lets the publish run until the given state is seen, at most the given number of steps of 150 ms. */
    private static void awaitState(States states, int state, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !states.seen.contains(state); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aRunningPublishShowsItsStepsAndItsStopAsksFirst() throws Exception {
        VideoWork work = storyWorkOnItsForm();
        onWifi();
        PublishManagerActivity list = Robolectric.buildActivity(PublishManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishManagerActivity.class)).setup().get();
        States states = new States();
        MvcEventBus.register(states);
        PaidashiManager.getInstance().getPublisher().startPublish(work, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // while its video is made, the row shows its progress and its button asks before it stops
        assertEquals(Arrays.asList(3), states.seen);
        View row = ((ListView) list.findViewById(R.id.listView)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.progressBar).getVisibility());
        row.findViewById(R.id.iv_state).performClick();
        assertTrue(shown(list, R.string.confirm_stop_publish));
        ShadowDialog.getLatestDialog().dismiss();

        // then it uploads, and ends (the token-less upload is refused here)
        awaitState(states, 5, 60);
        MvcEventBus.unregister(states);
        assertEquals(Arrays.asList(3, 4, 5), states.seen);
        // its failure's toast goes before the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void aPublishCancelledWhileItsVideoIsMadeIsNotUploaded() throws Exception {
        VideoWork work = storyWorkOnItsForm();
        // the progress screen opens over the form
        PublishActivityV3 screen = progressScreen(work);
        Task upload = lastPublish().getTasks().get(1);

        // 取消上传, confirmed, while the video is made; the engine runs on past the story's end
        screen.findViewById(R.id.tv_right_label).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // the upload never ran
        assertEquals(Task.STATE_READY, upload.getState());
    }

    @Test
    public void aPublishStoppedFromTheListRunsAgainOnRetry() throws Exception {
        VideoWork work = storyWorkOnItsForm();
        onWifi();
        PublishActivityV3 screen = progressScreen(work);
        PublishManagerActivity list = Robolectric.buildActivity(PublishManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishManagerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // stopped from the list while its video is made, then 重新上传 on the progress screen
        ((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.iv_state).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        States states = new States();
        MvcEventBus.register(states);
        screen.findViewById(R.id.btnFailed).performClick();
        for (int i = 0; i < 80 && !(states.seen.contains(4) && states.seen.get(states.seen.size() - 1) == 5); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        MvcEventBus.unregister(states);
        // the video is made again and uploaded before anything fails (the token-less upload is refused here)
        assertEquals(states.seen.toString(), 4, (int) states.seen.get(states.seen.indexOf(5) - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void onMobileDataAPublishWaitsForWifiThenUploads() throws Exception {
        // 仅WiFi上传 is on, as it is by default, and the device has mobile data only
        assertTrue(SettingsStore.getInstance().isUploadOnlyWifi());
        onMobileData();
        VideoWork work = storyWorkOnItsForm();
        States states = new States();
        MvcEventBus.register(states);
        PublishActivityV3 screen = progressScreen(work);
        awaitState(states, 11, 60);
        // its video is made, then it waits for Wi-Fi and uploads nothing
        assertEquals(Arrays.asList(3, 11), states.seen);
        assertTrue(shown(screen, R.string.wait_wifi_upload));

        // Wi-Fi comes: the publish goes on and uploads (the token-less upload is refused here)
        wifiComes();
        awaitState(states, 5, 60);
        MvcEventBus.unregister(states);
        assertEquals(Arrays.asList(3, 11, 2, 4, 5), states.seen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The step states of a publish whose Wi-Fi drops to mobile data as its upload starts. */
    public static class WifiDropsAsItUploads extends States {
        boolean dropped;

        @Override
        public void onEvent(PublishWorkEvent event) {
            super.onEvent(event);
            if (!dropped && seen.contains(4)) {
                dropped = true;
                onMobileData();
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    @Test
    public void aPublishWhoseWifiDropsWhileItUploadsStopsUntilWifiComesBack() throws Exception {
        // 仅WiFi上传 is on and the publish starts on Wi-Fi, which drops to mobile data as it uploads
        VideoWork work = storyWorkOnItsForm();
        onWifi();
        States states = new WifiDropsAsItUploads();
        MvcEventBus.register(states);
        PublishActivityV3 screen = progressScreen(work);
        awaitState(states, 5, 60);
        // the upload stops over mobile data: the work fails as WiFi已断开
        assertEquals(Arrays.asList(3, 4, 5), states.seen.subList(0, 3));
        assertEquals(ErrorCodes.getErrorMessage(ErrorCodes.WIFI_DISCONNECTED),
                ((TextView) screen.findViewById(R.id.tv_no_net_tip)).getText().toString());

        // Wi-Fi comes back: the publish goes on and uploads again (the token-less upload is refused here)
        states.seen.clear();
        wifiComes();
        awaitState(states, 5, 60);
        MvcEventBus.unregister(states);
        assertEquals(Arrays.asList(2, 4, 5), states.seen);
        // its failures' toasts go before the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void aPublishWaitingForWifiThatTheUserStoppedStaysStoppedWhenWifiComes() throws Exception {
        States states = aWorkWaitingForWifi();
        // the upload list's row of the waiting work: its button stops it (已取消上传)
        PublishManagerActivity list = Robolectric.buildActivity(PublishManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishManagerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.iv_state).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList(3, 11, 8), states.seen);

        // Wi-Fi comes: the stopped work is not uploaded
        wifiComes();
        awaitState(states, -1, 20);
        MvcEventBus.unregister(states);
        assertEquals(Arrays.asList(3, 11, 8), states.seen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void aPublishWaitingForWifiThatTheUserDeletedIsNotUploadedWhenWifiComes() throws Exception {
        States states = aWorkWaitingForWifi();
        MvcEventBus.unregister(states);
        Task upload = lastPublish().getTasks().get(1);
        // the upload list's 删除, confirmed, on the waiting work
        PublishManagerActivity list = Robolectric.buildActivity(PublishManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishManagerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        list.adapter.getViewHolderAt(0).confirmDelete();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, PaidashiManager.getInstance().getPublisher().getTaskCount());

        // Wi-Fi comes: the deleted work's video is not uploaded
        wifiComes();
        awaitState(states, -1, 20);
        assertFalse(upload.isStarted());
        assertEquals(289, upload.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void publishListKeepsAFailedRowFailedWhenItReloads() throws Exception {
        PaidashiManager.getInstance().getPublisher().startPublish(storedWork("my story", -100, "Game"), "");
        failPublish(ErrorCodes.SERVER_ERROR);
        ActivityController<PublishManagerActivity> list = Robolectric.buildActivity(PublishManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishManagerActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // back on the list from another screen: it reloads
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown(list.get(), R.string.upload_fail_cut_manager));
    }

    @Test
    public void publishListShowsTheFirstClipsPictureOfAWorkWithoutAPickedCover() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "first.jpg");
        MediaFiles.writePicture(picture.getPath(), 64, 64);
        // as the story's save stores it: the first clip's picture, no cover picked on the form
        work.setCover(picture.getPath());
        work.setThumbPath("");
        PaidashiManager.getInstance().getPublisher().startPublish(work, "");
        PublishManagerActivity list = Robolectric.buildActivity(PublishManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishManagerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView thumb = (ImageView) ((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.thumb);
        for (int i = 0; i < 50 && thumb.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void publishListThumbnailPreviewsTheStory() throws Exception {
        VideoWork work = storedWork("my story", -100, "Game");
        PaidashiManager.getInstance().getPublisher().startPublish(work, "");
        PublishManagerActivity list = Robolectric.buildActivity(PublishManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishManagerActivity.class)).setup().get();
        // a first tap: the last one was more than a fast click ago
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.thumb).performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(PreviewStoryActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(work.getId(), preview.getIntExtra("workId", 0));
    }

    @Test
    @Config(application = Application.class)
    public void progressScreenLeavesTheHostBusWhenClosed() throws Exception {
        AppGraph.startInHost();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivityV3.class)
                .putExtra("work", storedWork("my story", 0, null)).putExtra("thumbPath", "");
        ActivityController<PublishActivityV3> controller =
                Robolectric.buildActivity(PublishActivityV3.class, intent).setup();
        PublishActivityV3 screen = controller.get();
        assertTrue(PrivetixBus.isRegistered(screen));

        controller.destroy();
        assertFalse(PrivetixBus.isRegistered(screen));
        assertFalse(MvcEventBus.isRegistered(screen));
    }

    @Test
    public void progressScreenStopsWatchingTheNetworkWhenClosed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivityV3.class)
                .putExtra("work", storedWork("my story", 0, null)).putExtra("thumbPath", "");
        ActivityController<PublishActivityV3> controller =
                Robolectric.buildActivity(PublishActivityV3.class, intent).setup();
        assertEquals(1, networkReceivers());

        controller.destroy();
        assertEquals(0, networkReceivers());
    }

    /** The registered receivers of the progress screen's network monitor. */
    private static int networkReceivers() {
        int count = 0;
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper
                : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver().getClass().getSimpleName().equals("NetworkChangeReceiver")) count++;
        }
        return count;
    }

    @Test
    public void photoPublishNeedsTheProtocolAndAComment() throws Exception {
        PhotoClipVO first = new PhotoClipVO();
        first.setPath("/sdcard/p1.png");
        PhotoClipVO second = new PhotoClipVO();
        second.setPath("/sdcard/p2.png");
        // the photo library the preview screen pages through, and the photo picked there
        SettingsStore.getInstance().photoClips = new ArrayList<>(Arrays.asList(first, second));
        PhotoWork picked = new PhotoWork();
        picked.setPhotoClips(new ArrayList<>(Arrays.asList(first)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPublishActivity.class)
                .putExtra("photoWork", picked);
        PhotoPublishActivity screen = Robolectric.buildActivity(PhotoPublishActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppGraph.shownTexts().contains(screen.getString(R.string.upload_pic_count_selected, 1)));
        View publish = screen.findViewById(R.id.btnPublish);
        assertTrue(publish.isEnabled());

        publish.performClick();
        assertTrue(shown(screen, R.string.please_input_comment_photo));

        ((CheckBox) screen.findViewById(R.id.protocolCB)).setChecked(false);
        assertFalse(publish.isEnabled());
        ((EditText) screen.findViewById(R.id.tv_comment)).setText("nice");
        publish.performClick();
        assertTrue(shown(screen, R.string.please_accept_protocol));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void rotateScreenOpensOnTheWorkAndBackCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RotateVideoActivity.class)
                .putExtra("videoWork", storedWork("my story", 0, null));
        RotateVideoActivity screen = Robolectric.buildActivity(RotateVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.thumb).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.waiting).getVisibility());

        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
