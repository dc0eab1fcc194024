/*
 * Runs the editor's six-tab bottom bar. Selecting a tab shows its panel, indicator and pressed
 * icon, sets the current track type, and reports it to an optional listener. Tabs, panels, icons
 * and indicators are matched by child index in previewBtns and contentPanel. The layout order must
 * therefore be clip, filter, subtitle, sound, transition, picture-in-picture. Clicks go through
 * TabClickListener into selectTab, while showTab selects a tab by type from code.
 */
package com.privetix.paidashi.presentation.editorv2.bottombar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.timeline.TrackType;

public class EditorBottomBar {
	private FrameLayout contentPanel;
	private LinearLayout previewBtns;

	private RelativeLayout clipMediaTab;
	private RelativeLayout filterTab;
	private RelativeLayout subtitleTab;
	private RelativeLayout soundTab;
	private RelativeLayout pipTab;
	private RelativeLayout transitionTab;

	private FrameLayout clipIndicator;
	private FrameLayout filterIndicator;
	private FrameLayout subtitleIndicator;
	private FrameLayout voiceIndicator;
	private FrameLayout transitionIndicator;
	private FrameLayout pipIndicator;
	/**
	 * The indicator now shown; it is null until the first selection and hidden before the next one
	 * appears.
	 */
	private FrameLayout selectedIndicator;

	private RelativeLayout root;
	private OnTypeChangedListener tabListener;
	/**
	 * Read by TabClickListener; when false, clicks are ignored but showTab still switches tabs.
	 */
	boolean enabled = true;

	private View.OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * CLIPMEDIA is only the default; initViews selects that tab at construction.
	 */
	private TrackType currentType = TrackType.CLIPMEDIA;


	/**
	 * The root must contain every looked-up id, or a tab set-up call fails with a
	 * NullPointerException.
	 */
	public EditorBottomBar(RelativeLayout root) {
		this.root = root;
		initViews();
	}

	private void initViews() {
		contentPanel = (FrameLayout) root.findViewById(R.id.relativelayout_bottom_content);
		previewBtns = (LinearLayout) root.findViewById(R.id.relativelayout_preview_btns);

		clipMediaTab = (RelativeLayout) root.findViewById(R.id.layout_bottom_clipmedia);
		filterTab = (RelativeLayout) root.findViewById(R.id.layout_bottom_filter);
		subtitleTab = (RelativeLayout) root.findViewById(R.id.layout_bottom_subtitle);
		soundTab = (RelativeLayout) root.findViewById(R.id.layout_bottom_sound);
		pipTab = (RelativeLayout) root.findViewById(R.id.layout_bottom_pip);
		transitionTab = (RelativeLayout) root.findViewById(R.id.layout_bottom_transition);

		clipIndicator = (FrameLayout) root.findViewById(R.id.indication_clip);
		filterIndicator = (FrameLayout) root.findViewById(R.id.indication_filter);
		subtitleIndicator = (FrameLayout) root.findViewById(R.id.indication_subtitle);
		voiceIndicator = (FrameLayout) root.findViewById(R.id.indication_voice);
		pipIndicator = (FrameLayout) root.findViewById(R.id.indication_pip);
		transitionIndicator = (FrameLayout) root.findViewById(R.id.indication_transition);

		clipMediaTab.setOnClickListener(tabClickListener);
		filterTab.setOnClickListener(tabClickListener);
		subtitleTab.setOnClickListener(tabClickListener);
		soundTab.setOnClickListener(tabClickListener);
		pipTab.setOnClickListener(tabClickListener);
		transitionTab.setOnClickListener(tabClickListener);

		// This initial selection notifies no one, because no listener can be registered during
		// construction.
		showTab(TrackType.CLIPMEDIA);
	}

	/**
	 * The tab's first child must be an ImageView.
	 */
	private void updateTabIcon(RelativeLayout tab, boolean isPressed, int index) {
		((ImageView) (tab.getChildAt(0))).setImageResource(getTabIconRes(isPressed, index));
	}

	/**
	 * An index outside 0 to 5 hides the old indicator and shows none, while selectedIndicator
	 * still refers to the hidden one.
	 */
	private void updateIndicator(int index) {

		if (selectedIndicator != null)
			selectedIndicator.setVisibility(View.GONE);
		switch (index) {
			case 0:
				clipIndicator.setVisibility(View.VISIBLE);
				selectedIndicator = clipIndicator;
				break;
			case 1:
				filterIndicator.setVisibility(View.VISIBLE);
				selectedIndicator = filterIndicator;
				break;
			case 2:
				subtitleIndicator.setVisibility(View.VISIBLE);
				selectedIndicator = subtitleIndicator;
				break;
			case 3:
				voiceIndicator.setVisibility(View.VISIBLE);
				selectedIndicator = voiceIndicator;
				break;
			case 4:
				transitionIndicator.setVisibility(View.VISIBLE);
				selectedIndicator = transitionIndicator;
				break;
			case 5:
				pipIndicator.setVisibility(View.VISIBLE);
				selectedIndicator = pipIndicator;
				break;
		}
	}

	/**
	 * Compares v's id with every tab in previewBtns. A view matching no tab leaves all tabs
	 * unpressed and all panels invisible, and keeps the type unchanged.
	 */
	void selectTab(View v) {
		int childCount = previewBtns.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			RelativeLayout tab = (RelativeLayout) previewBtns.getChildAt(i);

			if (v.getId() == tab.getId()) {
				// 选择的
				updateTabIcon(tab, true, i);
				updateIndicator(i);
				// Panel i belongs to tab i, so contentPanel needs at least as many children as
				// previewBtns.
				View panel = contentPanel.getChildAt(i);
				panel.setVisibility(View.VISIBLE);

				if (i == 0) {
					setCurrentType(TrackType.CLIPMEDIA);
				} else if (i == 1) {
					setCurrentType(TrackType.FILTER);
				} else if (i == 2) {
					setCurrentType(TrackType.SUBTITLE);
				} else if (i == 3) {
					setCurrentType(TrackType.VOICE);
				} else if (i == 4) {
					setCurrentType(TrackType.TRANSITION);
				} else if (i == 5) {
					setCurrentType(TrackType.PICINPIC);
				}

				// The listener runs after setCurrentType, so getCurrentType already returns the
				// new type inside the callback.
				if (tabListener != null) {
					tabListener.onTypeChanged(currentType);
				}
			} else {
				// 未选择的图标
				updateTabIcon(tab, false, i);
				View panel = contentPanel.getChildAt(i);
				// INVISIBLE rather than GONE keeps the hidden panels' layout space.
				panel.setVisibility(View.INVISIBLE);
			}
		}
	}

	public TrackType getCurrentType() {
		return currentType;
	}

	public void setCurrentType(TrackType currentType) {
		this.currentType = currentType;
	}

	/**
	 * A type without a case here selects no tab but still becomes the current type; a null type
	 * throws in the switch.
	 */
	public void showTab(TrackType type) {
		switch (type) {
			case SUBTITLE:
				selectTab(subtitleTab);
				break;
			case VOICE:
				selectTab(soundTab);
				break;
			case PICINPIC:
				selectTab(pipTab);
				break;
			case CLIPMEDIA:
				selectTab(clipMediaTab);
				break;
			case TRANSITION:
				selectTab(transitionTab);
				break;
			case FILTER:
				selectTab(filterTab);
				break;
		}

		// For listed types, selectTab has already set this type and notified the listener.
		setCurrentType(type);
	}

	public void setOnTabChangedListener(OnTypeChangedListener listener) {
		tabListener = listener;
	}

	/**
	 * The flag blocks clicks on all six tabs, but only the first three tabs' icons are enabled or
	 * disabled.
	 */
	public void setTabsEnabled(boolean enabled) {
		this.enabled = enabled;
		clipMediaTab.getChildAt(0).setEnabled(enabled);
		filterTab.getChildAt(0).setEnabled(enabled);
		subtitleTab.getChildAt(0).setEnabled(enabled);
	}

	/**
	 * Picks the icon by pressed state and tab index; for example, pressed index 3 gives
	 * icon_editor_voice_pressed. Any index outside 0 to 5 returns 0.
	 */
	public int getTabIconRes(boolean isPressed, int index) {
		int resId = 0;
		if (isPressed) {
			switch (index) {
				case 0:
					resId = R.drawable.icon_editor_cut_pressed;
					break;
				case 1:
					resId = R.drawable.icon_editor_filter_pressed;
					break;
				case 2:
					resId = R.drawable.icon_editor_text_pressed;
					break;
				case 3:
					resId = R.drawable.icon_editor_voice_pressed;
					break;
				case 4:
					resId = R.drawable.icon_editor_transition_pressed;
					break;
				case 5:
					resId = R.drawable.icon_editor_pip_pressed;
					break;
				default:
					break;
			}
		} else {
			switch (index) {
				case 0:
					resId = R.drawable.icon_editor_cut;
					break;
				case 1:
					resId = R.drawable.icon_editor_filter;
					break;
				case 2:
					resId = R.drawable.icon_editor_text;
					break;
				case 3:
					resId = R.drawable.icon_editor_voice;
					break;
				case 4:
					resId = R.drawable.icon_editor_transition;
					break;
				case 5:
					resId = R.drawable.icon_editor_pip;
					break;
				default:
					break;
			}
		}

		return resId;
	}

	/**
	 * Receives the track type whenever a tab is selected through selectTab.
	 */
	public interface OnTypeChangedListener {
		void onTypeChanged(TrackType type);
	}
}
