/*
 * Edits subtitle add-ons in the video editor: a gallery of subtitle styles creates a new subtitle
 * at the timeline's current time or restyles the selected one. An overlay with an EditText over a
 * background image then shows that subtitle for editing. bindSelectedAddon loads the selected
 * track item's SubtitleAddonInfo into the overlay and hides the rendered addon.
 * commitSubtitleEdits writes text, style, position, size and rotation back, shows the addon again
 * and clears currentAddon. Timeline events arriving in onEventMainThread decide when to bind,
 * commit or refresh, and addonEditing records whether a subtitle is open. Dragging the move button
 * rotates and scales the overlay.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.meditor.model.Rect2;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.common.stats.FontManager;
import com.privetix.paidashi.presentation.adapter.SubtitleAdapter;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.helper.SubtitleHelper;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Subtitle text editor.
 * <p>
 * Supports scaling, font styling and rotation.
 */
public class SubtitleEditor extends BaseEditorPresenter {
    /**
     * Set at the start of show(), and cleared only at the end of the branch that shows the
     * overlay; while set, applyStyleAt ignores gallery selections. After show() runs in another
     * mode it stays true, so selections are ignored until show() runs in subtitle mode.
     */
    private boolean refreshing;
    View layoutRoot;
    private HorizontalItemGallery subtitleGallery;
    EditText textInput;
    RelativeLayout textArea;
    ImageView backgroundImage;
    private ImageView deleteButton;
    private ImageView moveButton;
    private RelativeLayout textContainer;
    /**
     * Default pixel sizes and offsets for the background and text box, used only by initViews
     * before any subtitle is bound.
     */
    private int backgroundWidth = 300;
    private int backgroundHeight = 300;
    private int textOffsetX = 40;
    private int textOffsetY = 60;
    private int textWidth = 200;
    private int textHeight = 160;

    /**
     * True from bindSelectedAddon until finishEditing or removeAddonFromTimeline; while true, time
     * changes don't refresh the overlay and newly activated items are not rebound.
     */
    boolean addonEditing;
    /**
     * The addon open in the overlay; set by bindSelectedAddon and cleared by commitSubtitleEdits
     * and discardPendingAddon, and the scale and fit methods do nothing while it is null.
     */
    Addon currentAddon;
    PreviewBoundsHelper transformHelper;
    boolean touchActive;
    private boolean editable;

    /**
     * Raw screen points from successive move events on the move button; with the helper's center
     * they form the triangle the rotation angle is computed from.
     */
    private PointF previousPoint = new PointF();
    private PointF currentPoint = new PointF();

    private float anchorX;
    private float anchorY;

    private Rect2 editRenderListener;
    private boolean pendingUpdate;
    private boolean hidden;
    /**
     * Raw touch position of the previous move event, updated after every move so each scale step
     * uses only the distance since that event.
     */
    private float touchStartRawX;
    private float imageWidthAtStart;
    private ScaleGestureDetector.OnScaleGestureListener scaleListener;
    private float touchStartRawY;
    ScaleGestureDetector scaleDetector;
    double startScale;

    boolean styleSelected;

    private View.OnFocusChangeListener focusListener = new SubtitleFocusListener(this);
    /**
     * Subtitle style selection callback.
     */
    private StyleChooseView.StyleChooseListener styleListener = new SubtitleStyleListener(this);
    StyleChooseView styleChooser;

    /**
     * The gallery fills parentView, and its items come from SubtitleHelper's converted list;
     * applyStyleAt reads a position in that same helper list, and syncGallerySelection maps codes
     * back to positions with indexOfCode.
     */
    public SubtitleEditor(Activity activity, View parentView, StyleChooseView styleChooser) {
        super(activity, parentView);
        this.styleChooser = styleChooser;
        this.styleChooser.setListener(styleListener);

        subtitleGallery = new HorizontalItemGallery(getEditorActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup)parentView).addView(subtitleGallery, params);

        subtitleGallery.setAdapter(new SubtitleAdapter(SubtitleHelper.getInstance().getConvertedItems(), getEditorActivity()));
        subtitleGallery.setOnItemSelectListener(new GalleryItemSelectListener(this));
        subtitleGallery.getAdapter().setSelectable(true);

        initViews();
    }

    /**
     * Discard pending addon that is being created.
     */
    final void discardPendingAddon() {
        if (currentAddon != null) {
            // Removes the item selected on the timeline, whose subtitle is the one open. The addon
            // is cleared only when such an item exists.
            TrackItem item = getEditorActivity().getTimeSlider().getSelectedTrackItem();
            if (item != null) {
                removeAddonFromTimeline(item);
                // With currentAddon cleared, a later commitSubtitleEdits returns at once instead
                // of writing into the removed addon.
                styleChooser.setMode(StyleChooseView.MODE_NONE);
                currentAddon = null;
            }
        }
    }

    /**
     * Bind subtitle data to the preview panel.
     */
    final void bindSelectedAddon(boolean forceRefresh) {
        // Returns without changing addonEditing when nothing is selected on the timeline.
        TrackItem trackItem = getEditorActivity().getTimeSlider().getSelectedTrackItem();
        if (trackItem == null) {
            return;
        }
        addonEditing = true;

        // Callers pass true after creating or restyling a subtitle, which pauses playback and
        // makes the item the active one before the overlay is filled.
        if (forceRefresh) {
            getEditorActivity().pausePlayback();
            getEditorActivity().getTimeSlider().activateTrackItem(trackItem);
        }
        setEditing(true);

        // The tag and its info are cast without checks; addonEditing is already true if the method
        // returns below on null info.
        currentAddon = (Addon)trackItem.tag;

        // Get subtitle data.
        SubtitleAddonInfo info = (SubtitleAddonInfo)currentAddon.getAddOnInfo();
        if (info == null) {
            return;
        }

        // Code -1 marks info that has no subtitle style yet; it takes the style of the helper's
        // first item, and forceRefresh is forced so the layout is reset below.
        if (info.getCode() == -1) {
            // Update subtitle data.
            SubtitleItemData defaultSubtitle = SubtitleHelper.getInstance().getItem(0);
            copyStyleToInfo(defaultSubtitle, info);
            currentAddon.updateAddonInfo(info);
            forceRefresh = true;
        }

        textContainer.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        moveButton.setVisibility(View.VISIBLE);
        textInput.requestFocus();

        // Bind style data to the subtitle UI.
        textInput.setTextSize(info.getSize());
        textInput.setTextColor(info.getColor());
        textInput.setText(info.getText());
        setTextShadow(info.isShadorable(), info.getShadorColor());
        textInput.setHintTextColor(info.getColor());
        FontManager.FontItem fontName = styleChooser.findFontByName(info.getTtfName());
        if (fontName == null) {
            textInput.setTypeface(Typeface.DEFAULT);
        } else {
            textInput.setTypeface(fontName.getTypeface());
        }

        // The rendered addon is hidden while the overlay shows it, so the text is not drawn twice;
        // commitSubtitleEdits makes it visible again.
        currentAddon.setVisible(false);
        story.getEditRenderObject().updateSubtitle();

        styleChooser.setFontColor(info.getColor());
        styleChooser.setShadowEnabled(info.isShadorable());
        styleChooser.setShadowColor(info.getShadorColor());
        styleChooser.setFontSize(info.getSize());
        styleChooser.selectFont(info.getTtfName());

        // The stored rotation is applied to the overlay; commitSubtitleEdits reads it back and
        // then sets the overlay to 0.
        textArea.setRotation(info.getRotation());

        // The result is used without a null check here, unlike in refreshSelectedAddon.
        SubtitleItemData subtitleData = SubtitleHelper.getInstance().getItemByCode(info.getCode());

        // Background size.
        setViewSize(backgroundImage, subtitleData.width * info.getScale(), subtitleData.height * info.getScale());

        // Input text box size and position.
        placeView(textInput, subtitleData.textViewWidth * info.getScale(),
            subtitleData.textViewHeight * info.getScale(),
            subtitleData.textPositionX * info.getScale(), subtitleData.textPositionY * info.getScale());

        // A resID of zero or less means the template has no picture, so the background is left
        // transparent.
        if (subtitleData.resID <= 0) {
            // No background.
            backgroundImage.setImageResource(R.color.transparent);
        } else {
            backgroundImage.setImageResource(subtitleData.resID);
        }
        backgroundImage.setBackgroundResource(R.drawable.dotted_line);

        // Both tasks are posted to textInput's queue so they run after the sizes set above are
        // laid out; code 0 takes its own layout path, any other code resets translation. Without a
        // forced refresh, the stored info is laid out instead.
        if (forceRefresh) {
            if (info.getCode() == 0) {
                textInput.post(new PreviewLayoutRunnable(this));
            } else {
                textInput.post(new ResetTranslationTask(this));
            }

            touchActive = false;
            editable = false;
            transformHelper.alignImages();
        } else {
            postInfoUpdate(info);
        }

        syncGallerySelection();
    }

    /**
     * Posting to textArea lets the stored position and size be applied after the pending layout
     * pass.
     */
    private void postInfoUpdate(SubtitleAddonInfo info) {
        textArea.post(new SubtitleLayoutRunnable2(this, info));
    }

    private void initViews() {
        // Inflated without a parent; show() attaches it to the activity's container only in
        // subtitle mode.
        layoutRoot = LayoutInflater.from(getEditorActivity().getPackageContext()).inflate(R.layout.component_edit_text, null);
        textInput = (EditText)layoutRoot.findViewById(R.id.et_edit_text);
        textInput.setHint(getEditorActivity().getString(R.string.input_subtitle_tip));

        // Hide long-press copy/paste menu.
        textInput.setCustomSelectionActionModeCallback(new SelectionActionCallback(this));
        // Long clicks are also turned off so the selection menu cannot start that way.
        textInput.setLongClickable(false);

        backgroundImage = (ImageView)layoutRoot.findViewById(R.id.iv_textview_background);

        setViewSize(backgroundImage, backgroundWidth, backgroundHeight);
        placeView(textInput, textWidth, textHeight, textOffsetX, textOffsetY);

        textArea = (RelativeLayout)layoutRoot.findViewById(R.id.rl_textview_area);
        textContainer = (RelativeLayout)layoutRoot.findViewById(R.id.rl_textview_container);
        layoutRoot.setVisibility(View.VISIBLE);

        textInput.addTextChangedListener(new SubtitleTextWatcher(this));

        deleteButton = (ImageView)layoutRoot.findViewById(R.id.iv_delete_button);
        moveButton = (ImageView)layoutRoot.findViewById(R.id.iv_move_button);
        // The helper receives the overlay views and supplies both the text box's touch listener
        // and the center used by the rotate and scale gesture.
        transformHelper = new PreviewBoundsHelper(textArea, story, layoutRoot, moveButton, deleteButton, backgroundImage);

        deleteButton.setOnClickListener(new RefreshClickListener(this));

        textInput.setOnTouchListener(transformHelper.getTouchListener());
        transformHelper.setAlignLocked(true);

        textArea.addOnLayoutChangeListener(new LayoutChangeListener(this));
        // Rotate and scale.
        moveButton.setOnTouchListener(new TouchRotateScale());

        layoutRoot.setOnTouchListener(new GalleryTouchListener(this));

        scaleListener = new SubtitleScaleListener(this);
        scaleDetector = new ScaleGestureDetector(getEditorActivity(), scaleListener);
    }

    /**
     * Grow the subtitle when its text is taller than the text box.
     */
    final void fitTextToBox() {
        if (currentAddon == null) {
            return;
        }
        // Measures the current text with the box's own paint and width, centered, with no extra
        // line spacing and no padding, which is the height the text really needs.
        StaticLayout handler = new StaticLayout(
            textInput.getText(), textInput.getPaint(), textInput.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false
        );

        // The new scale is absolute, not a factor of the current one: a measured height of 240
        // with a template text height of 160 gives 1.5, so the box becomes 160 × 1.5 = 240 px
        // tall; applyScale may still clamp it.
        if (handler.getHeight() > textInput.getHeight()) {
            SubtitleAddonInfo info = (SubtitleAddonInfo)currentAddon.getAddOnInfo();
            if (info != null) {
                SubtitleItemData subtitleData = SubtitleHelper.getInstance().getItemByCode(info.getCode());
                applyScale((float)handler.getHeight() / subtitleData.textViewHeight, 0, 0);
            }
        }
    }

    /**
     * The size goes into layout params and the offset goes into translation, run by a
     * zero-duration animation; both are truncated to int.
     */
    final void placeView(View view, double width, double height, double x, double y) {
        setViewSize(view, width, height);
        view.animate().translationX((int) x).translationY((int) y).setDuration(0).start();
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have params, as
     * children of the inflated layout do; 200.9 becomes 200.
     */
    void setViewSize(View view, double width, double height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int)width;
        params.height = (int)height;
        view.setLayoutParams(params);
    }

    /**
     * Apply subtitle style when selecting another subtitle.
     */
    void applyStyleAt(int position) {
        if (refreshing) {
            return;
        }

        // A subtitle can only be added or restyled once the timeline holds at least one media
        // item.
        if (getEditorActivity().getTimeSlider().getMediaItems() == null || getEditorActivity().getTimeSlider().getMediaItems().size() <= 0) {
            // Add clip first
            ToastUtil.showSuperToastAlt(getEditorActivity(), "请先添加素材");
            return;
        }

        TrackItem selectedItem = getEditorActivity().getTimeSlider().getSelectedTrackItem();
        SubtitleItemData subtitleData = SubtitleHelper.getInstance().getItem(position);

        // Restyling keeps text, color, size and scale and changes only the code; removing and
        // re-adding the addon makes the renderer use the new template.
        if (selectedItem != null) {
            // Update the selected subtitle.
            Addon addon = (Addon)selectedItem.tag;
            SubtitleAddonInfo info = (SubtitleAddonInfo)addon.getAddOnInfo();
            info.setCode(subtitleData.code);

            story.getEditRenderObject().removeSubtitle(addon);
            story.getEditRenderObject().addSubtitle(addon);
        } else {
            // The new subtitle lasts at most 5000 ms and never runs into the next addon: with 3000
            // ms to the next addon it gets 3000, and with 800 ms it is refused below.
            int maxDuration = story.getStoryData().getLengthToNextAddon(getEditorActivity().getTimeSlider().getCurrentTime(), 1);
            int preferredDuration = 5000;
            int duration = Math.min(preferredDuration, maxDuration);

            // A clip of type 3 is read as a VideoHeaderVO; if that header already has an addon at
            // the current time, no subtitle is added.
            if (story.getEditRenderObject().getCurrentMediaClip() != null
                && story.getEditRenderObject().getCurrentMediaClip().getClipVO().getType() == 3
                && ((VideoHeaderVO)story.getEditRenderObject().getCurrentMediaClip().getClipVO()).getCurrentTimeAddon(story.getEditRenderObject().getCurrentTime()) != null) {
                ToastUtil.showSuperToastAlt(getEditorActivity(), R.string.video_header_add_text_error);
                return;
            }

            // Only add if there's at least 1s available.
            if (maxDuration < 1000) {
                ToastUtil.showSuperToastAlt(getEditorActivity(), getEditorActivity().getString(R.string.cannot_add_subtitle));
            } else {
                // Returns null when the timeline cannot place the item, which is reported with the
                // same toast as too little room.
                TrackItem item = getEditorActivity().getTimeSlider().tryAddTrackItem(
                    TimelineZoom.toUnits(1000),
                    duration,
                    getTrackType());

                if (item != null) {
                    SubtitleAddonInfo info = new SubtitleAddonInfo();
                    info.setText("");
                    info.setSize(DensityUtils.dp2px(subtitleData.fontSize,
                        getEditorActivity()));
                    info.setCode(subtitleData.code);
                    info.setColor(subtitleData.getColor());
                    // Scale follows screen width against 1080: a 1080 px wide screen gives 1.0, a
                    // 720 px wide one about 0.667.
                    info.setScale(RomUtils.getScreenWidth(getEditorActivity()) / 1080d);
                    info.setShadorable(subtitleData.shadorSelect);
                    info.setShadorColor(subtitleData.getShadorColor());

                    int start = getEditorActivity().getTimeSlider().getCurrentTime();
                    // The addon runs from the current time to the current time plus duration,
                    // matching the track item just added.
                    int end = duration + getEditorActivity().getTimeSlider().getCurrentTime();

                    Addon addon = story.addAddon(Addon.TYPE_SUBTITLE, info, start, end);
                    // Starts hidden because the overlay will show it; the tag links the track item
                    // to the addon, which every later lookup by selected item depends on.
                    addon.setVisible(false);
                    story.getEditRenderObject().addSubtitle(addon);
                    item.tag = addon;
                    getEditorActivity().getTimeSlider().activateTrackItem(item);
                } else {
                    ToastUtil.showSuperToastAlt(getEditorActivity(),
                        getEditorActivity().getString(R.string.cannot_add_subtitle));
                }
            }
        }

        // Also reached after the two refusal toasts above; there no item was selected when
        // checked, and bindSelectedAddon returns at once if that is still so.
        bindSelectedAddon(true);
    }

    /**
     * Copies only template style (code, colors, shadow flag, size converted from dp to px); text,
     * scale, font name and rotation stay as they were.
     */
    private void copyStyleToInfo(SubtitleItemData data, SubtitleAddonInfo info) {
        info.setCode(data.code);
        info.setColor(data.getColor());
        info.setShadorColor(data.getShadorColor());
        info.setShadorable(data.shadorSelect);
        info.setSize(DensityUtils.dp2px(data.fontSize, getEditorActivity()));
    }

    /**
     * Remove the pending addon from the timeline.
     */
    private void removeAddonFromTimeline(TrackItem trackItem) {
        // Hides the overlay, removes the subtitle from the story and its item from the timeline,
        // then clears the selection so the gallery shows none.
        Addon addon = (Addon)trackItem.tag;
        textContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        story.removeSubtitle(addon);
        setEditing(false);
        getEditorActivity().getTimeSlider().onTrackItemRemoved(trackItem);
        getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
        syncGallerySelection();
    }

    private void setEditing(boolean editing) {
        addonEditing = editing;
    }

    /**
     * Update the gallery selection for the selected subtitle.
     */
    private void syncGallerySelection() {
        // Only acts in subtitle mode; no items or no selection clears the gallery with -1, while a
        // selected item without addon or info leaves the gallery as it was.
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (getEditorActivity().getTimeSlider().getTrackItems() != null && getEditorActivity().getTimeSlider().getTrackItems().size() != 0) {
                TrackItem trackItem = getEditorActivity().getTimeSlider().getSelectedTrackItem();
                if (trackItem != null) {
                    Addon addon = (Addon)trackItem.tag;
                    if (addon != null) {
                        SubtitleAddonInfo info = (SubtitleAddonInfo)addon.getAddOnInfo();
                        if (info != null) {
                            subtitleGallery.setSelectedPosition(SubtitleHelper.getInstance().indexOfCode(info.getCode()));
                        }
                    }
                } else {
                    subtitleGallery.setSelectedPosition(-1);
                }
            } else {
                subtitleGallery.setSelectedPosition(-1);
            }
        }
    }

    @Override
    protected TrackType getTrackType() {
        return TrackType.SUBTITLE;
    }

    @Override
    public void show() {
        refreshing = true;
        if (!getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            // Outside subtitle mode the overlay is detached and the track is not rebuilt.
            getEditorActivity().destopContainer.removeView(layoutRoot);
        } else {
            FrameLayout parent = getEditorActivity().destopContainer;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

            params.bottomMargin = 0;
            // The overlay is added only when it has no parent, so calling show() again doesn't add
            // it twice.
            if (layoutRoot.getParent() == null) {
                parent.addView(layoutRoot, params);
            }
            // Nothing is open right after showing, so the overlay's controls stay hidden until
            // bindSelectedAddon.
            deleteButton.setVisibility(View.INVISIBLE);
            moveButton.setVisibility(View.INVISIBLE);
            textContainer.setVisibility(View.INVISIBLE);
            styleChooser.enabled = true;

            List<Addon> addonList = story.getStoryData().getSubtitleAddonList();
            // Track items are rebuilt from the story's subtitle addons; addons whose length is not
            // positive get no item and so cannot be selected.
            getEditorActivity().getTimeSlider().resetTrackItems();

            for (int i = 0, len = addonList.size(); i < len; i++) {
                Addon item = addonList.get(i);
                AddOnVOTable table = new AddOnVOTable();
                table.parse(item);
                if (item.getLength() > 0) {
                    TrackItem trackItem = getEditorActivity().getTimeSlider()
                        .addTrackItem(item.getBeginTime(), item.getEndTime());
                    trackItem.tag = item;
                }
            }
            setEditing(false);
            syncGallerySelection();
            refreshing = false;
        }
    }

    @Override
    public void hide() {
        // Open edits are committed before the selection is cleared on leaving subtitle mode.
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            finishEditing();
            getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
        }
    }

    /**
     * Refresh subtitle content while preview time changes.
     */
    private void refreshSelectedAddon() {
        // Runs only in subtitle mode with no subtitle open, resizing the background and laying out
        // the selected subtitle for the new time.
        if (!getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode()) || addonEditing) {
            return;
        }

        TrackItem trackItem = getEditorActivity().getTimeSlider().getSelectedTrackItem();
        if (trackItem == null) {
            return;
        }
        Addon addon = (Addon)trackItem.tag;
        if (addon == null) {
            return;
        }

        SubtitleAddonInfo info = (SubtitleAddonInfo)addon.getAddOnInfo();
        if (info == null) {
            return;
        }
        SubtitleItemData subtitleData = SubtitleHelper.getInstance().getItemByCode(info.getCode());
        if (subtitleData == null) {
            return;
        }

        setViewSize(backgroundImage, subtitleData.width * info.getScale(), subtitleData.height * info.getScale());
        postInfoUpdate(info);
    }

    public void onEventMainThread(TimelineEvent event) {
        if (!getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            return;
        }
        // Events are told apart by type string; all of them are ignored outside subtitle mode.
        if (event.getType().equals("Timeline_Time_Change")) {
            refreshSelectedAddon();
        } else if (event.getType().equals("Timeline_TrackItem_Change")) {
            TrackItem trackItem = event.item;
            if (trackItem.tag instanceof Addon) {
                Addon addon = (Addon)trackItem.tag;
                // Dragging a track item's edges moves the addon's begin and end times to the
                // item's left and right values.
                addon.setBeginTime(trackItem.leftValue, story.getStoryData());
                addon.setEndTime(trackItem.rightValue, story.getStoryData());
                syncGalleryIfIdle();
            }
        } else if (event.getType().equals("Timeline_Item_Active")) {
            // While a subtitle is open, activating an item doesn't rebind it; otherwise the
            // previous edits are saved before the new item is bound without a forced refresh.
            if (addonEditing) {
                syncGalleryIfIdle();
            } else {
                // Save current subtitle and rebind.
                commitSubtitleEdits();
                bindSelectedAddon(false);
            }
        } else if (event.getType().equals("Timeline_Item_Unactive")) {
            if (addonEditing) {
                finishEditing();
            }
        }
    }

    /**
     * Does nothing unless a subtitle is open; commitSubtitleEdits works on currentAddon, so
     * clearing the timeline selection first doesn't affect what is saved.
     */
    public void finishEditing() {
        if (addonEditing) {
            getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
            setEditing(false);
            commitSubtitleEdits();
            styleChooser.setMode(StyleChooseView.MODE_NONE);
        }
    }

    private void syncGalleryIfIdle() {
        if (!addonEditing) {
            syncGallerySelection();
        }
    }

    private void hideCurrentAddon() {
        if (currentAddon != null) {
            currentAddon.setVisible(false);
            story.getEditRenderObject().updateSubtitle();
        }
    }

    /**
     * Write the edits back to the current subtitle.
     */
    private void commitSubtitleEdits() {
        if (layoutRoot == null || currentAddon == null) {
            return;
        }

        // The overlay is hidden before the info check, so with null info the overlay closes but
        // currentAddon is kept.
        textContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        SubtitleAddonInfo info = (SubtitleAddonInfo)currentAddon.getAddOnInfo();
        if (info == null) {
            return;
        }

        currentAddon.setVisible(true);
        textInput.setHint("点击输入文字");
        info.setText(textInput.getText().toString());
        // Style values come from the style chooser, not from the text box, so the chooser must
        // hold the current style when this runs.
        info.setColor(styleChooser.getFontColor());
        info.setSize(styleChooser.getFontSize());
        info.setTtfName(styleChooser.getSelectedFontName());
        info.setShadorable(styleChooser.isShadowEnabled());
        info.setShadorColor(styleChooser.getShadowColor());
        info.setLayoutX((int)textArea.getX());
        info.setLayoutY((int)textArea.getY());
        info.setSceneWidth(story.getEditRenderObject().getMaxWidth());
        info.setSceneHeight(story.getEditRenderObject().getMaxHeight());

        // Position is measured from the overlay root's center, with integer halving: textArea x
        // 100, background x 20 and root width 1080 give 100 + 20 − 540 = −420.
        info.setPositionX((double)textArea.getX() + backgroundImage.getX() - layoutRoot.getWidth() / 2);
        info.setPositionY((double)textArea.getY() + backgroundImage.getY() - layoutRoot.getHeight() / 2);

        info.setPicWidth(backgroundImage.getWidth());
        info.setPicHeight(backgroundImage.getHeight());
        // Rotation is saved, then the overlay is set back to 0, since bindSelectedAddon applies
        // the stored rotation again.
        info.setRotation(textArea.getRotation());
        textArea.setRotation(0);

        currentAddon.updateAddonInfo(info);

        story.getEditRenderObject().updateSubtitle();

        currentAddon = null;
        syncGallerySelection();
    }

    /**
     * Deactivating also moves the gallery selection to the first position.
     */
    public void setGalleryActive(boolean active) {
        if (active) {
            if (subtitleGallery != null) {
                subtitleGallery.getAdapter().setSelectable(true);
            }
        } else {
            if (subtitleGallery != null) {
                subtitleGallery.getAdapter().setSelectable(false);
            }
            subtitleGallery.setSelectedPosition(0);
        }
    }

    /**
     * Enabling uses radius 5 with a 2 px offset down and right; a radius of 0 removes the paint's
     * shadow layer.
     */
    void setTextShadow(boolean enabled, int shadowColor) {
        if (enabled) {
            textInput.setShadowLayer(5.0f, 2.0f, 2.0f, shadowColor);
        } else {
            textInput.setShadowLayer(0.0f, 0.0f, 0.0f, shadowColor);
        }
    }

    private File saveViewSnapshot(View view, String path) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        File file = new File(path, System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fout = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            file = null;
            e.printStackTrace();
        } catch (IOException e) {
            file = null;
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Apply a scale to the subtitle, clamped to the preview bounds.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void applyScale(float scale, float halfWidth, float halfHeight) {
        // The requested scale is capped so the scaled template fits inside the root, less the
        // background offset on both sides: root 1080 wide, background x 20 and template width 300
        // give a cap of 1040 / 300 ≈ 3.47. There is no lower bound, and the new size is laid out
        // on the next animation frame.
        if (currentAddon == null) {
            return;
        }
        SubtitleAddonInfo info = (SubtitleAddonInfo)currentAddon.getAddOnInfo();
        SubtitleItemData subtitleData = SubtitleHelper.getInstance().getItemByCode(info.getCode());

        float maxScaleWidth = (layoutRoot.getWidth() - backgroundImage.getX() * 2) / subtitleData.width;
        float maxScaleHeight = (layoutRoot.getHeight() - backgroundImage.getY() * 2) / subtitleData.height;

        float newScale = Math.min(scale, maxScaleWidth);
        newScale = Math.min(newScale, maxScaleHeight);

        info.setScale(newScale);
        textArea.postOnAnimation(new SubtitleLayoutTask(this, subtitleData, info));
    }

    private boolean isPortraitSingleClip() {
        boolean isInitSubtitle;
        if (story.getStoryData().getMediaClipCount() != 1) {
            isInitSubtitle = false;//不是单个素材
        } else if (story.getStoryData().getMediaClip(0).getClipVO().getType() != 1) {
            isInitSubtitle = false;//不是纯视频
        } else {
            VideoClipVO videoClipVO = (VideoClipVO)story.getStoryData().getMediaClip(0).getClipVO();
            if (videoClipVO.getOrientations().size() != 1) {
                isInitSubtitle = false;
            } else {
                isInitSubtitle = videoClipVO.getOrientations().get(0)[0] == 3
                    || videoClipVO.getOrientations().get(0)[0] == 5;
            }
        }
        return isInitSubtitle;
    }

    /**
     * Euclidean distance between two points.
     */
    private float distanceBetween(PointF p1, PointF p2) {
        float x = p2.x - p1.x;
        float y = p2.y - p1.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Converts radians to degrees: π gives 180.
     */
    public double toDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    /**
     * True when the end point lies farther from the overlay center than the start point; the scale
     * gesture uses it to decide whether to grow or shrink.
     */
    public boolean isFartherFromCenter(float startX, float startY, float endX, float endY) {
        return distanceFromCenter(endX, endY) > distanceFromCenter(startX, startY);
    }

    public float distanceFromCenter(float x, float y) {
        return (float) Math.abs(Math.sqrt((x - transformHelper.getCenter().x) * (x - transformHelper.getCenter().x)
                + (y - transformHelper.getCenter().y) * (y - transformHelper.getCenter().y)));
    }

    /**
     * Turns a drag on the move button into rotation around the overlay center and, when there is
     * almost no rotation, into scaling.
     */
    public class TouchRotateScale implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = MotionEventCompat.getActionMasked(event);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Records the raw start of the drag for both the rotation and the scale steps.
                    touchStartRawX = event.getRawX();
                    touchStartRawY = event.getRawY();
                    previousPoint.set(event.getRawX(), event.getRawY());
                    break;

                case MotionEvent.ACTION_MOVE:
                    currentPoint.set(event.getRawX(), event.getRawY());

                    // Rotate first.
                    if (currentAddon != null) {
                        // Law of cosines on the triangle of center, previous point and current
                        // point, giving the cosine of the angle at the center. Example: center
                        // (0,0), previous (100,0), current (0,100) give pa = pc = 100, pb ≈ 141.4
                        // and p = 0, which is 90°.
                        double pa = distanceBetween(transformHelper.getCenter(), previousPoint);
                        double pb = distanceBetween(previousPoint, currentPoint);
                        double pc = distanceBetween(transformHelper.getCenter(), currentPoint);
                        double p = (pa * pa + pc * pc - pb * pb) / (2 * pa * pc);

                        // Rounding can push p slightly above 1, which would make acos return NaN,
                        // so it is held at 1.
                        double angle = Math.acos(p >= 1 ? 1 : p);
                        float rotateAngle = (float)toDegrees(angle);

                        PointF previousPointVector = new PointF(previousPoint.x - transformHelper.getCenter().x,
                            previousPoint.y - transformHelper.getCenter().y);
                        PointF currentPointVector = new PointF(currentPoint.x - transformHelper.getCenter().x,
                            currentPoint.y - transformHelper.getCenter().y);

                        // The sign of the 2D cross product gives the direction; in the example it
                        // is 100·100 − 0·0 > 0, so the angle stays positive, which is clockwise on
                        // screen.
                        if ((previousPointVector.x * currentPointVector.y - previousPointVector.y * currentPointVector.x) < 0) {
                            rotateAngle = -rotateAngle;
                        }

                        // The modulo keeps the accumulated rotation between −360 and 360.
                        textArea.setRotation((textArea.getRotation() + rotateAngle) % 360);

                        // Scale gesture.
                        SubtitleAddonInfo info = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
                        imageWidthAtStart = backgroundImage.getWidth();
                        // The scale step uses twice the horizontal travel since the previous move;
                        // it is positive when the finger moved away from the center and negative
                        // when it moved toward it.
                        float travel = 2f * (event.getRawX() - touchStartRawX);
                        float delta = isFartherFromCenter(touchStartRawX, touchStartRawY, event.getRawX(), event.getRawY())
                            ? Math.abs(travel) : -Math.abs(travel);
                        // Width 300, scale 1 and 15 px of outward travel give delta 30 and (30 +
                        // 300) × 1 / 300 = 1.1.
                        double newScale = (delta + imageWidthAtStart) * info.getScale() / imageWidthAtStart;
                        Log.e("ddddd", rotateAngle + "");
                        // Scaling is applied only when this event rotated by less than 0.8°, so
                        // one move is not read as both a rotation and a resize.
                        if (Math.abs(rotateAngle) < 0.8) {
                            applyScale((float) newScale, 0, 0);
                        }

                        // The start point moves to this event, so the next step measures only new
                        // travel.
                        touchStartRawX = event.getRawX();
                        touchStartRawY = event.getRawY();
                    }
                    previousPoint.set(currentPoint);
                    break;

                case MotionEvent.ACTION_UP:
                    // When the finger lifts, the helper realigns the overlay images.
                    transformHelper.alignImages();
                    break;
            }
            // Every event is consumed, so the button keeps receiving the moves of this gesture.
            return true;
        }
    }
}
