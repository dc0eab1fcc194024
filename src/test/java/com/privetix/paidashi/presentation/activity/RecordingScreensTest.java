package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.fragment.RootNormalFragment;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashi.presentation.service.RecorderService;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.RootEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of a recording: the recording guide, the floating-window permission screens
 * and the root authorisation screen with its local helper socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class RecordingScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** What the screens ask of the recorder bar in a host. */
    public static class Bar {
        final List<String> types = new ArrayList<>();

        public void onEvent(RecorderBarEventInternal event) {
            types.add(event.getType());
        }
    }

    @After
    public void tearDown() {
        ShadowSystemProperties.reset();
        // the root page's listener stays on the core singleton after its test
        PaidashiManager.getInstance().setListener(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until text shows over the screens, for at most the given time. */
    private static boolean shows(String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (AppGraph.shownTexts().contains(text)) {
                return true;
            }
            Thread.sleep(20);
        }
        return AppGraph.shownTexts().contains(text);
    }

    private static boolean isHome(Intent intent) {
        return intent != null && intent.hasCategory(Intent.CATEGORY_HOME);
    }

    // --- 13. Recording guide

    @Test
    public void guideSwallowsBackAndIKnowStartsTheBarGoesHomeAndCloses() throws Exception {
        GuidelineActivity guide = Robolectric.buildActivity(GuidelineActivity.class,
                new Intent(app, GuidelineActivity.class)).setup().get();
        assertNotNull(guide.findViewById(R.id.btn_vip));
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(guide.isFinishing());

        guide.findViewById(R.id.btnIKnow).performClick();
        assertTrue(isHome(shadowOf(app).getNextStartedActivity()));
        assertFalse(guide.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(guide.isFinishing());
        // standalone, the big bar comes through the recorder bar service
        Intent service = null;
        for (int i = 0; i < 100 && service == null; i++) {
            Thread.sleep(20);
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull(service);
        assertEquals(RecorderService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("showRecorderBarBig", false));
    }

    // --- 12. Floating-window permission

    @Test
    public void popupPanelOnMiuiV7AsksForTheFloatWindow() throws Exception {
        AppGraph.startInHost();
        // as HostEventReceiver.showPopupPanel opens it on MIUI v7
        Intent intent = new Intent(app, PopupPanelActivity.class)
                .putExtra(PopupPanelActivity.OPERATION_SYSTEM_KEY, PopupPanelActivity.XIAOMI_MIUI_V7);
        PopupPanelActivity panel = Robolectric.buildActivity(PopupPanelActivity.class, intent).setup().get();
        assertTrue(shows("请在“安全中心-授权管理”中允许拍大师显示悬浮窗", 0));
        assertFalse(panel.isFinishing());

        // an unknown system closes the panel at once
        PopupPanelActivity other = Robolectric.buildActivity(PopupPanelActivity.class,
                new Intent(app, PopupPanelActivity.class).putExtra(PopupPanelActivity.OPERATION_SYSTEM_KEY, "other"))
                .setup().get();
        assertTrue(other.isFinishing());
    }

    @Test
    public void startRecordBarWithoutFloatPermissionAsksForIt() throws Exception {
        AppGraph.startInHost();
        // EMUI grants no float window that the app can check
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_4.1");
        AddonStartRecordBarActivity start = Robolectric.buildActivity(AddonStartRecordBarActivity.class,
                new Intent(app, AddonStartRecordBarActivity.class)).setup().get();
        assertTrue(shows("请在“设置-权限管理”中允许拍大师显示悬浮窗", 0));
        assertFalse(start.isFinishing());
    }

    @Test
    public void startRecordBarWithPermissionShowsTheGuideOnceThenStartsTheBar() throws Exception {
        AppGraph.startInHost();
        // the first start after an update
        ReflectionHelpers.setField(AppGraph.sdk.getSettingsStore(), "versionChanged", true);
        Bar bar = new Bar();
        MvcEventBus.register(bar);
        try {
            // the first start of this version shows the guide in the host
            AddonStartRecordBarActivity first = Robolectric.buildActivity(AddonStartRecordBarActivity.class,
                    new Intent(app, AddonStartRecordBarActivity.class)).setup().get();
            assertTrue(first.isFinishing());
            Intent guide = shadowOf(app).getNextStartedActivity();
            assertEquals(GuidelineActivity.class.getName(), guide.getStringExtra("__target_activity_class__"));

            // then it goes home and the host's recorder bar is shown big
            AddonStartRecordBarActivity second = Robolectric.buildActivity(AddonStartRecordBarActivity.class,
                    new Intent(app, AddonStartRecordBarActivity.class)).setup().get();
            assertTrue(second.isFinishing());
            assertTrue(isHome(shadowOf(app).getNextStartedActivity()));
            for (int i = 0; i < 100 && bar.types.isEmpty(); i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals(RecorderBarEventInternal.SHOW_BIG, bar.types.get(0));
        } finally {
            MvcEventBus.unregister(bar);
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            idle();
        }
    }

    // --- 16. Root authorisation

    /** Opens the root screen as the recorder asks for it (RootEventHandler) and waits for its local server. */
    private static ActivityController<RootActivity> openRoot() throws InterruptedException {
        MvcEventBus.execute(new RootEvent("rootAuthAppEvent"));
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, intent).setup();
        RootActivity root = controller.get();
        for (int i = 0; i < 250 && (root.localServer == null || !root.localServer.running); i++) {
            Thread.sleep(20);
        }
        assertTrue("the local server listens", root.localServer != null && root.localServer.running);
        return controller;
    }

    @Test
    public void rootScreenShowsTheAgreementAndAFailedAutomaticRequestSaysTryMethodOne() throws Exception {
        ActivityController<RootActivity> controller = openRoot();
        try {
            RootActivity root = controller.get();
            assertTrue(root.getFragmentManager().findFragmentById(R.id.container) instanceof RootNormalFragment);

            // no root here: the automatic request ends with the recorder's "no solution" code
            root.findViewById(R.id.btn_root_request).performClick();
            assertTrue(shows("无法用自动获取权限，请尝试方法1授权", 30000));

            root.findViewById(R.id.btn_root_start).performClick();
            assertTrue(root.isFinishing());
            assertTrue(isHome(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        } finally {
            // pausing closes the local server
            controller.pause();
        }
    }

    @Test
    public void localHelperStartsFailsAndEndsTheAuthorisation() throws Exception {
        ActivityController<RootActivity> controller = openRoot();
        Socket helper = new Socket();
        try {
            RootActivity root = controller.get();
            helper.connect(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), 9090), 2000);
            OutputStream out = helper.getOutputStream();
            out.write(1);
            out.flush();
            // the popup "开始授权" (the page's button has the same text)
            for (int i = 0; i < 100 && root.assistant == null; i++) {
                Thread.sleep(20);
                idle();
            }
            assertNotNull(root.assistant);
            out.write(-1);
            out.flush();
            // before the 3 s timeout would release it
            assertTrue(shows("授权失败", 2000));
            assertNull(root.assistant);

            // success from the helper: the check finds no root and says so after its second try
            out.write(0);
            out.flush();
            assertTrue(shows("授权不成功", 30000));
            assertNull(root.localServer);
        } finally {
            try {
                helper.close();
            } catch (IOException ignored) {
            }
            // pausing closes the local server
            controller.pause();
        }
    }
}
