package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.page.PageLauncher;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.GameHistoryStore;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.event.StoryEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** The category panel of the publish form and the game and category pickers it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class GameScreensTest {
	private static final String NAV = "{\"data\":[{\"id\":2,\"name\":\"休闲\",\"list\":[{\"id\":21,\"name\":\"G21\"},{\"id\":22,\"name\":\"G22\"}]},"
			+ "{\"id\":1,\"name\":\"射击\",\"list\":[{\"id\":11,\"name\":\"G11\"}]}]}";
	private GameListFetcher fetcher;

	@Before
	public void setUp() {
		fetcher = PaidashiApp.getInstance().getSdk().getGameListFetcher();
		ReflectionHelpers.setStaticField(GameHistoryStore.class, "cachedHistory", null);
	}

	@Test
	public void catalogPanelListsTheCategoriesAndOpensTheirPickers() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle args = new Bundle();
		args.putIntArray("xy", new int[]{10, 20});
		args.putInt("w", 400);
		args.putString(EditVideoActivity.CATALOG_MASK_KEY, "休闲");
		args.putString(EditVideoActivity.GAME_MASK_KEY, "G22");
		// As EditVideoActivity.showCategoryPicker opens it.
		PageLauncher.builder(host, host).setCancelable(true).setWidth(-1).setHeight(-1).setGravity(0)
				.setArgs(args).setPageClass(GameCatalogPanel.class).build().provide();
		assertTrue(AppGraph.shownTexts().contains("正在加载中..."));
		AppGraph.http.answer("action=gameNav", NAV);

		java.util.List<String> texts = AppGraph.shownTexts();
		assertFalse(texts.contains("正在加载中..."));
		int header = texts.indexOf("手机游戏");
		assertTrue(header >= 0 && header < texts.indexOf("射击") && texts.indexOf("射击") < texts.indexOf("休闲"));

		windowLabel("休闲").performClick();
		ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(NonGameIDSelectActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals(EditVideoActivity.CATALOG_REQUEST_CODE, opened.requestCode);
		assertEquals(2, opened.intent.getIntExtra("first", 0));
		assertEquals("休闲", opened.intent.getStringExtra("firstLable"));
		assertEquals("G22", opened.intent.getStringExtra("game_mask"));

		windowLabel("手机游戏").performClick();
		opened = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(GameIDSelectActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals(EditVideoActivity.CATALOG_REQUEST_CODE, opened.requestCode);
	}

	@Test
	public void formClosesTheCatalogPanelWhenAGameIsPicked() throws Exception {
		VideoWork work = new VideoWork();
		StoryWorkCenter.getInstance().createOrUpdateWork(work);
		EditVideoActivity form = Robolectric.buildActivity(EditVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				EditVideoActivity.class).putExtra("workId", work.getWorkId())).setup().get();
		MvcEventBus.post(new StoryEvent(StoryEvent.MEDIA_READY, null));
		form.findViewById(R.id.videoCatogoryLabel).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		AppGraph.http.answer("action=gameNav", NAV);
		windowLabel("休闲").performClick();
		Intent picked = new Intent().putExtra("first", 2).putExtra("second", 22).putExtra("secondLable", "G22");
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

		assertEquals("休闲>G22", ((TextView) form.findViewById(R.id.videoCatogoryLabel)).getText().toString());
		assertFalse(AppGraph.shownTexts().contains("射击"));
	}

	@Test
	public void categoryPickerListsItsGamesAndReturnsThePick() {
		fetcher.loadNav();
		AppGraph.http.answer("action=gameNav", NAV);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NonGameIDSelectActivity.class);
		intent.putExtra("first", 2);
		intent.putExtra("firstLable", "休闲");
		NonGameIDSelectActivity picker = Robolectric.buildActivity(NonGameIDSelectActivity.class, intent).setup().get();
		ViewGroup list = (ViewGroup) picker.findViewById(R.id.linear);
		assertEquals(2, list.getChildCount());
		assertEquals("G21", ((TextView) list.getChildAt(0)).getText().toString());

		list.getChildAt(1).performClick();
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(2, result.getIntExtra("first", -1));
		assertEquals(22, result.getIntExtra("second", -1));
		assertEquals("G22", result.getStringExtra("secondLable"));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void gamePickerShowsTheHotGamesAndReturnsThePickAsAMobileGame() {
		GameIDSelectActivity picker = Robolectric.buildActivity(GameIDSelectActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GameIDSelectActivity.class)).setup().get();
		AppGraph.http.answer("gameRecommend_os-1_page-1.html",
				"{\"code\":0,\"total\":1,\"page\":1,\"pagesize\":50,\"data\":[{\"id\":7,\"name\":\"Hot7\"}]}");
		shadowOf(Looper.getMainLooper()).idle();

		TextView hot = find(picker.getWindow().getDecorView(), "Hot7");
		assertNotNull(hot);
		hot.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(-100, result.getIntExtra("first", 0));
		assertEquals(7, result.getIntExtra("second", 0));
		assertEquals("Hot7", result.getStringExtra("secondLable"));
		// The pick is kept as a recent game.
		assertEquals("Hot7", GameHistoryStore.loadHistory(picker).get(0).message);
	}

	@Test
	public void gamePickerSearchesTheTypedNameAndReturnsTheFoundGame() {
		GameIDSelectActivity picker = Robolectric.buildActivity(GameIDSelectActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GameIDSelectActivity.class)).setup().get();
		((EditText) picker.findViewById(R.id.edittext)).setText("Ra");
		picker.findViewById(R.id.btn_search).performClick();
		ShadowActivity.IntentForResult search = shadowOf(picker).getNextStartedActivityForResult();
		assertEquals(GameSearchActivity.class.getName(), search.intent.getComponent().getClassName());
		assertEquals("Ra", search.intent.getStringExtra("search"));

		Intent found = new Intent();
		found.putExtra("id", 9);
		found.putExtra("lable", "Racer");
		shadowOf(picker).receiveResult(search.intent, Activity.RESULT_OK, found);
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(-100, result.getIntExtra("first", 0));
		assertEquals(9, result.getIntExtra("second", 0));
		assertEquals("Racer", result.getStringExtra("secondLable"));
	}

	@Test
	public void searchListsTheFoundGamesAndReturnsThePick() {
		GameSearchActivity search = openSearch("Ra b");
		assertTrue(AppGraph.http.lastUrl.endsWith("_page-1_key-Ra+b.html"));
		assertEquals(View.VISIBLE, search.findViewById(R.id.loading).getVisibility());
		AppGraph.http.answer("{\"code\":0,\"total\":2,\"page\":1,\"pagesize\":50,"
				+ "\"data\":[{\"id\":9,\"name\":\"Racer\"},{\"id\":10,\"name\":\"Rally\"}]}");

		assertEquals(View.GONE, search.findViewById(R.id.loading).getVisibility());
		ViewGroup list = (ViewGroup) search.findViewById(R.id.linear);
		assertEquals(2, list.getChildCount());
		list.getChildAt(1).performClick();
		Intent result = shadowOf(search).getResultIntent();
		assertEquals(10, result.getIntExtra("id", 0));
		assertEquals("Rally", result.getStringExtra("lable"));
	}

	@Test
	public void searchWithoutResultShowsItsMessageAndOffersToCreateTheGame() {
		GameSearchActivity search = openSearch("Zz");
		AppGraph.http.answer("{\"code\":1}");
		assertTrue(AppGraph.shownTexts().contains(search.getString(R.string.aipaipublisher_msg_search_faile)));

		View create = search.findViewById(R.id.btn_creat_game);
		assertEquals(View.VISIBLE, create.getVisibility());
		create.performClick();
		assertEquals(GameCreateActivity.class.getName(),
				shadowOf(search).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void createGameNeedsANameAndReturnsIt() {
		GameCreateActivity create = Robolectric.buildActivity(GameCreateActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GameCreateActivity.class)).setup().get();
		create.findViewById(R.id.btn_ok).performClick();
		// An empty name leaves the screen open, with no message.
		assertFalse(create.isFinishing());

		((EditText) create.findViewById(R.id.edittext)).setText("My Game");
		create.findViewById(R.id.btn_ok).performClick();
		assertTrue(create.isFinishing());
		Intent result = shadowOf(create).getResultIntent();
		assertEquals("My Game", result.getStringExtra("lable"));
		assertEquals(2807, result.getIntExtra("id", 0));
	}

	@Test
	public void aPickedGameKeepsTheLastPickedInTheRecentGamesWhenTheListIsFull() {
		for (int i = 1; i <= 10; i++) {
			GameHistoryStore.saveHistory(RuntimeEnvironment.getApplication(), new com.privetix.paidashi.domain.StatusResult(i, "G" + i));
		}
		GameIDSelectActivity picker = Robolectric.buildActivity(GameIDSelectActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GameIDSelectActivity.class)).setup().get();
		AppGraph.http.answer("gameRecommend_os-1_page-1.html",
				"{\"code\":0,\"total\":1,\"page\":1,\"pagesize\":50,\"data\":[{\"id\":7,\"name\":\"Hot7\"}]}");
		shadowOf(Looper.getMainLooper()).idle();
		find(picker.getWindow().getDecorView(), "Hot7").performClick();

		java.util.List<com.privetix.paidashi.domain.StatusResult> recent = GameHistoryStore.loadHistory(picker);
		assertEquals(10, recent.size());
		assertEquals("Hot7", recent.get(0).message);
		// the game picked before it stays; the oldest one goes
		assertEquals("G10", recent.get(1).message);
		assertEquals("G2", recent.get(9).message);
	}

	@Test
	public void recentGamesOutliveARestartWhenTheNextGameIsSaved() {
		GameHistoryStore.saveHistory(RuntimeEnvironment.getApplication(), new com.privetix.paidashi.domain.StatusResult(1, "G1"));
		// a new start: the history is read back from its file
		ReflectionHelpers.setStaticField(GameHistoryStore.class, "cachedHistory", null);
		GameHistoryStore.saveHistory(RuntimeEnvironment.getApplication(), new com.privetix.paidashi.domain.StatusResult(2, "G2"));
		ReflectionHelpers.setStaticField(GameHistoryStore.class, "cachedHistory", null);

		java.util.List<com.privetix.paidashi.domain.StatusResult> recent = GameHistoryStore.loadHistory(RuntimeEnvironment.getApplication());
		assertEquals(2, recent.size());
		assertEquals("G2", recent.get(0).message);
		assertEquals("G1", recent.get(1).message);
	}

	private static GameSearchActivity openSearch(String text) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameSearchActivity.class);
		intent.putExtra("search", text);
		return Robolectric.buildActivity(GameSearchActivity.class, intent).setup().get();
	}

	private static TextView windowLabel(String text) {
		shadowOf(Looper.getMainLooper()).idle();
		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
			TextView found = find(view, text);
			if (found != null) {
				return found;
			}
		}
		throw new AssertionError("no label " + text);
	}

	private static TextView find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
