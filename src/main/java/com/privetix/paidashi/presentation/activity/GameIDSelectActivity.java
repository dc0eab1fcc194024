/*
 * Lets the user pick a game from two pager pages, a history list and a hot list, or start a text
 * search from 26 letter buttons and a search button. The caller may pass the currently chosen name
 * as "game_mask", which both fragments get as their selected name. Both fragments share one item
 * callback, and only the history fragment gets a data listener. A search is launched with request
 * code 0, and an accepted result comes back through onActivityResult2 into finishWithGame.
 * finishWithGame stores the pick in the history store and returns it to the caller inside the
 * launching intent.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.privetix.framework.ui.viewpager.ViewPager;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.GameHistoryStore;
import com.privetix.paidashi.domain.StatusResult;
import com.privetix.paidashi.presentation.adapter.FragmentListPagerAdapter;
import com.privetix.paidashi.presentation.fragment.GameHistoryFragment;
import com.privetix.paidashi.presentation.fragment.GameHotFragment;
import com.privetix.paidashi.presentation.titlebar.TitleBar;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

public class GameIDSelectActivity extends InjectingActivity {

	TitleBar titleBar;
	EditText searchEdit;
	/**
	 * Horizontal offsets of the indicator image for tab 0 and tab 1; moveIndicator animates
	 * between these two values.
	 */
	private int firstTabOffset = 0;
	private int secondTabOffset = 0;
	/**
	 * Index of the page shown; setupViewPager opens on it and moveIndicator sets it after each
	 * animation.
	 */
	private int currentTab = 0;

	/**
	 * One button per letter A to Z; afterInjectView binds each one to a LetterClickListener
	 * carrying its own letter.
	 */
	private Button buttonA;
	private Button buttonB;
	private Button buttonC;
	private Button buttonD;
	private Button buttonE;
	private Button buttonF;
	private Button buttonG;
	private Button buttonH;
	private Button buttonI;
	private Button buttonJ;
	private Button buttonK;
	private Button buttonL;
	private Button buttonM;
	private Button buttonN;
	private Button buttonO;
	private Button buttonP;
	private Button buttonQ;
	private Button buttonR;
	private Button buttonS;
	private Button buttonT;
	private Button buttonU;
	private Button buttonV;
	private Button buttonW;
	private Button buttonX;
	private Button buttonY;
	private Button buttonZ;
	/**
	 * The order must match the fragments list: title 0 is for the history page and title 1 for the
	 * hot page.
	 */
	private String[] tabTitles = { "最近常用", "热门游戏" };
	private static final int defaultIndex = 0;
	private SegmentTabLayout tabLayout;
	ViewPager viewPager;
	private GameHistoryFragment historyFragment;
	private GameHotFragment hotFragment;
	private ImageButton searchButton;
	/**
	 * Pager pages in display order; onCreate fills it with the history fragment and then the hot
	 * fragment.
	 */
	private ArrayList<Fragment> fragments;
	private ImageView tabImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		Intent data = getIntent();
		// Name of the game already chosen by the caller; when the extra is absent neither fragment
		// gets a selected name.
		String mask = data.getStringExtra("game_mask");
		historyFragment = new GameHistoryFragment();
		hotFragment = new GameHotFragment();
		if (mask != null) {
			historyFragment.setSelectedName(mask);
			hotFragment.setSelectedName(mask);
		}
		// Index 0 is the history page and index 1 the hot page, matching tabTitles and the indexes
		// used by moveIndicator.
		fragments = new ArrayList<Fragment>();
		fragments.add(historyFragment);
		fragments.add(hotFragment);
		// The fragments are built above before the layout is set, because afterInjectView attaches
		// listeners to them. setupViewPager comes after, because it needs viewPager already bound.
		setContentView(R.layout.activity_gameid_selector);
		setupViewPager();
	}

	private void setupViewPager() {
		viewPager.setAdapter(new FragmentListPagerAdapter(this.getFragmentManager(),
				fragments));
		// currentTab is still 0 here, so the pager opens on the history page.
		viewPager.setCurrentItem(currentTab);
	}

	@Override
	public void onInjectView(View view) {
		// Only the title bar is looked up in the injected view; afterInjectView looks up all other
		// views through the activity.
		titleBar = (TitleBar) view.findViewById(R.id.titleBar);
	}

	@Override
	public void afterInjectView(View view) {
		super.afterInjectView(view);
		viewPager = (ViewPager) findViewById(R.id.tab_pager);
		tabImage = (ImageView) findViewById(R.id.tab_img);
		searchEdit = (EditText) findViewById(R.id.edittext);
		searchButton = (ImageButton) findViewById(R.id.btn_search);
		// Puts initial focus on the search button rather than on the text field.
		searchButton.requestFocus();
		tabLayout = (SegmentTabLayout) findViewById(R.id.sl_game);

		buttonA = (Button) findViewById(R.id.btn_a);
		buttonB = (Button) findViewById(R.id.btn_b);
		buttonC = (Button) findViewById(R.id.btn_c);
		buttonD = (Button) findViewById(R.id.btn_d);
		buttonE = (Button) findViewById(R.id.btn_e);
		buttonF = (Button) findViewById(R.id.btn_f);
		buttonG = (Button) findViewById(R.id.btn_g);
		buttonH = (Button) findViewById(R.id.btn_h);
		buttonI = (Button) findViewById(R.id.btn_i);
		buttonJ = (Button) findViewById(R.id.btn_j);
		buttonK = (Button) findViewById(R.id.btn_k);
		buttonL = (Button) findViewById(R.id.btn_l);
		buttonM = (Button) findViewById(R.id.btn_m);
		buttonN = (Button) findViewById(R.id.btn_n);
		buttonO = (Button) findViewById(R.id.btn_o);
		buttonP = (Button) findViewById(R.id.btn_p);
		buttonQ = (Button) findViewById(R.id.btn_q);
		buttonR = (Button) findViewById(R.id.btn_r);
		buttonS = (Button) findViewById(R.id.btn_s);
		buttonT = (Button) findViewById(R.id.btn_t);
		buttonU = (Button) findViewById(R.id.btn_u);
		buttonV = (Button) findViewById(R.id.btn_v);
		buttonW = (Button) findViewById(R.id.btn_w);
		buttonX = (Button) findViewById(R.id.btn_x);
		buttonY = (Button) findViewById(R.id.btn_y);
		buttonZ = (Button) findViewById(R.id.btn_z);

		tabLayout.setTabData(tabTitles);
		tabLayout.setOnTabSelectListener(new GameIDSelectTabListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener());

		// A single callback instance serves both lists, so a pick from history or from hot follows
		// the same path.
		GameSelectCallback selectCallback = new GameSelectCallback(this);
		historyFragment.setItemClickListener(selectCallback);
		hotFragment.setItemClickListener(selectCallback);
		historyFragment.setDataListener(new GameIDSelectListCallback(this));

		searchButton.setOnClickListener(new AddGameIdClickListener(this));
		// Each button opens the search screen with its single letter; tapping B, for example,
		// calls openSearch("B").
		buttonA.setOnClickListener(new LetterClickListener("A"));
		buttonB.setOnClickListener(new LetterClickListener("B"));
		buttonC.setOnClickListener(new LetterClickListener("C"));
		buttonD.setOnClickListener(new LetterClickListener("D"));
		buttonE.setOnClickListener(new LetterClickListener("E"));
		buttonF.setOnClickListener(new LetterClickListener("F"));
		buttonG.setOnClickListener(new LetterClickListener("G"));
		buttonH.setOnClickListener(new LetterClickListener("H"));
		buttonI.setOnClickListener(new LetterClickListener("I"));
		buttonJ.setOnClickListener(new LetterClickListener("J"));
		buttonK.setOnClickListener(new LetterClickListener("K"));
		buttonL.setOnClickListener(new LetterClickListener("L"));
		buttonM.setOnClickListener(new LetterClickListener("M"));
		buttonN.setOnClickListener(new LetterClickListener("N"));
		buttonO.setOnClickListener(new LetterClickListener("O"));
		buttonP.setOnClickListener(new LetterClickListener("P"));
		buttonQ.setOnClickListener(new LetterClickListener("Q"));
		buttonR.setOnClickListener(new LetterClickListener("R"));
		buttonS.setOnClickListener(new LetterClickListener("S"));
		buttonT.setOnClickListener(new LetterClickListener("T"));
		buttonU.setOnClickListener(new LetterClickListener("U"));
		buttonV.setOnClickListener(new LetterClickListener("V"));
		buttonW.setOnClickListener(new LetterClickListener("W"));
		buttonX.setOnClickListener(new LetterClickListener("X"));
		buttonY.setOnClickListener(new LetterClickListener("Y"));
		buttonZ.setOnClickListener(new LetterClickListener("Z"));

	}

	/**
	 * Sends the text under "search" and the history fragment's selected name under "game_mask" to
	 * GameSearchActivity. Request code 0 is the one onActivityResult2 accepts.
	 */
	void openSearch(String text) {
		Bundle bundle = new Bundle();
		bundle.putString("search", text);
		bundle.putString("game_mask", historyFragment.getSelectedName());
		Intent intent = new Intent();
		intent.setClassName(getApplicationContext(),
				GameSearchActivity.class.getName());
		intent.putExtras(bundle);
		startActivityForResult(intent, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On a finger down, hides the soft keyboard. Both null checks are needed because there may
		// be no focused view, or it may not be attached to a window. The event still goes on to
		// the default handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null
					&& this.getCurrentFocus().getWindowToken() != null) {
				InputMethodManager manager = ((InputMethodManager) this
						.getSystemService(Activity.INPUT_METHOD_SERVICE));
				manager.hideSoftInputFromWindow(this.getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
		super.onActivityResult2(requestCode, resultCode, data);
		// Handles only request code 0 with RESULT_OK. The "id" and "lable" keys are the ones
		// GameSearchActivity.finishWithResult writes. If extras are null the result is ignored and
		// this screen stays open.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				int id = extras.getInt("id");
				String label = extras.getString("lable");
				StatusResult history = new StatusResult(id, label);
				finishWithGame(history);
			}
		}
	}

	/**
	 * Saves the pick to the history store before replying. The reply reuses the launching intent,
	 * so the caller also gets back its own extras, plus "first" -100, the game code under
	 * "second", its label under "secondLable", and "refrshLable" false.
	 */
	void finishWithGame(StatusResult history) {
		GameHistoryStore.saveHistory(getApplicationContext(), history);
		Intent intent = this.getIntent();
		intent.putExtra("first", -100);
		intent.putExtra("second", history.code);
		intent.putExtra("secondLable", history.message);
		intent.putExtra("refrshLable", false);
		setResult2(RESULT_OK, intent);
		finish();
	}

	/**
	 * Click handler that moves the pager to a fixed page index.
	 */
	private class TabClickListener implements View.OnClickListener {

		private int tabIndex = 0;

		public TabClickListener(int idx) {
			tabIndex = idx;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(tabIndex);
		}

	}

	/**
	 * Click handler that opens the search screen with its fixed letter.
	 */
	private class LetterClickListener implements View.OnClickListener {

		private String letter = "";

		public LetterClickListener(String word) {
			letter = word;
		}

		@Override
		public void onClick(View v) {
			openSearch(letter);
		}
	}

	/**
	 * All three callbacks are empty, so swiping between pages changes neither currentTab nor the
	 * indicator image.
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {

		}
	}

	/**
	 * Animates the indicator from the current tab's offset to the target tab's offset over 300 ms,
	 * then records the target as currentTab. For example, going from tab 0 to tab 1 moves from
	 * firstTabOffset to secondTabOffset. Any index other than 0 or 1 maps to offset 0, and
	 * setFillAfter keeps the image at the end position.
	 */
	private void moveIndicator(int arg0) {
		int start = 0;
		if (currentTab == 0) {
			start = firstTabOffset;
		} else if (currentTab == 1) {
			start = secondTabOffset;
		}
		int end = 0;
		if (arg0 == 0) {
			end = firstTabOffset;
		} else if (arg0 == 1) {
			end = secondTabOffset;
		}
		Animation animation = new TranslateAnimation(start, end, 0.0F, 0.0F);
		animation.setFillAfter(true);
		animation.setDuration(300);
		tabImage.startAnimation(animation);
		currentTab = arg0;
	}

	@Override
	public void inject(Object component) {
		// Injects this activity's fields through the inherited component, then hands the given
		// component to the base class.
		this.component.inject(this);
		super.inject(component);
	}
}
