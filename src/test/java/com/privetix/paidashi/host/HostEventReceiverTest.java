package com.privetix.paidashi.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.privetix.addonsdk.IntentModifier;
import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.AppEvent;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.presentation.activity.AddonStartRecordBarActivity;
import com.privetix.paidashi.presentation.activity.CameraActvity;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashi.presentation.activity.EditVideoActivity;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.PublishManagerActivity;
import com.privetix.paidashi.presentation.activity.PublishScreensTest;
import com.privetix.paidashi.presentation.activity.SettingActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.protocol.paidashi.event.ExitEvent;
import com.privetix.protocol.paidashi.event.FreeVipEvent;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.privetix.protocol.paidashi.event.LoginEvent;
import com.privetix.protocol.paidashi.event.LogoutEvent;
import com.privetix.protocol.paidashi.event.RefreshAddonStatusEvent;
import com.privetix.protocol.paidashi.event.RequestGetSettings;
import com.privetix.protocol.paidashi.event.RequestReadyStateEvent;
import com.privetix.protocol.paidashi.event.RequestSetSettings;
import com.privetix.protocol.paidashi.event.ResponseGetSettings;
import com.privetix.protocol.paidashi.event.ResponseReadyStateEvent;
import com.privetix.protocol.paidashi.event.ResponseSetSettings;
import com.privetix.protocol.paidashi.event.ScreenRecorderEvent;
import com.privetix.protocol.paidashi.event.StartCameraRecorderEvent;
import com.privetix.protocol.paidashi.event.StartDashboardEvent;
import com.privetix.protocol.paidashi.event.StartPublishListEvent;
import com.privetix.protocol.paidashi.event.StartScreenRecorderEvent;
import com.privetix.protocol.paidashi.event.StartWorksListEvent;
import com.privetix.protocol.paidashi.event.UmengUpdateEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's events, posted the way a host posts them (ProxyAPI.postEvent) to the receiver that
 * AddonMain registers, open their screens in the host's containers or become the add-on's own
 * events, and the settings requests read and write the settings store.
 */
@RunWith(RobolectricTestRunner.class)
public class HostEventReceiverTest {

    /** What reaches the add-on's bus and the replies to the host. */
    public static class Seen {
        final List<String> internal = new ArrayList<>();
        final List<Object> replies = new ArrayList<>();

        public void onEvent(RecorderBarEventInternal event) {
            internal.add(event.getType());
        }

        public void onEvent(AppEvent event) {
            internal.add(event.getType());
        }

        public void onEvent(AccountEvent event) {
            internal.add(event.getType());
        }

        public void onEvent(ResponseGetSettings event) {
            replies.add(event);
        }

        public void onEvent(ResponseSetSettings event) {
            replies.add(event);
        }

        public void onEvent(ResponseReadyStateEvent event) {
            replies.add(event);
        }

        public void onEvent(UmengUpdateEvent event) {
            replies.add(event);
        }

        final List<Integer> states = new ArrayList<>();

        public void onEvent(PublishWorkEvent event) {
            if (PublishWorkEvent.STATE_CHANGE.equals(event.getType())) {
                states.add(event.getWork().getState());
            }
        }
    }

    private final Seen seen = new Seen();
    private HostEventReceiver receiver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppGraph.startInHost();
        app = RuntimeEnvironment.getApplication();
        receiver = new HostEventReceiver();
        PrivetixBus.register(receiver);
        MvcEventBus.register(seen);
        PrivetixBus.register(seen);
    }

    @After
    public void tearDown() {
        PrivetixBus.unRegister(receiver);
        MvcEventBus.unregister(seen);
        PrivetixBus.unRegister(seen);
        AppConstants.outLogin = false;
        PaidashiApp.getInstance().bannerAdType = 0;
    }

    private Object fromHost(Object event) {
        ProxyAPI.postEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
        return seen.replies.isEmpty() ? null : seen.replies.remove(seen.replies.size() - 1);
    }

    /** The add-on screen that the host event opened, with its extras decoded. */
    private Intent opened(Object event) {
        fromHost(event);
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        String target = started.getStringExtra("__target_activity_class__");
        IntentModifier.decode(started);
        return started.setClassName(app, target);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void hostEventsOpenTheirScreens() {
        assertEquals(CameraActvity.class.getName(), screen(opened(new StartCameraRecorderEvent())));
        assertEquals(LoginActivity.class.getName(), screen(opened(new LoginEvent(LoginEvent.LOGIN_BEGIN))));
        assertNull(opened(new LoginEvent(LoginEvent.LOGIN_END)));
        assertEquals(AddonStartRecordBarActivity.class.getName(), screen(opened(new StartScreenRecorderEvent())));
        assertEquals(PublishManagerActivity.class.getName(), screen(opened(new StartPublishListEvent())));
        assertEquals(DashboardActivityV2.class.getName(), screen(opened(new StartDashboardEvent())));

        Intent works = opened(new StartWorksListEvent());
        assertEquals(MainMyVideoActivity.class.getName(), screen(works));
        assertEquals(2, works.getIntExtra("mask", 0));

        Intent vip = opened(new FreeVipEvent("https://vip.example/free"));
        assertEquals(NewWebViewActivity.class.getName(), screen(vip));
        assertEquals("https://vip.example/free", vip.getStringExtra("url"));
    }

    @Test
    public void theSettingsCheckForAnUpdateOnline() {
        Intent settings = new Intent(app, MainMyVideoActivity.class).putExtra("mask", 3);
        Robolectric.buildActivity(MainMyVideoActivity.class, settings).setup().get().findViewById(R.id.item_version).performClick();
        assertEquals(1, seen.replies.size());
        assertTrue(seen.replies.get(0) instanceof UmengUpdateEvent);
    }

    @Test
    public void theLegacySettingsCheckForAnUpdateOnline() {
        Intent settings = new Intent(app, SettingActivity.class);
        Robolectric.buildActivity(SettingActivity.class, settings).setup().get().findViewById(R.id.item_version).performClick();
        assertEquals(1, seen.replies.size());
        assertTrue(seen.replies.get(0) instanceof UmengUpdateEvent);
    }

    @Test
    public void theHostsVipStatusHidesTheSettingsShareOffer() {
        Bundle vip = new Bundle();
        vip.putBoolean("setting_vip_status", true);
        fromHost(new RequestSetSettings("setting_vip_status", "t6", vip));
        Intent settings = new Intent(app, MainMyVideoActivity.class).putExtra("mask", 3);
        MainMyVideoActivity screen = Robolectric.buildActivity(MainMyVideoActivity.class, settings).setup().get();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.shareTxt).getVisibility());
    }

    @Test
    public void hostEventsBecomeTheAddonsOwnEvents() {
        fromHost(new ScreenRecorderEvent(ScreenRecorderEvent.OPEN_BIG));
        fromHost(new ScreenRecorderEvent(ScreenRecorderEvent.OPEN_SMALL));
        fromHost(new ScreenRecorderEvent(ScreenRecorderEvent.HIDE_ALL));
        fromHost(new ScreenRecorderEvent(ScreenRecorderEvent.MOVE_HOME));
        fromHost(new ExitEvent());
        // the host's logout counts only where the host owns the login
        fromHost(new LogoutEvent());
        AppConstants.outLogin = true;
        fromHost(new LogoutEvent());
        fromHost(new RefreshAddonStatusEvent(RefreshAddonStatusEvent.REFRESH_EVENT));

        List<String> expected = new ArrayList<>();
        expected.add(RecorderBarEventInternal.SHOW_BIG);
        expected.add(RecorderBarEventInternal.SHOW_SMALL);
        expected.add(RecorderBarEventInternal.HIDE_ONLY);
        expected.add(RecorderBarEventInternal.HIDE_ONLY);
        expected.add(AppEvent.EXIT);
        expected.add(AccountEvent.LOGOUT);
        expected.add(AccountEvent.VIP_REFRESH_EVENT);
        assertEquals(expected, seen.internal);

        fromHost(new FunctionEvent(FunctionEvent.AD_TYPE, 2));
        assertEquals(2, PaidashiApp.getInstance().bannerAdType);

        ResponseReadyStateEvent ready = (ResponseReadyStateEvent) fromHost(new RequestReadyStateEvent("ready", "t0"));
        assertEquals("t0", ready.getToken());
        assertEquals(AppConstants.ready, ready.isReady());
    }

    @Test
    public void settingsAreReadAndWrittenForTheHost() {
        Bundle all = new Bundle();
        all.putInt("settings_quality", 3);
        all.putInt("settings_store", 2);
        all.putBoolean("settings_voice", false);
        all.putBoolean("settings_wifi", false);
        all.putBoolean("setting_vip_status", true);
        all.putBoolean("recorder_water_mark", true);
        ResponseSetSettings written = (ResponseSetSettings) fromHost(new RequestSetSettings("settings_all", "t1", all));
        assertEquals("t1", written.getToken());
        assertEquals(Boolean.TRUE, written.getData());

        ResponseGetSettings read = (ResponseGetSettings) fromHost(new RequestGetSettings("settings_all", "t2"));
        assertEquals("t2", read.getToken());
        Bundle values = (Bundle) read.getData();
        assertEquals(3, values.getInt("settings_quality"));
        assertEquals(2, values.getInt("settings_store"));
        assertFalse(values.getBoolean("settings_voice", true));
        assertFalse(values.getBoolean("settings_wifi", true));
        assertTrue(values.getBoolean("setting_vip_status"));
        assertTrue(values.getBoolean("recorder_water_mark"));

        // a single setting is read and written under its own name
        Bundle quality = new Bundle();
        quality.putInt("settings_quality", 2);
        fromHost(new RequestSetSettings("settings_quality", "t3", quality));
        Bundle one = (Bundle) ((ResponseGetSettings) fromHost(new RequestGetSettings("settings_quality", "t4"))).getData();
        assertEquals(2, one.getInt("settings_quality"));
        assertEquals(1, one.size());

        // without values there is nothing to write and no reply
        assertNull(fromHost(new RequestSetSettings("settings_voice", "t5", null)));

        // the next start reads what the host wrote
        SettingsStore next = new SettingsStore(app, app.getSharedPreferences("appData", 0));
        assertEquals(2, next.getRecorderLevel());
        assertEquals(2, next.getVideoSourceType());
        assertFalse(next.isRecordSound());
        assertFalse(next.isUploadOnlyWifi());
    }

    @Test
    public void aWorkWaitingForWifiUploadsOnceTheHostTurnsWifiOnlyOff() throws Exception {
        // 仅WiFi上传 is on, the device has mobile data only, and a publish waits for Wi-Fi
        assertTrue(SettingsStore.getInstance().isUploadOnlyWifi());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ShadowChoreographer.setPaused(true);
        VideoWork work = new VideoWork();
        work.setTitle("my story");
        work.setCategoryId(-100);
        work.setGameName("Game");
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        PublishScreensTest.oneClipStory(work);
        ActivityController<EditVideoActivity> form = Robolectric.buildActivity(EditVideoActivity.class,
                new Intent(app, EditVideoActivity.class).putExtra("workId", work.getWorkId())).setup();
        MvcEventBus.post(new StoryEvent(StoryEvent.MEDIA_READY, null));
        PaidashiManager.getInstance().getPublisher().startPublish(work, "");
        awaitState(11);
        assertEquals(Arrays.asList(3, 11), seen.states);

        // the host's settings turn 仅WiFi上传 off: the work uploads over mobile data (the token-less upload is refused here)
        Bundle wifi = new Bundle();
        wifi.putBoolean("settings_wifi", false);
        fromHost(new RequestSetSettings("settings_wifi", "t1", wifi));
        awaitState(5);
        assertEquals(Arrays.asList(3, 11, 2, 4, 5), seen.states);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        form.pause().stop().destroy();
        SettingsStore.getInstance().setUploadOnlyWifi(true);
    }

    /** Lets the publish run until the given state is seen, at most 60 steps of 150 ms. */
    private void awaitState(int state) throws InterruptedException {
        for (int i = 0; i < 60 && !seen.states.contains(state); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
