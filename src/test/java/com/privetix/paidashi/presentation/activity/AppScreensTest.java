package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.apvideoplayer.ResourceIds;
import com.privetix.paidashi.AppGraph;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.common.stats.AppContextHolder;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

/** Settings, the publish list, the web page, the camera and the launcher dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class AppScreensTest {

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	@Test
	public void settingsToggleAndGuardTheirOptions() {
		SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
		assertEquals("未开通", ((TextView) settings.findViewById(R.id.tv_vip_status)).getText().toString());

		boolean sound = settings.settings.isRecordSound();
		settings.findViewById(R.id.btn_sound).performClick();
		assertEquals(!sound, settings.settings.isRecordSound());

		// Without a login the watermark switch asks for one and leaves the watermark as it is.
		boolean watermark = settings.settings.isWaterMark();
		settings.findViewById(R.id.btn_logo).performClick();
		assertTrue(AppGraph.shownTexts().contains(settings.getString(R.string.vip_option_login_tips)));
		assertEquals(watermark, settings.settings.isWaterMark());

		// The share row opens the share screen with the app's share text.
		settings.findViewById(R.id.shareLayout).performClick();
		Intent share = shadowOf(settings).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("拍大师", share.getStringExtra("title"));
		assertTrue(share.getBooleanExtra("isFromSetting", false));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void legacySettingsOfASignedOutUserKeepTheirClarityAndLockTheVipOne() {
		// the process's application, as in a new process (the holder keeps the first one it saw)
		ReflectionHelpers.setStaticField(AppContextHolder.class, "appContext", RuntimeEnvironment.getApplication());
		SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
		String login = settings.getString(R.string.vip_option_login_tips);
		// opening the screen asks nothing of a user who keeps the free level
		assertFalse(AppGraph.shownTexts().contains(login));
		int level = settings.settings.getRecorderLevel();

		// on a 1080 px wide phone: 录制设置, then 超清 (a VIP level): the user is asked to log in and the level stays
		settings.findViewById(R.id.item_recorder_setting).performClick();
		for (View window : ((ShadowWindowManagerImpl) Shadow.extract(
				settings.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			View ud = window.findViewById(R.id.item_ud);
			if (ud != null) {
				ud.performClick();
			}
		}
		assertTrue(AppGraph.shownTexts().contains(login));
		assertEquals(level, settings.settings.getRecorderLevel());
	}

	@Test
	public void legacySettingsKeepAVipsWatermarkChoiceForTheirNextLogin() {
		SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
		// a VIP logs in while the screen is open
		settings.user.setBid("10001");
		settings.user.setNickname("玩家");
		settings.user.setLoggedIn(true);
		settings.user.setMobilePdsVip(1);
		settings.user.setVipType(11);
		MvcEventBus.post(new AccountEvent("AccountEvent_loginSuccess"));
		shadowOf(Looper.getMainLooper()).idle();
		boolean watermark = settings.settings.isWaterMark();
		settings.findViewById(R.id.btn_logo).performClick();
		assertEquals(!watermark, settings.settings.isWaterMark());

		// the next login applies the VIP's saved settings (AccountEventHandler, UserInfoCallback)
		settings.settings.applyVipSettings("10001", 11);
		assertEquals(!watermark, settings.settings.isWaterMark());
	}

	@Test
	public void legacySettingsShareOfTheAppCarriesItsPicture() {
		SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
		settings.findViewById(R.id.shareLayout).performClick();
		Intent share = shadowOf(settings).getNextStartedActivity();
		assertTrue(new File(share.getStringExtra("photoPath")).isFile());
	}

	@Test
	public void settingsShareOfTheAppCarriesItsPicture() {
		Activity settings = open(MainMyVideoActivity.class,
				intent(MainMyVideoActivity.class).putExtra(MainMyVideoActivity.EXTRA_MASK, 3));
		settings.findViewById(R.id.shareLayout).performClick();
		Intent share = shadowOf(settings).getNextStartedActivity();
		assertTrue(new File(share.getStringExtra("photoPath")).isFile());
	}

	@Test
	public void publishListWithoutWorksShowsTheEmptyTip() {
		PublishManagerActivity manager = open(PublishManagerActivity.class, intent(PublishManagerActivity.class));
		// The list is asked for 200 ms after the screen shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.VISIBLE, manager.findViewById(R.id.img_nowork_tip).getVisibility());
		assertEquals(0, manager.adapter.getCount());
	}

	@Test
	public void publishListFollowsTheProgressOfAQueuedWork() throws Exception {
		VideoWork work = new VideoWork();
		work.setTitle("my story");
		StoryWorkCenter.getInstance().createOrUpdateWork(work);
		assertTrue(PaidashiManager.getInstance().getPublisher().startPublish(work, ""));
		PublishManagerActivity manager = open(PublishManagerActivity.class, intent(PublishManagerActivity.class));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(1, manager.adapter.getCount());
		assertTrue(AppGraph.shownTexts().contains("my story"));

		// each row follows the progress that the publisher reports on its work
		work.setProgress(42);
		MvcEventBus.post(new PublishWorkEvent(PublishWorkEvent.PROGRESS, work));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppGraph.shownTexts().contains("42%"));
	}

	@Test
	public void webPageLoadsTheUrlItIsGiven() {
		Intent intent = intent(NewWebViewActivity.class);
		intent.putExtra("url", "http://m.vendor.example/mobile/password.php?action=phone");
		intent.putExtra("title", "忘记密码");
		NewWebViewActivity web = open(NewWebViewActivity.class, intent);
		WebView view = webViewIn((ViewGroup) web.webView);
		assertEquals("http://m.vendor.example/mobile/password.php?action=phone", shadowOf(view).getLastLoadedUrl());
		assertFalse(web.isFinishing());
	}

	@Test
	public void webPageBackLeavesThePlayersFullScreenFirst() {
		Intent intent = intent(NewWebViewActivity.class);
		intent.putExtra("url", "http://m.videosite.example/s/123");
		NewWebViewActivity web = open(NewWebViewActivity.class, intent);
		web.findViewById(R.id.fullScreenBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, web.findViewById(R.id.titleBar).getVisibility());

		web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, web.findViewById(R.id.titleBar).getVisibility());
		assertFalse(web.isFinishing());
	}

	@Test
	public void webPageVideoThePageStartedKeepsPlayingOnceTheHeaderIsShown() throws Exception {
		String clip = "http://m.videosite.example/v/1.mp4";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(60000, 0));
		// a 640x360 video: the shadow's players have no picture size of their own
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				ReflectionHelpers.setField(shadow, "videoWidth", 640);
				ReflectionHelpers.setField(shadow, "videoHeight", 360);
			}
		});
		Intent intent = intent(NewWebViewActivity.class);
		intent.putExtra("url", "http://m.videosite.example/s/123");
		NewWebViewActivity web = open(NewWebViewActivity.class, intent);
		TextureView surface = (TextureView) ((View) web.videoPlayer).findViewById(ResourceIds.IdRes.textureViewId);
		surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
		// the page asks its header player to play a video; the header's size check comes back 100 ms later
		((NewWebViewActivity.JsBridge) shadowOf(webViewIn((ViewGroup) web.webView)).getJavascriptInterface("app"))
				.replaceVideo("{\"url\":\"" + clip + "\",\"fileUrl\":\"\"}");
		for (int i = 0; i < 40 && !web.videoPlayer.isPlaying(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(web.videoPlayer.isPlaying());
	}

	@Test
	public void fullScreenPlayerSeeksToWhereTheUserDropsTheBar() {
		String clip = "http://m.videosite.example/v/2.mp4";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(60000, 0));
		SingleVideoFullScreenPlayerActivity screen = open(SingleVideoFullScreenPlayerActivity.class,
				intent(SingleVideoFullScreenPlayerActivity.class).putExtra("path", clip));
		TextureView surface = (TextureView) ((ViewGroup) ((ViewGroup) screen.player).getChildAt(0)).getChildAt(0);
		surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
		// once prepared, full screen starts the video by itself
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.player.isPlaying());

		// the user drags the bar to its middle and lets go
		SeekBar bar = (SeekBar) screen.findViewById(R.id.pcv_seek_bar);
		bar.setProgress(bar.getMax() / 2);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30000, screen.player.getPlaybackPosition(), 1000);
	}

	@Test
	public void webPageOfAnotherUsersCardOffersToCloseIt() {
		String card = "http://m.privetix.com/mobile/home_action-card_bid-7.html";
		Intent intent = intent(NewWebViewActivity.class);
		intent.putExtra("url", card);
		NewWebViewActivity web = open(NewWebViewActivity.class, intent);
		WebView view = webViewIn((ViewGroup) web.webView);
		shadowOf(view).getWebViewClient().onPageStarted(view, card, null);
		TextView label = (TextView) web.findViewById(R.id.tv_right_label);
		assertEquals(View.VISIBLE, label.getVisibility());
		assertEquals(web.getString(R.string.close), label.getText().toString());
	}

	@Test
	public void webPageBackFromALinkThatFailedShowsThePageBefore() {
		String first = "http://m.videosite.example/s/123";
		String second = "http://m.videosite.example/s/124";
		Intent intent = intent(NewWebViewActivity.class);
		intent.putExtra("url", first);
		NewWebViewActivity web = open(NewWebViewActivity.class, intent);
		WebView view = webViewIn((ViewGroup) web.webView);
		WebViewClient client = shadowOf(view).getWebViewClient();
		shadowOf(view).pushEntryToHistory(first);
		client.onPageStarted(view, first, null);
		client.onPageFinished(view, first);
		// a link of the page fails: the error view covers the page
		client.shouldOverrideUrlLoading(view, second);
		shadowOf(view).pushEntryToHistory(second);
		client.onPageStarted(view, second, null);
		client.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", second);
		assertEquals(View.VISIBLE, web.findViewById(R.id.load_error).getVisibility());

		// back returns to the first page, which loads again
		web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		client.onPageStarted(view, first, null);
		client.onPageFinished(view, first);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, web.findViewById(R.id.load_error).getVisibility());
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	private static WebView webViewIn(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof WebView) {
				return (WebView) child;
			}
			if (child instanceof ViewGroup && webViewIn((ViewGroup) child) != null) {
				return webViewIn((ViewGroup) child);
			}
		}
		return null;
	}

	@Test
	public void cameraWithoutPermissionSaysSoAndCloses() {
		// Created only: its preview needs the native media engine once it is laid out.
		CameraActvity camera = Robolectric.buildActivity(CameraActvity.class, intent(CameraActvity.class)).create().get();
		assertTrue(AppGraph.shownTexts().contains("获取摄像头权限失败,无法录像"));
		assertTrue(camera.isFinishing());
	}

	@Test
	public void dashboardOfAnUnsignedBuildCloses() {
		DashboardActivityV2 dashboard = open(DashboardActivityV2.class, intent(DashboardActivityV2.class));
		assertTrue(dashboard.isFinishing());
	}
}
