/*
 * Drives an on-screen overlay for editing subtitle addons while the timeline is in clip-media
 * mode, along with the cut, delete and speed buttons for that mode. show attaches the overlay to
 * the activity's desktop container. editAddon copies an addon's text, style and template-scaled
 * sizes into the EditText and background, and hides the rendered addon. commitEdit writes the
 * edited text and positions back into the addon info and re-shows the addon, and for video-header
 * clips it also updates the header's matching entry. currentAddon is the shared state: it is set
 * by editAddon and cleared by commitEdit and releaseAddon, and several methods do nothing while it
 * is null. Timeline, selection, story and function events arrive through the onEvent methods and
 * drive refreshes, commits and font updates.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.common.stats.FontManager.FontItem;
import com.privetix.paidashi.presentation.component.stepview.ComboSeekBar;
import com.privetix.paidashi.presentation.editorv2.newversion.MediaAdapterV3_2;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.helper.SubtitleHelper;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.protocol.paidashi.event.FunctionEvent;

import java.util.Arrays;
import java.util.List;

public class SubtitleEditPanel extends BaseEditorPresenter {

	private View editLayout;
	EditText editText;
	RelativeLayout textArea;
	private RelativeLayout textContainer;
	ImageView background;
	private ImageView deleteButton;
	private ImageView moveButton;

	private boolean editing;

	/**
	 * Initial sizes used by initEditView before any addon is opened; editAddon and
	 * refreshBackground later replace them with template sizes multiplied by the addon's scale.
	 */
	private int backgroundWidth = 300;
	private int backgroundHeight = 300;
	private int textMarginX = 40;
	private int textMarginY = 60;
	private int textWidth = 200;
	private int textHeight = 160;

	/**
	 * Addon currently open in the overlay; null means nothing is being edited, so commitEdit,
	 * fitTextToBox and the font handler become no-ops.
	 */
	Addon currentAddon;
	boolean initialClickDone;

	public SubtitleEditPanel(Activity editorActivity, View contentView) {
		super(editorActivity, contentView);
		cutButton = (Button) contentView.findViewById(R.id.btn_cut_media);
		cutButton.setOnClickListener(new ActionClickListener2(
				SubtitleEditPanel.this));
		deleteMediaButton = (TextView) contentView
				.findViewById(R.id.btn_delete_media);
		deleteMediaButton.setOnClickListener(new OuterClickListener(
				SubtitleEditPanel.this));
		buttonLayout = (RelativeLayout) contentView.findViewById(R.id.rl_btn);
		stepViewLayout = (LinearLayout) contentView
				.findViewById(R.id.ll_step_view);
		speedSeekBar = (ComboSeekBar) contentView.findViewById(R.id.sv_speed);
		ensureSpeedButton = (TextView) contentView
				.findViewById(R.id.tv_ensure_speed);
		speedButton = (Button) contentView.findViewById(R.id.btn_speed);
		cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);

		// Buttons start disabled or hidden until updateButtons evaluates the story state on show
		// or on an event.
		cutButton.setEnabled(false);
		speedButton.setEnabled(false);
		deleteMediaButton.setVisibility(View.GONE);

		// Five labels ordered slowest to fastest at positions 0 to 4; position 2 is "1x", which
		// matches the default speedIndex of 2.
		List<String> speedList = Arrays.asList(new String[] { "1/4x", "1/2x",
				"1x", "2x", "4x" });
		speedSeekBar.setItems(speedList);

		// Creates editLayout and its children, which show, editAddon and commitEdit all
		// dereference, so it must run before any of them.
		initEditView();
		speedSeekBar
				.setOnChangeListener(new PositionItemClickListener(
						SubtitleEditPanel.this));
		speedButton.setOnClickListener(new SpeedPanelShowClickListener(
				SubtitleEditPanel.this));
		cancelButton.setOnClickListener(new PanelHideClickListener(
				SubtitleEditPanel.this));
		ensureSpeedButton.setOnClickListener(new SpeedApplyClickListener(
				SubtitleEditPanel.this));
	}

	/**
	 * Redraws the timeline track items first, then recomputes which buttons are enabled for the
	 * new state.
	 */
	final void refreshState() {
		getEditorActivity().getTimeSlider().invalidateTrackItems();
		updateButtons();
	}

	final void pausePlayback() {
		if (story.isPlaying()) {
			getEditorActivity().pausePlayback();
		}
		getEditorActivity().pausePlayback();
	}

	/**
	 * 获取Timline的轨道类型
	 * 
	 * @return {@link TrackType}
	 */
	@Override
	protected TrackType getTrackType() {
		return TrackType.CLIPMEDIA;
	}

	@Override
	public void show() {
		// When the slider is not in clip-media mode, the overlay is detached and nothing else is
		// set up.
		if (!getTrackType().equals(
				getEditorActivity().getTimeSlider().getCurrentMode())) {
			getEditorActivity().destopContainer.removeView(editLayout);
			return;
		}

		Log.d("@@@@@", "clip media edit");
		updateButtons();
		FrameLayout editorContainer = getEditorActivity().destopContainer;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		params.bottomMargin = 0;
		// The parent check avoids adding a view that already has a parent, which Android rejects
		// with an IllegalStateException.
		if (editLayout.getParent() == null)
			editorContainer.addView(editLayout, params);
		// Editing controls stay hidden until editAddon opens a specific addon.
		deleteButton.setVisibility(View.INVISIBLE);
		moveButton.setVisibility(View.INVISIBLE);
		textContainer.setVisibility(View.INVISIBLE);
		getEditorActivity().styleChooseView.enabled = false;
	}

	@Override
	public void hide() {

		// Pending edits are committed only if the panel is left while the slider is still in
		// clip-media mode.
		if (getTrackType().equals(
				getEditorActivity().getTimeSlider().getCurrentMode())) {
			commitEdit();
			Log.d("@@@@@", "clip media save");
			updateButtons();
		}
	}

	private void updateButtons() {
		if (story.getEditRenderObject().isCutAble()) {
			cutButton.setEnabled(true);
		} else {
			cutButton.setEnabled(false);
		}
		if (getEditorActivity().getTimeSlider() != null
				&& getEditorActivity().getTimeSlider().getSelectedPosition() > -1) {
			deleteMediaButton.setVisibility(View.VISIBLE);
		} else {
			deleteMediaButton.setVisibility(View.GONE);
		}
		// Speed can only be changed when the story holds at least one media clip.
		if (story.getStoryData().getMediaClipCount() == 0) {
			speedButton.setEnabled(false);
		} else {
			speedButton.setEnabled(true);
		}
	}

	/**
	 * Ignores events unless the slider is in clip-media mode. On a time change it refreshes the
	 * buttons, clicks the cancel button programmatically while initialClickDone is false, resizes
	 * the background for the current addon, and then commits any open edit. The other listed event
	 * types take no action.
	 */
	public void onEventMainThread(TimelineEvent event) {
		if (!getTrackType().equals(
				getEditorActivity().getTimeSlider().getCurrentMode())) {
			return;
		}
		String type = event.getType();
		if (type.equals("Timeline_Time_Change")) {
			updateButtons();
			if (!initialClickDone) {
				initialClickDone = false;
				cancelButton.callOnClick();
			}
			refreshBackground();
			commitEdit();
		} else if (type.equals("Timeline_TrackItem_Change")) {

		} else if (type.equals("Timeline_Item_Active")) {

		} else if (type.equals("Timeline_Item_Unactive")) {

		}
	}

	public void onEvent(MediaAdapterV3_2.SelectionEvent event) {
		if (!getTrackType().equals(
				getEditorActivity().getTimeSlider().getCurrentMode())) {
			return;
		}
		// Event type 1 also pauses playback, whereas type 2 only refreshes the buttons.
		if (event.eventType == 1) {
			updateButtons();
			getEditorActivity().pausePlayback();
		} else if (event.eventType == 2) {
			updateButtons();
		}
	}

	private void initEditView() {
		// Inflated with a null root so the overlay is free to be attached by show later; with the
		// default fields the background becomes 300x300 and the text box 200x160, offset by 40 and
		// 60.
		editLayout = LayoutInflater.from(getEditorActivity().getPackageContext()).inflate(
				R.layout.component_edit_text, null);
		editText = (EditText) editLayout.findViewById(R.id.et_edit_text);
		background = (ImageView) editLayout
				.findViewById(R.id.iv_textview_background);
		setViewSize(background, backgroundWidth, backgroundHeight);
		setViewSizeAndPosition(editText, textWidth, textHeight, textMarginX,
				textMarginY);
		textArea = (RelativeLayout) editLayout
				.findViewById(R.id.rl_textview_area);
		textContainer = (RelativeLayout) editLayout
				.findViewById(R.id.rl_textview_container);
		editLayout.setVisibility(View.VISIBLE);
		deleteButton = (ImageView) editLayout
				.findViewById(R.id.iv_delete_button);
		moveButton = (ImageView) editLayout.findViewById(R.id.iv_move_button);
		editText.addTextChangedListener(new EditTextWatcher(SubtitleEditPanel.this));
		deleteButton.setOnClickListener(new ConfirmClickListener(SubtitleEditPanel.this));
		editLayout.setOnTouchListener(new VideoHeaderTouchListener(SubtitleEditPanel.this));
	}

	/**
	 * Measures the wrapped text height with a StaticLayout at the EditText's current width, with
	 * line spacing multiplier 1 and no extra spacing. If the text overflows the box and differs
	 * from the stored text, it asks for scale = max(measured / textViewHeight, current scale). For
	 * example, 240 px of text against textViewHeight 160 gives 1.5, and with a current scale of
	 * 1.2 it requests 1.5, which fitSubtitleScale may still cap.
	 */
	final void fitTextToBox() {
		if (currentAddon == null) {
			return;
		}
		StaticLayout staticLayout = new StaticLayout(editText.getText(),
				editText.getPaint(), editText.getWidth(),
				Layout.Alignment.ALIGN_CENTER, 1, 0, false);
		int textHeight = staticLayout.getHeight();
		if (textHeight > editText.getHeight()) {
			SubtitleAddonInfo addData = (SubtitleAddonInfo) currentAddon
					.getAddOnInfo();
			if (addData != null
					&& (!editText.getText().toString().equals(addData.getText()))) {
				SubtitleItemData data = SubtitleHelper.getInstance()
						.getItemByCode(addData.getCode());
				fitSubtitleScale(
						(float) Math.max((float) textHeight / data.textViewHeight,
								addData.getScale()), 0, 0);
			}
		}
	}

	/**
	 * Moves the view with translation rather than margins; a zero-duration animation applies the
	 * offset as soon as it starts.
	 */
	final void setViewSizeAndPosition(View view, double width, double height,
			double marginX, double marginY) {
		setViewSize(view, width, height);
		view.animate().translationX((int) marginX)
				.translationY((int) marginY).setDuration(0).start();
	}

	/**
	 * Expects the view to already have layout params, as children of an inflated layout do;
	 * fractional sizes are truncated by the int casts.
	 */
	void setViewSize(View view, double width, double height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = (int) width;
		params.height = (int) height;
		view.setLayoutParams(params);
	}

	/**
	 * Caps the scale so the scaled template fits inside editLayout with the background's current
	 * offset left free on both sides. Example: width 1080 with background x at 40 leaves 1000 px;
	 * template width 500 then caps the scale at 2.0, so an expected 1.5 stands unless the height
	 * cap is lower. postOnAnimation requires API 16, hence the annotation.
	 */
	@TargetApi(16)
	private void fitSubtitleScale(float expectedScale, float monitorWidth,
			float monitorHeight) {
		if (currentAddon == null) {
			return;
		}
		SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) currentAddon
				.getAddOnInfo();
		SubtitleItemData data = SubtitleHelper.getInstance().getItemByCode(
				addonInfo.getCode());

		addonInfo.setScale(Math.min(Math.min(expectedScale,
				(editLayout.getWidth() - 2 * background.getX()) / data.width),
				(editLayout.getHeight() - 2 * background.getY())
						/ data.height));
		textArea.postOnAnimation(new SubtitleRunnable(SubtitleEditPanel.this, data, addonInfo));
	}

	/**
	 * Drops the open addon from the story instead of committing it, and clears currentAddon so a
	 * later commitEdit cannot write it back.
	 */
	final void releaseAddon() {
		if (currentAddon != null) {
			removeAddon(currentAddon);
			currentAddon = null;
		}
	}

	private void removeAddon(Addon addon) {
		textContainer.setVisibility(View.INVISIBLE);
		deleteButton.setVisibility(View.INVISIBLE);
		moveButton.setVisibility(View.INVISIBLE);
		story.removeSubtitle(addon);
		// addInfoList and addonList are parallel per-time lists, so the same index is removed from
		// both; the bounds check skips an index of -1 or one past the end.
		setEditing(false);
		// clip type 3 is a video header
		if (story.getEditRenderObject().getCurrentMediaClip().getClipVO()
				.getType() == 3) {
			VideoHeaderVO videoHeader = (VideoHeaderVO) story
					.getEditRenderObject().getCurrentMediaClip().getClipVO();
			int position = videoHeader.getCurrentTimeAddonIndex(story
					.getEditRenderObject().getCurrentTime());
			if (position >= 0 && position < videoHeader.addInfoList.size()) {
				videoHeader.addInfoList.remove(position);
				videoHeader.addonList.remove(position);
			}
		}
	}

	/**
	 * Sets currentAddon before the info null check, so an addon without info stays current but no
	 * overlay is shown. Otherwise the rendered addon is hidden so only the overlay copy is
	 * visible, and every size is template value times scale: template width 400 at scale 1.5 gives
	 * a 600 px background.
	 */
	final void editAddon(Addon addon) {
		if (addon == null) {
			return;
		}
		editing = true;
		setEditing(true);

		currentAddon = addon;
		SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) currentAddon
				.getAddOnInfo();
		if (addonInfo == null) {
			return;
		}
		textContainer.setVisibility(View.VISIBLE);
		deleteButton.setVisibility(View.VISIBLE);
		editText.requestFocus();
		editText.setTextSize(addonInfo.getSize());
		editText.setTextColor(addonInfo.getColor());
		editText.setText(addonInfo.getText());
		// Deferred by 100 ms, after setText has been applied, instead of running inline.
		editText.postDelayed(new SelectAllRunnable(SubtitleEditPanel.this), 100);
		setTextShadow(addonInfo.isShadorable(), addonInfo.getShadorColor());
		editText.setHintTextColor(addonInfo.getColor());
		FontItem font = getEditorActivity().styleChooseView.findFontByName(addonInfo
				.getTtfName());
		// Falls back to the default typeface when the named font is not available in the style
		// chooser.
		if (font == null) {
			editText.setTypeface(Typeface.DEFAULT);
		} else {
			editText.setTypeface(font.getTypeface());
		}
		currentAddon.setVisible(false);
		story.getEditRenderObject().updateSubtitle();

		SubtitleItemData subtitle = SubtitleHelper.getInstance().getItemByCode(
				addonInfo.getCode());
		setViewSize(background, subtitle.width * addonInfo.getScale(),
				subtitle.height * addonInfo.getScale());
		setViewSizeAndPosition(editText, subtitle.textViewWidth
				* addonInfo.getScale(), subtitle.textViewHeight
				* addonInfo.getScale(), subtitle.textPositionX
				* addonInfo.getScale(), subtitle.textPositionY
				* addonInfo.getScale());
		// A resID of zero or below means the template has no image, so a transparent fill is used
		// with the dotted outline.
		if (subtitle.resID <= 0) {
			background.setImageResource(R.color.transparent);
		} else {
			background.setImageResource(subtitle.resID);
		}
		background.setBackgroundResource(R.drawable.dotted_line);
		// Posted so the layout work runs after the size changes queued above have been applied.
		updateViewLater(addonInfo);
	}

	private void updateViewLater(SubtitleAddonInfo addonInfo) {
		textArea.post(new SubtitleLayoutRunnable(SubtitleEditPanel.this, addonInfo));
	}

	private void setEditing(boolean editing) {
		this.editing = editing;
	}

	private void setTextShadow(boolean shadow, int color) {
		if (shadow) {
			// Radius 5 and offset 2,2 draw the shadow; radius 0 removes it.
			editText.setShadowLayer(5f, 2f, 2f, color);
		} else {
			editText.setShadowLayer(0f, 0f, 0f, color);
		}
	}

	/**
	 * Copies the overlay state into the addon info and re-shows the addon. Positions are measured
	 * from the overlay's center, so textArea x 300 with background x 20 in a 1080-wide layout
	 * gives 300 + 20 - 540 = -220. The scene size stored is the larger of the render object's max
	 * size and its scene size. Clearing currentAddon at the end makes repeated calls no-ops until
	 * the next editAddon.
	 */
	void commitEdit() {
		if (editLayout == null) {
			return;
		}
		if (currentAddon == null) {
			return;
		}
		// Hiding the controls happens before the info check, so the overlay closes even if the
		// addon has no info.
		textContainer.setVisibility(View.INVISIBLE);
		deleteButton.setVisibility(View.INVISIBLE);
		moveButton.setVisibility(View.INVISIBLE);
		SubtitleAddonInfo addonStr = (SubtitleAddonInfo) currentAddon
				.getAddOnInfo();
		if (addonStr == null) {
			return;
		}
		currentAddon.setVisible(true);
		addonStr.setText(editText.getText().toString());
		addonStr.setLayoutX((int) textArea.getX());
		addonStr.setLayoutY((int) textArea.getY());
		addonStr.setSceneWidth(Math.max(story.getEditRenderObject()
				.getMaxWidth(), story.getEditRenderObject()
				.getSceneWidth()));
		addonStr.setSceneHeight(Math.max(story.getEditRenderObject()
				.getMaxHeight(), story.getEditRenderObject()
				.getSceneHeight()));
		addonStr.setPositionX((double) textArea.getX()
				+ background.getX() - editLayout.getWidth() / 2);
		addonStr.setPositionY((double) textArea.getY()
				+ background.getY() - editLayout.getHeight() / 2);
		addonStr.setPicWidth(background.getWidth());
		addonStr.setPicHeight(background.getHeight());
		currentAddon.updateAddonInfo(addonStr);
		story.getEditRenderObject().updateSubtitle();

		MediaClip media = story.getEditRenderObject().getCurrentMediaClip();
		// For video-header clips, the header's entry for the current time receives the updated
		// addon info so it stays in step with the addon.
		if (media != null && media.getClipVO().getType() == 3) {
			VideoHeaderVO videoHeader = (VideoHeaderVO) story
					.getEditRenderObject().getCurrentMediaClip().getClipVO();
			int position = videoHeader.getCurrentTimeAddonIndex(story
					.getEditRenderObject().getCurrentTime());
			if (position >= 0 && position < videoHeader.addInfoList.size()) {
				videoHeader.addInfoList.get(position).addonInfo = currentAddon
						.getAddInfo();
			}
		}
		currentAddon = null;
	}

	/**
	 * Re-sizes the background from template times scale after a time change, and stops when the
	 * template code is unknown; text placement is left to the posted layout runnable.
	 */
	private void refreshBackground() {
		if (!getTrackType().equals(
				getEditorActivity().getTimeSlider().getCurrentMode())) {
			return;
		}
		if (currentAddon != null) {
			SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) currentAddon
					.getAddOnInfo();
			if (addonInfo != null) {
				SubtitleItemData data = SubtitleHelper.getInstance()
						.getItemByCode(addonInfo.getCode());
				if (data == null) {
					return;
				}
				setViewSize(background, data.width * addonInfo.getScale(),
						data.height * addonInfo.getScale());
				updateViewLater(addonInfo);
			}
		}
	}

	public void onEventMainThread(StoryEvent event) {
		String type = event.getType();
		// The flag makes the header addons load only once for this panel, however many matching
		// events arrive.
		if (type.equals("Timeline_videoheader_text")
				&& !videoHeaderTextShown) {
			loadVideoHeaderAddons();
			videoHeaderTextShown = true;
		}
	}

	public boolean videoHeaderTextShown = false;

	/**
	 * Opens the first video-header addon for editing and requests a font download for each header
	 * addon's ttf name, so fonts are fetched even for addons not yet opened.
	 */
	public void loadVideoHeaderAddons() {
		if (story == null || story.getEditRenderObject() == null) {
			return;
		}
		MediaClip media = story.getEditRenderObject().getCurrentMediaClip();
		if (media == null) {
			return;
		}
		if (media.getClipVO().getType() == 3) {
			VideoHeaderVO videoHeader = (VideoHeaderVO) media.getClipVO();
			if (videoHeader.addonList.size() > 0
					&& videoHeader.addonList.get(0) != null) {
				this.editAddon(videoHeader.addonList.get(0));
			}
			for (Addon item : videoHeader.addonList) {
				SubtitleAddonInfo addon = (SubtitleAddonInfo) item
						.getAddOnInfo();
				getEditorActivity().styleChooseView.requestFontDownload(addon.getTtfName());
			}
		}
	}

	public void onEventMainThread(FunctionEvent event) {
		String type = event.getType();
		// "12" is the font change event
		if (type.equals("12")) {
			if (currentAddon == null) {
				return;
			}
			SubtitleAddonInfo addon = (SubtitleAddonInfo) currentAddon
					.getAddOnInfo();
			if (addon == null) {
				return;
			}

			// Re-applies the open addon's font after a font change, using the default typeface if
			// it is still not found.
			FontItem font = getEditorActivity().styleChooseView.findFontByName(addon
					.getTtfName());
			if (font == null) {
				editText.setTypeface(Typeface.DEFAULT);
			} else {
				editText.setTypeface(font.getTypeface());
			}
		}
	}

	private Button cutButton;
	private TextView deleteMediaButton;
	RelativeLayout buttonLayout;
	LinearLayout stepViewLayout;
	ComboSeekBar speedSeekBar;
	private TextView ensureSpeedButton;
	private Button speedButton;
	TextView cancelButton;
	/**
	 * Defaults to 2, the "1x" position in the label order.
	 */
	int speedIndex = 2;
	private String[] speedLabels = new String[] { "1/4x", "1/2x", "1x", "2x",
			"4x" };

	/**
	 * Maps positions 0, 1, 2, 3, 4 to 2, 3, 4, 1, 0; any other value, such as -1 or 5, returns 2.
	 */
	public int convertSpeedIndex(int position) {
		switch (position) {
		case 0:
			return 2;
		case 1:
			return 3;
		case 2:
			return 4;
		case 3:
			return 1;
		case 4:
			return 0;
		}
		return 2;
	}
}
