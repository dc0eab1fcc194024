/*
 * Drives a six-tab bottom bar for the editor. It looks up the tab buttons, indicators and content
 * panels under the given root, and each tab click or showTab call runs onChangeTab. That pass
 * walks the tab row by child index: the matching tab gets its pressed icon, its indicator and a
 * visible panel, the EditMode is set and the listener is notified, while every other tab gets its
 * normal icon and a hidden panel. Index 0 to 5 means the same tab in the tab row, the content
 * frame, changeIndicator and getSelectedId, so their child order must agree.
 */
package com.privetix.paidashi.presentation.editorv2.manager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.timeline.EditMode;

public class EditorBottomTabManager {

	private RelativeLayout mClipmediaLayout;
	private RelativeLayout mFilterLayout;
	private RelativeLayout mSubtitileLayout;
	private RelativeLayout mSoundLayout;
	private RelativeLayout mMusicLayout;
	private RelativeLayout mPIPLayout;
	private FrameLayout indicatorVoice;
	private FrameLayout indicatorMusic;
	private FrameLayout indicatorPIP;
	private FrameLayout indicatorSubtitle;
	private FrameLayout indicatorClip;
	private FrameLayout indicatorFilter;
	/**
	 * Indicator shown by the previous changeIndicator call, null until the first one, so each
	 * change hides one view instead of all six.
	 */
	private FrameLayout lastIndicator;

	private FrameLayout bottomContentLayout;
	private LinearLayout tabLayout;

	private RelativeLayout mRootRelativeLayout;
	private ISelectTabListener mSelectTabListener;

	/**
	 * Also written by onChangeTab and showTab, and returned by getCurrentType.
	 */
	private EditMode mEditMode = EditMode.CLIPMEDIA;

	/**
	 * When false, the click listener drops tab clicks, but showTab still works.
	 */
	private boolean tabsEnabled = true;

	private View.OnClickListener mChangeBottomTabListner = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Clicks are ignored while setTabsEnabled(false) is in effect.
			if (tabsEnabled) {
				onChangeTab(view);
			}
		}
	};

	public EditorBottomTabManager(RelativeLayout pRelativeLayout) {
		this.mRootRelativeLayout = pRelativeLayout;
		init();
	}

	/**
	 * Each findViewById result is cast and used without a null check, so the root must hold every
	 * one of these ids with these view types. The final showTab leaves the bar in a consistent
	 * clip-tab state; mSelectTabListener is still null here, so nothing is notified.
	 */
	private void init() {
		bottomContentLayout = (FrameLayout) mRootRelativeLayout.findViewById(R.id.relativelayout_bottom_content);
		tabLayout = (LinearLayout) mRootRelativeLayout.findViewById(R.id.relativelayout_preview_btns);
		this.mClipmediaLayout = (RelativeLayout) mRootRelativeLayout.findViewById(R.id.layout_bottom_clipmedia);
		this.mFilterLayout = (RelativeLayout) mRootRelativeLayout.findViewById(R.id.layout_bottom_filter);
		this.mSubtitileLayout = (RelativeLayout) mRootRelativeLayout.findViewById(R.id.layout_bottom_subtitle);
		this.mSoundLayout = (RelativeLayout) mRootRelativeLayout.findViewById(R.id.layout_bottom_sound);
		this.mMusicLayout = (RelativeLayout) mRootRelativeLayout.findViewById(R.id.layout_bottom_music);
		this.mPIPLayout = (RelativeLayout) mRootRelativeLayout.findViewById(R.id.layout_bottom_pip);

		indicatorClip = (FrameLayout) mRootRelativeLayout.findViewById(R.id.indication_clip);
		indicatorFilter = (FrameLayout) mRootRelativeLayout.findViewById(R.id.indication_filter);
		indicatorSubtitle = (FrameLayout) mRootRelativeLayout.findViewById(R.id.indication_subtitle);
		indicatorVoice = (FrameLayout) mRootRelativeLayout.findViewById(R.id.indication_voice);
		indicatorMusic = (FrameLayout) mRootRelativeLayout.findViewById(R.id.indication_music);
		indicatorPIP = (FrameLayout) mRootRelativeLayout.findViewById(R.id.indication_pip);
		this.mClipmediaLayout.setOnClickListener(mChangeBottomTabListner);
		this.mFilterLayout.setOnClickListener(mChangeBottomTabListner);
		this.mSubtitileLayout.setOnClickListener(mChangeBottomTabListner);
		this.mSoundLayout.setOnClickListener(mChangeBottomTabListner);
		this.mMusicLayout.setOnClickListener(mChangeBottomTabListner);
		this.mPIPLayout.setOnClickListener(mChangeBottomTabListner);
		showTab(EditMode.CLIPMEDIA);

	}

	/**
	 * Assumes the tab's first child is its ImageView. For example, flag true and position 1 gives
	 * the pressed filter icon.
	 */
	private void changeBottomTab(RelativeLayout pLayout, boolean flag, int position) {
		ImageView imageView = (ImageView) pLayout.getChildAt(0);
		imageView.setImageResource(getSelectedId(flag, position));
	}

	/**
	 * Hides the previous indicator first so only one is visible. For example, after position 2
	 * shows indicatorSubtitle, a call with 4 hides it and shows indicatorMusic. A position outside
	 * 0 to 5 hides the old one, shows none and leaves lastIndicator on the hidden view.
	 */
	private void changeIndicator(int position) {

		if (lastIndicator != null) {
			lastIndicator.setVisibility(View.GONE);
		}
		switch (position) {
			case 0:
				indicatorClip.setVisibility(View.VISIBLE);
				lastIndicator = indicatorClip;
				break;
			case 1:
				indicatorFilter.setVisibility(View.VISIBLE);
				lastIndicator = indicatorFilter;
				break;
			case 2:
				indicatorSubtitle.setVisibility(View.VISIBLE);
				lastIndicator = indicatorSubtitle;
				break;
			case 3:
				indicatorVoice.setVisibility(View.VISIBLE);
				lastIndicator = indicatorVoice;
				break;
			case 4:
				indicatorMusic.setVisibility(View.VISIBLE);
				lastIndicator = indicatorMusic;
				break;
			case 5:
				indicatorPIP.setVisibility(View.VISIBLE);
				lastIndicator = indicatorPIP;
				break;

		}

	}

	/**
	 * The view is matched by id against each tab row child, so the child index i also picks the
	 * panel in bottomContentLayout. Panels of unselected tabs become INVISIBLE rather than GONE,
	 * so they keep their layout space.
	 */
	private void onChangeTab(final View view) {
		int count = tabLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			RelativeLayout layout = (RelativeLayout) tabLayout.getChildAt(i);
			if (view.getId() == layout.getId()) {
				changeBottomTab(layout, true, i);
				changeIndicator(i);
				bottomContentLayout.getChildAt(i).setVisibility(View.VISIBLE);
				if (i == 0) {
					setEditMode(EditMode.CLIPMEDIA);
				} else if (i == 1) {
					setEditMode(EditMode.FILTER);
				} else if (i == 2) {
					setEditMode(EditMode.SUBTITLE);
				} else if (i == 3) {
					setEditMode(EditMode.VOICE);
				} else if (i == 4) {
					setEditMode(EditMode.MUSIC);
				} else if (i == 5) {
					setEditMode(EditMode.PICINPIC);
				}
				// Fires only for the matched tab and after mEditMode is updated, so the listener
				// receives the new mode.
				if (mSelectTabListener != null) {
					mSelectTabListener.onTabChange(mEditMode);
				}
			} else {
				changeBottomTab(layout, false, i);
				bottomContentLayout.getChildAt(i).setVisibility(View.INVISIBLE);
			}
		}

		// Panels 6 and 7 belong to no tab and are hidden on every tab change. The content frame
		// therefore needs at least eight children.
		bottomContentLayout.getChildAt(6).setVisibility(View.GONE);
		bottomContentLayout.getChildAt(7).setVisibility(View.GONE);

	}

	public EditMode getCurrentType() {
		return mEditMode;
	}

	public void setEditMode(EditMode pEditMode) {
		mEditMode = pEditMode;
	}

	/**
	 * This calls onChangeTab directly, so it works even while clicks are disabled through
	 * setTabsEnabled, and it notifies the listener like a click does.
	 */
	public void showTab(EditMode pEditMode) {
		switch (pEditMode) {
			case CLIPMEDIA:
				onChangeTab(mClipmediaLayout);
				break;
			case FILTER:
				onChangeTab(mFilterLayout);
				break;
			case SUBTITLE:
				onChangeTab(mSubtitileLayout);
				break;
			case VOICE:
				onChangeTab(mSoundLayout);
				break;
			case MUSIC:
				onChangeTab(mMusicLayout);
				break;
			case PICINPIC:
				onChangeTab(mPIPLayout);
				break;
		}

		// Assigns the argument again after onChangeTab, so mEditMode ends equal to pEditMode
		// whatever index the tab was found at.
		setEditMode(pEditMode);
	}

	public void setSelectTabListener(ISelectTabListener pSelectTabListener) {
		this.mSelectTabListener = pSelectTabListener;
	}

	/**
	 * Besides the flag that gates clicks, the first child of each tab has its enabled state set to
	 * the flag, while the tab layouts themselves keep their click listener.
	 */
	public void setTabsEnabled(boolean flag) {
		tabsEnabled = flag;
		mClipmediaLayout.getChildAt(0).setEnabled(flag);
		mFilterLayout.getChildAt(0).setEnabled(flag);
		mSubtitileLayout.getChildAt(0).setEnabled(flag);
		mMusicLayout.getChildAt(0).setEnabled(flag);
		mSoundLayout.getChildAt(0).setEnabled(flag);
		mPIPLayout.getChildAt(0).setEnabled(flag);
	}

	/**
	 * Maps a tab position to its pressed or normal icon. A position outside 0 to 5 falls through
	 * both switches and returns 0.
	 */
	public int getSelectedId(boolean isSelected, int position) {

		if (isSelected) {
			switch (position) {
				case 0:
					return R.drawable.icon_editor_cut_pressed;
				case 1:
					return R.drawable.icon_editor_filter_pressed;
				case 2:
					return R.drawable.icon_editor_text_pressed;
				case 3:
					return R.drawable.icon_editor_voice_pressed;
				case 4:
					return R.drawable.icon_editor_music_pressed;
				case 5:
					return R.drawable.icon_editor_pip_pressed;

			}
		} else {
			switch (position) {
				case 0:
					return R.drawable.icon_editor_cut;
				case 1:
					return R.drawable.icon_editor_filter;
				case 2:
					return R.drawable.icon_editor_text;
				case 3:
					return R.drawable.icon_editor_voice;
				case 4:
					return R.drawable.icon_editor_music;
				case 5:
					return R.drawable.icon_editor_pip;

			}
		}
		return 0;
	}

	/**
	 * onChangeTab calls onTabChange only for the tab it selects, after it has set the new mode.
	 */
	public interface ISelectTabListener {
		public abstract void onTabChange(EditMode mode);

	}
}
