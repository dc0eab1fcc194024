/*
 * Shows a game list as a box built in code, placed at the position and width the caller passes as
 * "xy" and "w". If the injected GameListFetcher's loading flag is set, its nav map is drawn at
 * once. Otherwise a listener is registered, loadNav is called and a loading popup is shown.
 * showGames sorts the map's keys and adds a row per game, headed by an extra row when there is
 * more than one. Clicks on the full-screen root go to a cancel listener, results for request code
 * 100 are passed straight to the caller, and finish adds a fade.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.domain.StatusResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import javax.inject.Inject;

public class GameSelectActivity extends InjectingActivity {
	/**
	 * Set to this activity in onCreate and used to build every view.
	 */
	Context mContext;
	@Inject
	GameListFetcher gamePresenter;
	/**
	 * The nav map's keys, sorted by GameSelectComparator in showGames.
	 */
	StatusResult[] mGames;
	/**
	 * Only results returned with this request code are forwarded in onActivityResult2.
	 */
	private static final int selectRequestCode = 100;
	private static final float itemTextSize = 16;
	/**
	 * Position and width of the box on screen; each stays 0 when its extra is missing.
	 */
	private int anchorX = 0;
	private int anchorY = 0;
	private int anchorWidth = 0;
	private int itemHeight;
	private RelativeLayout rootLayout;
	private LinearLayout itemContainer;
	private CustomDialog loadingDialog;
	/**
	 * Built when the activity is constructed; onCreate registers it only on the loadNav path.
	 */
	private GameListFetcher.StatusListener dataListener = new GameSelectLoadCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = getIntent();
		Bundle extras = data.getExtras();
		if (extras != null) {
			// The array holds x at index 0 and y at index 1.
			int[] xy = extras.getIntArray("xy");
			if (xy != null) {
				anchorX = xy[0];
				anchorY = xy[1];
			}
			anchorWidth = extras.getInt("w");
		}
		// The root fills the screen and is clickable, so a tap outside the box reaches the root's
		// click listener.
		rootLayout = new RelativeLayout(getApplicationContext());
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		this.setContentView(rootLayout, rootParams);
		rootLayout.setClickable(true);
		mContext = this;
		itemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.aipaipublisher_height_inputtxet);
		LinearLayout newroot = new LinearLayout(mContext);
		newroot.setOrientation(LinearLayout.VERTICAL);
		newroot.setGravity(Gravity.CENTER);
		// The box is anchorWidth wide and placed by margins. For example, "xy" {100, 300} and "w"
		// 400 put it 100 from the left and 300 from the top. Its children below are 400 - 4 = 396
		// wide.
		rootLayout.addView(newroot, anchorWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams relaParams = (RelativeLayout.LayoutParams) newroot
				.getLayoutParams();
		relaParams.topMargin = anchorY;
		relaParams.leftMargin = anchorX;
		newroot.setLayoutParams(relaParams);
		newroot.setBackgroundResource(R.drawable.aipaipublisher_sort_border);
		// A blank spacer one row high, so the list starts one row below the anchor's top edge.
		View tempView = new View(mContext);
		newroot.addView(tempView, anchorWidth - 4, itemHeight);
		ScrollView itemScrollView = new ScrollView(mContext);
		newroot.addView(itemScrollView, anchorWidth - 4,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemContainer = new LinearLayout(mContext);
		itemContainer.setOrientation(LinearLayout.VERTICAL);
		itemContainer.setGravity(Gravity.LEFT);
		int bgColor = getResources().getColor(R.color.game_select_item_bg);
		itemContainer.setBackgroundColor(bgColor);
		itemScrollView.addView(itemContainer, anchorWidth - 4,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rootLayout.setOnClickListener(new GameSelectCancelClickListener(this));
		// Reads the nav map at once when the flag is set; otherwise waits for dataListener after
		// loadNav.
		if (gamePresenter.loading) {
			HashMap<StatusResult, ArrayList<StatusResult>> mMap = gamePresenter
					.getNavMap();
			showGames(mMap);
		} else {
			gamePresenter.setStatusListener(dataListener);
			gamePresenter.loadNav();
			// Kept in a field so showGames can dismiss it.
			loadingDialog = DialogUtils.showPopupAt(GameSelectActivity.this,
					"正在加载中...", true, Gravity.CENTER, true, false, null);
		}
	}

	/**
	 * Dismisses the loading popup before the null check, so a null map still removes the popup and
	 * leaves the box empty.
	 */
	public void showGames(HashMap<StatusResult, ArrayList<StatusResult>> map) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (map == null) {
			return;
		}
		Set<StatusResult> base = map.keySet();
		mGames = new StatusResult[base.size()];
		base.toArray(mGames);
		int textColor = getResources().getColor(R.color.text_color);
		// The extra row is added only when there are at least two games, and before sorting, so it
		// always sits above the sorted rows.
		if (mGames.length > 1) {
			TextView tv = new TextView(mContext);
			tv.setText("手机游戏");
			tv.setTextColor(textColor);
			tv.setTextSize(itemTextSize);
			LinearLayout.LayoutParams lParma = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, itemHeight);
			lParma.setMargins(0, 0, 0, 0);
			tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			tv.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
			itemContainer.addView(tv, lParma);
			tv.setPadding(10, 0, 10, 0);
			tv.setOnClickListener(new GameSelectAddClickListener(this));
		}
		Arrays.sort(mGames, new GameSelectComparator(this));
		for (int i = 0; i < mGames.length; i++) {
			final StatusResult game = mGames[i];
			TextView tv = new TextView(mContext);
			tv.setText(game.message);
			tv.setTextColor(textColor);
			tv.setTextSize(itemTextSize);
			LinearLayout.LayoutParams lParma = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, itemHeight);
			lParma.setMargins(0, 0, 0, 0);
			tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			tv.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
			itemContainer.addView(tv, lParma);
			tv.setPadding(10, 0, 10, 0);
			// Each row's listener holds its own game, so the click doesn't depend on row order.
			tv.setOnClickListener(new GameSelectItemClickListener(this, game));
		}
	}

	@Override
	protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
		super.onActivityResult2(requestCode, resultCode, data);
		// Passes the child's result intent back to the caller unchanged.
		if (requestCode == selectRequestCode && resultCode == RESULT_OK) {
			setResult2(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Returns the same keys as GameIDSelectActivity.finishWithGame, but in a new intent without
	 * the launching extras.
	 */
	private void finishWithSelection(int first ,int second ,String secondLable ,boolean isHighlight) {
		Intent intent = new Intent();
		intent.putExtra("first", first);
		intent.putExtra("second", second);
		intent.putExtra("secondLable", secondLable);
		intent.putExtra("refrshLable", isHighlight);
		setResult2(RESULT_OK, intent);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	@Override
	public void inject(Object component) {
		// Injects this activity's fields through the inherited component, then hands the given
		// component to the base class.
		this.component.inject(this);
		super.inject(component);
	}
}
