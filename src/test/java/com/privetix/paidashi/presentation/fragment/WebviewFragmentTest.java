package com.privetix.paidashi.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.apvideoplayer.PlayerControl;
import com.privetix.apvideoplayer.ResourceIds;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.RegisterActivity;
import com.privetix.paidashi.presentation.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.time.Duration;

/**
 * The Creator Alliance tab of the home screen: the links its page follows, given to its web view's
 * client the way the web view gives them, open the app's screens or the payment apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class WebviewFragmentTest {

    private DashboardActivityV2 home;
    private WebView web;
    private PlayerControl player;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The page follows a link: true when the app takes it over. */
    private boolean follow(String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        boolean taken = client.shouldOverrideUrlLoading(web, url);
        idle();
        return taken;
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pageLinksOpenTheAppsScreensAndAMissingPaymentAppIsReported() throws Exception {
        home = Robolectric.buildActivity(DashboardActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivityV2.class)).setup().get();
        idle();
        home.findViewById(R.id.prl_chaungmeng).performClick();
        idle();
        web = webViewIn((ViewGroup) home.findViewById(R.id.fl_container));
        next();

        assertTrue(follow("privetix-vw://videoshare/" + URLEncoder.encode(
                "{\"ti\":\"My clip\",\"url\":\"http://portal.example/v/1\",\"desc\":\"fun\"}", "UTF-8")));
        Intent share = next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareEntity entity = share.getParcelableExtra("shareEntity");
        assertEquals("My clip", entity.title);
        assertEquals("http://portal.example/v/1", entity.url);
        assertTrue(share.getBooleanExtra("fromWebFlag", false));

        // a video link asks for the video's share page, then opens it
        follow("privetix-vw://video/123");
        assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("assetId-123"));
        AppGraph.http.answer("{\"code\":0,\"data\":{\"assetInfo\":{\"shareUrl\":\"http://portal.example/s/123\"}}}");
        idle();
        Intent page = next();
        assertEquals(NewWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://portal.example/s/123", page.getStringExtra("url"));

        // the portal's own login and sign-up pages open the app's
        follow("http://m.videoportal.example/mobile/login.php?from=portal");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        follow("http://m.videoportal.example/mobile/signup.php");
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());

        // a payment link opens the payment app; without it the user is told
        follow("weixin://wap/pay?prepayid=1");
        assertEquals("weixin://wap/pay?prepayid=1", next().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        follow("weixin://wap/pay?prepayid=2");
        assertTrue(AppGraph.shownTexts().toString(), AppGraph.shownTexts().contains("APP启动失败,请检查是否已安装该APP"));
    }

    /** The home on its Creator Alliance tab, whose page has asked its header player to play a video. */
    private ActivityController<DashboardActivityV2> tabPlayingAVideo() throws Exception {
        String clip = "http://portal.example/v/1/card.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // a 640x360 video: the shadow's players have no picture size of their own
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                ReflectionHelpers.setField(shadow, "videoWidth", 640);
                ReflectionHelpers.setField(shadow, "videoHeight", 360);
            }
        });
        ActivityController<DashboardActivityV2> controller = Robolectric.buildActivity(DashboardActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivityV2.class)).setup();
        home = controller.get();
        idle();
        home.findViewById(R.id.prl_chaungmeng).performClick();
        idle();
        web = webViewIn((ViewGroup) home.findViewById(R.id.fl_container));
        player = ((WebviewFragment) home.getFragmentManager().findFragmentById(R.id.fl_container)).videoPlayer;
        // the header player's surface is ready; the page asks it to play its video
        TextureView surface = (TextureView) ((View) player).findViewById(ResourceIds.IdRes.textureViewId);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        ((WebviewFragment.VideoJsInterface) shadowOf(web).getJavascriptInterface("app"))
                .replaceVideo("{\"url\":\"" + clip + "\",\"fileUrl\":\"\"}");
        for (int i = 0; i < 40 && !player.isPlaying(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(player.isPlaying());
        return controller;
    }

    @Test
    public void theTabsVideoStopsPlayingWhenTheUserLeavesTheHome() throws Exception {
        ActivityController<DashboardActivityV2> controller = tabPlayingAVideo();
        // the user opens another screen or goes to the launcher
        controller.pause().stop();
        idle();
        assertFalse(player.isPlaying());
        controller.destroy();
    }

    @Test
    public void theVideoThePageStartedKeepsPlayingOnceTheHeaderIsShown() throws Exception {
        ActivityController<DashboardActivityV2> controller = tabPlayingAVideo();
        // the header's size check comes back 100 ms after the page asked for the video
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(player.isPlaying());
        controller.pause().stop().destroy();
    }

    @Test
    public void theLogoutLabelOfTheUsersCardPageIsGoneOnceTheUserLeavesItAfterARefresh() throws Exception {
        home = Robolectric.buildActivity(DashboardActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivityV2.class)).setup().get();
        idle();
        home.findViewById(R.id.prl_chaungmeng).performClick();
        idle();
        web = webViewIn((ViewGroup) home.findViewById(R.id.fl_container));
        WebviewFragment tab = (WebviewFragment) home.getFragmentManager().findFragmentById(R.id.fl_container);
        tab.userInfo.setLoggedIn(true);
        tab.userInfo.setBid("4242");
        WebViewClient client = shadowOf(web).getWebViewClient();
        String card = "http://m.privetix.com/mobile/home_action-card_bid-4242.html";
        // the user's own card page, refreshed, then another page
        client.onPageStarted(web, card, null);
        assertEquals(home.getString(R.string.logout), tab.titleBar.getRightLabelText());
        client.onPageStarted(web, card, null);
        client.onPageStarted(web, "http://portal.example/mobile", null);
        idle();
        View label = ReflectionHelpers.getField(tab.titleBar, "rightLabel");
        assertFalse(label.getVisibility() == View.VISIBLE
                && home.getString(R.string.logout).equals(tab.titleBar.getRightLabelText()));
    }
}
