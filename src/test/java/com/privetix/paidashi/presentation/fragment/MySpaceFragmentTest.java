package com.privetix.paidashi.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.activity.EditMessageaActivity;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.RegisterActivity;
import com.privetix.paidashicore.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The Me tab. Its home, DashboardActivityV2, closes in an unsigned build, so the tab is shown the
 * way the dashboard adds it, in a plain screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class MySpaceFragmentTest {

	private Activity screen;
	private ActivityController<Activity> controller;

	private View showTab() {
		controller = Robolectric.buildActivity(Activity.class).setup();
		screen = controller.get();
		MySpaceFragment tab = new MySpaceFragment();
		screen.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		return tab.getView();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private String nextScreen() {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loggedOutTheTabAsksForALogin() {
		View tab = showTab();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_no_login).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.ll_logined).getVisibility());
		assertEquals("数量:0个", text(tab, R.id.tv_work_nums));
		assertEquals("开通VIP", text(tab, R.id.tv_open_vip));
		assertEquals(0, AppGraph.http.requestCount);

		tab.findViewById(R.id.civ_avatar).performClick();
		assertEquals(LoginActivity.class.getName(), nextScreen());
		tab.findViewById(R.id.tv_register).performClick();
		Intent register = shadowOf(screen).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
		assertEquals("phone", register.getStringExtra("type"));
	}

	@Test
	public void loggedInTheTabListsTheWorksAndOpensThemAndTheProfileEdit() {
		UserInfo user = AppGraph.sdk.getBean();
		user.setLoggedIn(true);
		user.setBid("42");
		user.setNickname("Alice");
		View tab = showTab();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_logined).getVisibility());
		assertEquals("Alice", text(tab, R.id.tv_name));

		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.endsWith("/mobile/apps/apps.php"));
		String query = AppGraph.http.lastParams.toQueryString();
		assertTrue(query, query.contains("module=auxplayer") && query.contains("func=userAsset")
				&& query.contains("bid=42") && query.contains("page=1") && query.contains("pageSize=20"));
		AppGraph.http.answer("{\"code\":0,\"total\":3,\"data\":[{\"title\":\"one\",\"url\":\"http://m.site.example/1\"},"
				+ "{\"title\":\"two\"}]}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("数量:3个", text(tab, R.id.tv_work_nums));
		RecyclerView works = (RecyclerView) tab.findViewById(R.id.rv_works);
		assertEquals(View.VISIBLE, works.getVisibility());
		assertEquals(2, works.getAdapter().getItemCount());
		works.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		works.layout(0, 0, 480, 800);
		assertEquals("one", text(works.getChildAt(0), R.id.tv_title));
		works.getChildAt(0).performClick();
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(NewWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://m.site.example/1", page.getStringExtra("url"));

		tab.findViewById(R.id.civ_avatar).performClick();
		assertEquals(EditMessageaActivity.class.getName(), nextScreen());
	}

	@Test
	public void afterALogoutTheTabOffersNoPullToRefreshOfTheFormerUsersWorks() {
		UserInfo user = AppGraph.sdk.getBean();
		user.setLoggedIn(true);
		user.setBid("42");
		View tab = showTab();
		user.setLoggedIn(false);
		controller.pause().resume();
		// the header's layout reports its offset, as each layout pass on a device does
		View root = screen.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		assertFalse(tab.findViewById(R.id.srl_space).isEnabled());
	}

	@Test
	public void theAvatarIsShownBlurredBehindTheHeader() throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		UserInfo user = AppGraph.sdk.getBean();
		user.setLoggedIn(true);
		user.setBid("42");
		user.setThumb("file://" + picture.getPath());
		View tab = showTab();
		ViewGroup header = (ViewGroup) tab.findViewById(R.id.fl_avatar_background);

		// The picture loads on the image loader's threads; its callback comes back on the main thread.
		int grey = screen.getResources().getColor(R.color.gray_transparent);
		for (int i = 0; i < 100 && !(header.getChildAt(1).getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) header.getChildAt(1).getBackground()).getColor() == grey); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(grey, ((ColorDrawable) header.getChildAt(1).getBackground()).getColor());
		// The blurred copy goes behind the header, under the grey veil.
		assertTrue(((ImageView) header.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
	}
}
