/*
 * Runs a game name search and lists the matches as tappable text rows. Extras give the starting
 * text ("search") and the name to highlight ("game_mask"). initSearch fills the field and asks the
 * injected GameListFetcher for page 1, showing the loading layout. GameSearchResultCallback is
 * registered as the fetcher's listener after the views are bound and cleared again in onDestroy. A
 * result from GameCreateActivity is returned to the caller through finishWithResult, which writes
 * "id" and "lable", the keys GameIDSelectActivity reads.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.DensityUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.domain.StatusResult;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

import java.util.ArrayList;

import javax.inject.Inject;

public class GameSearchActivity extends InjectingActivity {

	TitleBar titleBar;
	EditText searchEdit;
	RelativeLayout loadingLayout;
	ImageButton searchButton;
	LinearLayout resultContainer;
	LinearLayout moreResultsLayout;
	TextView moreResultsCount;
	ScrollView resultScroll;
	/**
	 * Both come from the launching extras and stay null when the extras or the keys are absent.
	 */
	private String searchText;
	private String gameMask;
	/**
	 * Both are set by initSearch before the first search starts, and showResults uses them for
	 * every row.
	 */
	private int itemHeight;
	private int itemTextSize;
	private static final int pageSize = 50;
	/**
	 * Context passed to the failure toast.
	 */
	@QualifierPackageContext.packageContext
	@Inject
	Context appContext;
	@Inject
	GameListFetcher searchPresenter;
	/**
	 * startSearch asks for page initialCount + 1, so the first request is always page 1.
	 */
	private static final int initialCount = 0;
	Button createGameButton;
	TextView selectedView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			searchText = extras.getString("search");
			gameMask = extras.getString("game_mask");
		}
		setContentView(R.layout.activity_game_search);

	}

	@Override
	public void onInjectView(View view) {
		searchEdit = (EditText) view.findViewById(R.id.edittext);
		loadingLayout = (RelativeLayout) view.findViewById(R.id.loading);
		searchButton = (ImageButton) view.findViewById(R.id.btn_search);
		searchButton.requestFocus();
		createGameButton = (Button) view.findViewById(R.id.btn_creat_game);
		resultContainer = (LinearLayout) view.findViewById(R.id.linear);
		moreResultsLayout = (LinearLayout) view.findViewById(R.id.text_50);
		moreResultsCount = (TextView) view.findViewById(R.id.text_50_num);
		resultScroll = ((ScrollView) view.findViewById(R.id.scrollview));
		titleBar = (TitleBar) view.findViewById(R.id.titleBar);
	}

	@Override
	public void afterInjectView(View view) {
		super.afterInjectView(view);
		// Hidden until showResults finds the list filled to its page limit.
		moreResultsLayout.setVisibility(View.GONE);
		searchButton.setOnClickListener(new GameSearchClickListener(this));
		GameSearchClearClickListener clearClickListener = new GameSearchClearClickListener(
				this);
		createGameButton.setOnClickListener(clearClickListener);
		// Registered here and set back to null in onDestroy.
		searchPresenter.setRecommendListener(new GameSearchResultCallback(this));
		resultScroll.setOnTouchListener(new GameSearchTouchListener(this));
		// Must run after the views above are bound, because it writes into searchEdit.
		initSearch();
	}

	protected void showSearchFailed() {
		ToastUtil.showSuperToastAlt(appContext,
				getString(R.string.aipaipublisher_msg_search_faile));
	}

	/**
	 * Shows the more-results bar when the list is at least page times page size long. With page 1
	 * and size 50, the limit is 50: 50 games show the bar with "50", and 49 hide it. Existing rows
	 * are removed first, so each call replaces the list instead of adding to it.
	 */
	final void showResults(ArrayList<StatusResult> games, int iPageSize,
			int iCurrentPage) {

		int totalSize = iCurrentPage * iPageSize;
		if (games.size() >= totalSize) {
			moreResultsLayout.setVisibility(View.VISIBLE);
			moreResultsCount.setText(String.valueOf(totalSize));
		} else {
			moreResultsLayout.setVisibility(View.GONE);
		}

		resultContainer.removeAllViews();
		// The same 8 dp value serves as the row's side margins and as its inner padding.
		int padding = DensityUtil.dpToPx(8,
				this.getApplicationContext());
		for (StatusResult game : games) {
			TextView tv = new TextView(this);
			tv.setText(game.message);
			// An exact string match with gameMask colours the row differently and keeps it in
			// selectedView; if several rows match, the last one is kept.
			if (gameMask != null && gameMask.equals(game.message)) {
				tv.setTextColor(Color.parseColor("#ffc413"));
				selectedView = tv;
			} else {
				tv.setTextColor(getResources().getColor(R.color.white));
			}
			tv.setTextSize(itemTextSize);
			LinearLayout.LayoutParams lParma = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, itemHeight);
			lParma.setMargins(padding, 0, padding, 0);
			tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			tv.setBackgroundResource(R.drawable.aipaipublisher_item_game);
			resultContainer.addView(tv, lParma);
			tv.setPadding(padding, 0, padding, 0);
			tv.setOnClickListener(new GameSearchTabClickListener(this, tv, game));
		}
		if (itemHeight * games.size() <= resultScroll.getHeight()) {

		}
	}

	/**
	 * Row height is 40 dp and text size 16. With no search text the field stays empty and no
	 * search starts. Otherwise the cursor goes to the end, for example position 1 for "B".
	 */
	private void initSearch() {
		itemHeight = DensityUtil.dpToPx(40, this);
		itemTextSize = 16;
		searchEdit.setText(searchText);
		if (searchText != null) {
			searchEdit.setSelection(searchText.length());
			startSearch(searchText);
		}
	}

	/**
	 * Shows the loading layout, then asks the fetcher for the first page of matches for the given
	 * text.
	 */
	void startSearch(String gameText) {
		loadingLayout.setVisibility(View.VISIBLE);
		searchPresenter.searchGames(gameText, initialCount + 1);
	}

	/**
	 * Uses request code 0, so onActivityResult2 treats the created game like a picked one.
	 */
	final void openCreateGame() {
		Intent intent = new Intent();
		intent.setClassName(getPackageName(), GameCreateActivity.class.getName());
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
		super.onActivityResult2(requestCode, resultCode, data);
		// Accepts only request code 0 with RESULT_OK; null extras leave this screen open.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				int id = extras.getInt("id");
				String label = extras.getString("lable");
				StatusResult history = new StatusResult(id, label);
				finishWithResult(history);
			}
		}
	}

	/**
	 * Packs the label under "lable" and the code under "id" in a new intent, the same keys this
	 * class and GameIDSelectActivity read.
	 */
	void finishWithResult(StatusResult history) {
		Bundle bundle = new Bundle();
		bundle.putString("lable", history.message);
		bundle.putInt("id", history.code);
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		setResult2(RESULT_OK, mIntent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the listener so the fetcher stops holding a callback into this closed screen; the
		// cast fixes the parameter type for the null argument.
		searchPresenter.setRecommendListener((GameListFetcher.GameRecommendListener) null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			hideKeyboard();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Hides the soft keyboard only when a focused view exists and is attached to a window.
	 */
	final void hideKeyboard() {
		if ((this.getCurrentFocus() != null && this.getCurrentFocus()
				.getWindowToken() != null)) {
			InputMethodManager manager = ((InputMethodManager) this
					.getSystemService(Activity.INPUT_METHOD_SERVICE));
			manager.hideSoftInputFromWindow(this.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void inject(Object component) {
		// Injects this activity's fields through the inherited component, then hands the given
		// component to the base class.
		this.component.inject(this);
		super.inject(component);
	}
}
