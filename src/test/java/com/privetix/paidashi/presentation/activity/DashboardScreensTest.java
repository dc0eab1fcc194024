package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.RecordEvent;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.fragment.DashboardFragment;
import com.privetix.paidashi.presentation.fragment.MySpaceFragment;
import com.privetix.paidashi.presentation.fragment.WebviewFragment;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.protocol.paidashi.data.RecorderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * The tabbed home and its Create tab, and the legacy dashboard. This build is
 * unsigned, so both dashboards are finishing once set up (AppScreensTest asserts that); their
 * views and pieces still work until they close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class DashboardScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<DashboardActivityV2> home() {
        ActivityController<DashboardActivityV2> home = Robolectric.buildActivity(DashboardActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivityV2.class)).setup();
        idle();
        return home;
    }

    /** The one fragment of the tab container that is not hidden. */
    private static Fragment shownTab(DashboardActivityV2 home) {
        Fragment shown = null;
        for (Fragment tab : home.getFragmentManager().getFragments()) {
            if (tab.getId() == R.id.fl_container && !tab.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = tab;
            }
        }
        return shown;
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static void startRecording() {
        MvcEventBus.post(new RecorderCallBackEvent(RecorderCallBackEvent.STATUS_CHANGE_TYPE, RecorderStatus.RECORDING, 0));
        idle();
    }

    @Test
    public void homeOpensOnCreateAndItsTabsSwitchOnTap() {
        DashboardActivityV2 home = home().get();
        assertTrue(shownTab(home) instanceof DashboardFragment);

        tap(home, R.id.prl_chaungmeng);
        Fragment web = shownTab(home);
        assertTrue(web instanceof WebviewFragment);
        assertEquals("http://portal.example/mobile?dev&testTemplates=test1",
                shadowOf(webViewIn((ViewGroup) web.getView())).getLastLoadedUrl());

        tap(home, R.id.prl_me);
        assertTrue(shownTab(home) instanceof MySpaceFragment);
        tap(home, R.id.img_create);
        assertTrue(shownTab(home) instanceof DashboardFragment);
    }

    private static WebView webViewIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            WebView found = child instanceof WebView ? (WebView) child
                    : child instanceof ViewGroup ? webViewIn((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeWarnsOnlyWhileTheDeveloperOptionFinishesActivities() {
        String tip = RuntimeEnvironment.getApplication().getString(R.string.finishactivities_optionenable_tip);
        // each home comes to the foreground first
        PaidashiApp.inForeground = false;
        home();
        assertFalse(AppGraph.shownTexts().contains(tip));

        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.ALWAYS_FINISH_ACTIVITIES, 1);
        PaidashiApp.inForeground = false;
        home();
        assertTrue(AppGraph.shownTexts().contains(tip));
    }

    @Test
    public void backOnceShowsTheExitTipForTwoSeconds() {
        DashboardActivityV2 home = home().get();
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_exit_tips).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, home.findViewById(R.id.iv_exit_tips).getVisibility());
    }

    @Test
    public void homeLeavesTheVolumeKeysToTheSystem() {
        DashboardActivityV2 home = home().get();
        KeyEvent volumeUp = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volumeUp));
    }

    @Test
    public void aLogoutClearsTheHomesIdolCheckResult() {
        DashboardActivityV2 home = home().get();
        home.loggedIn = true;
        MvcEventBus.post(new AccountEvent(AccountEvent.LOGOUT));
        idle();
        assertFalse(home.loggedIn);
    }

    @Test
    public void closingTheHomeLetsItsCreateTabGo() {
        ActivityController<DashboardActivityV2> home = home();
        home.pause().stop().destroy();
        assertTrue(home.get().isDestroyed());
    }

    @Test
    public void createTabCameraOpensTheCameraButNotWhileRecording() {
        DashboardActivityV2 home = home().get();
        tap(home, R.id.prl_camera);
        assertEquals(CameraActvity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        startRecording();
        tap(home, R.id.prl_camera);
        assertTrue(AppGraph.shownTexts().contains(home.getString(R.string.tip_stop_recording)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void createTabRecordButtonShowsTheRecordingTime() {
        DashboardActivityV2 home = home().get();
        RecorderBarController.runLifecycle();
        TextView time = (TextView) home.findViewById(R.id.tv_time);
        TextView label = (TextView) home.findViewById(R.id.tv_screen);
        startRecording();
        assertEquals("结束录屏", label.getText().toString());
        MvcEventBus.post(new RecordEvent("time_change", 65000));
        idle();
        assertEquals("01:05", time.getText().toString());
        assertTrue(time.isShown());

        MvcEventBus.post(new RecorderCallBackEvent(RecorderCallBackEvent.STATUS_CHANGE_TYPE, RecorderStatus.STOPED, 0));
        idle();
        assertEquals("录屏", label.getText().toString());
        assertEquals("", time.getText().toString());
    }

    @Test
    public void aHomeOpenedDuringARecordingOffersToEndIt() {
        RecorderBarController.runLifecycle();
        startRecording();
        DashboardActivityV2 home = home().get();
        MvcEventBus.post(new RecordEvent("time_change", 31000));
        idle();
        assertEquals("00:31", ((TextView) home.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("结束录屏", ((TextView) home.findViewById(R.id.tv_screen)).getText().toString());
    }

    @Test
    public void createTabShowsThePromotionItIsAnswered() {
        DashboardActivityV2 home = home().get();
        AppGraph.http.answer("http://api.recorder.example/common/api/promotions",
                "{\"code\":0,\"data\":{\"wag_deliver\":{\"title\":\"VIP half price\",\"url\":\"http://m.portal.example/sale\"}}}");
        idle();
        TextView sale = (TextView) home.findViewById(R.id.tv_sale);
        assertEquals("VIP half price", sale.getText().toString());
        assertTrue(sale.isShown());

        tap(home, R.id.tv_sale);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.portal.example/sale", page.getStringExtra("url"));
    }

    @Test
    public void aVipSignInStaysVipWhenTheCreateTabReloadsTheUser() {
        DashboardActivityV2 home = home().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.accountInput)).setText("13800000000");
        ((EditText) login.findViewById(R.id.passwordInput)).setText("secret7");
        tap(login, R.id.btnLogin);
        AppGraph.http.answer("{\"code\":0,\"user\":{\"bid\":\"100001\",\"email\":\"\",\"nickname\":\"nick\","
                + "\"mobilePdsVip\":1,\"mobilePdsExpire\":153}}");
        idle();
        // the VIP level's answer makes the Create tab reload the user from the saved login
        AppGraph.http.answer("mobile/user/vip", "{\"code\":0,\"data\":{\"vip\":12}}");
        idle();
        assertEquals(R.drawable.icon_vip_silver,
                shadowOf(((ImageView) home.findViewById(R.id.iv_vip_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(153, AppGraph.sdk.getBean().getMobilePdsExpire());
        tap(home, R.id.prl_me);
        assertEquals("白银VIP", ((TextView) home.findViewById(R.id.tv_open_vip)).getText().toString());
    }

    @Test
    public void aSignedInUserIsOfferedTheSaleOfTheIdolTheyFollow() throws Exception {
        AppGraph.sdk.getBean().setLoggedIn(true);
        home();
        // a second after the home shows, off the main thread
        String check = "http://api.example/api/idol/distribution/check?ua=mobile";
        for (int i = 0; i < 40 && !AppGraph.http.urls().contains(check); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        AppGraph.http.answer(check, "{\"code\":0,\"data\":{\"idol\":[{\"bid\":\"100002\",\"nickname\":\"Bob\"}]}}");
        idle();
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("Bob粉丝专属福利", title.getText().toString());
    }

    /** Opened the way the root-tool download and model notifications open it. */
    private static DashboardActivity legacy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class);
        AddonTools.adaptIntent(intent);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idle();
        return dashboard;
    }

    @Test
    public void legacyDashboardShowsItsBannersThenTheVipTip() throws Exception {
        DashboardActivity dashboard = legacy();
        dashboard.userAccount.channel = "oppo";
        // A banner image on this machine: a 1x1 PNG.
        File png = new File(dashboard.getCacheDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        AppGraph.http.answer("html=module-paidashi_func-getBannerlist", "{\"code\":0,\"data\":[{\"img\":\"file://"
                + png.getAbsolutePath() + "\",\"url\":\"http://m.portal.example/a\"}]}");
        idle();
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_bonus).getVisibility());
        assertEquals(1, ((DashboardActivity.BannerAdapter) dashboard.bannerPager.getViewPager().getAdapter()).getRealCount());

        // Once the first banner image is in, the banner shows and the VIP tips are asked for.
        for (int i = 0; i < 100 && !AppGraph.http.urls().contains("http://api.portal.example/api/ios/cut?v=regThreeVipTips"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.VISIBLE, dashboard.bannerPager.getVisibility());
        AppGraph.http.answer("v=regThreeVipTips", "{\"code\":0,\"cut\":0}");
        idle();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_bonus).getVisibility());
        List<String> tips = ReflectionHelpers.getField(dashboard.bonusScrollText, "texts");
        assertEquals(Collections.singletonList("新用户注册即送3天黄金VIP！"), tips);
    }

    @Test
    public void legacyDashboardWarnsWhileTheDeveloperOptionFinishesActivities() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.ALWAYS_FINISH_ACTIVITIES, 1);
        PaidashiApp.inForeground = false;
        legacy();
        assertTrue(AppGraph.shownTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.finishactivities_optionenable_tip)));
    }

    @Test
    public void legacyTilesOpenTheirScreens() {
        DashboardActivity dashboard = legacy();
        tap(dashboard, R.id.ll_my_video);
        assertMyVideos(dashboard, 1);
        tap(dashboard, R.id.ivSetting);
        assertMyVideos(dashboard, 3);
        tap(dashboard, R.id.ll_star);
        assertMyVideos(dashboard, 0);
        tap(dashboard, R.id.ll_my_space);
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        startRecording();
        tap(dashboard, R.id.ll_camera);
        assertTrue(AppGraph.shownTexts().contains(dashboard.getString(R.string.tip_stop_recording)));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    private static void assertMyVideos(DashboardActivity dashboard, int mask) {
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainMyVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mask, next.getIntExtra("mask", -1));
    }
}
