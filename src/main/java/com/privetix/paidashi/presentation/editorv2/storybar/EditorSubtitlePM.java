/*
 * Lets the user add, style, position, scale and delete subtitles on a story timeline through an
 * overlay placed over the editor desktop. Picking a gallery style either restyles the subtitle
 * addon under the time cursor or creates a new one, and then onBtnEditSubtitleClick opens the
 * overlay with that addon's values. The overlay holds an EditText on a background image, dragged
 * by a move handle and pinch-scaled. saveEditText commits it back: it snapshots the container to a
 * PNG, stores absolute and render-rect-relative geometry, and shows the rendered addon again.
 * mEditFlag, editAddon and initFlag are shared by the touch handlers, timeline events and style
 * callbacks to decide which of them may act.
 */
package com.privetix.paidashi.presentation.editorv2.storybar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.view.MotionEventCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.tools.directory.AppDirectory;
import com.privetix.framework.utils.Dimension;
import com.privetix.framework.utils.SystemUtil;
import com.privetix.meditor.base.Rect;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.domain.SubtitleItemData;
import com.privetix.paidashi.infrastructure.helper.SubtitleHelper;
import com.privetix.paidashi.infrastructure.helper.TTFHelper;
import com.privetix.paidashi.presentation.adapter.SubtitleAdapter;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashi.presentation.editorv2.domain.MediaConsts;
import com.privetix.paidashi.presentation.timeline.EditMode;
import com.privetix.paidashi.presentation.timeline.vo.TrackItem;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddon;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.addon.subtitle.SubTitleAddonRenderObject;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Each subtitle addon maps to one time-slider TrackItem, whose mValue holds the addon; most
 * actions start from the slider's current track item.
 */
public class EditorSubtitlePM extends EditorBasePM {

    private HorizontalItemGallery mHorizontalItemGallery;
    private ScaleGestureDetector mScaleGestureDetector;
    private SubtitleHelper helper;
    /**
     * Set on ACTION_DOWN of the move handle to the view position minus the raw touch point, so
     * that adding the raw point back during moves keeps the grab offset fixed.
     */
    private float dx; // x的偏移量
    private float dy;
    private StyleChooseView styleChooseView;
    /**
     * Starting pixel sizes and offsets applied in init; once an addon is opened they are replaced
     * by the gallery item's dimensions times the addon's scale.
     */
    private int textAreaWidth = 300;
    private int textAreaHeight = 300;
    private ImageView textViewBackGround;
    private int editAreaX = 40;
    private int editAreaY = 60;
    private int editAreawidth = 200;
    private int editAreaheight = 160;
    private RelativeLayout textViewArea;
    private RelativeLayout textViewContainer;
    private ImageView deleteButton, moveButton;
    private EditText editText;
    private View editArea;
    /**
     * True while the overlay is editing an addon; gates scaling, tap-to-edit, saving and gallery
     * refreshes.
     */
    private boolean mEditFlag;
    /**
     * Addon currently shown in the overlay; cleared to null after a save or delete so a second
     * save does nothing.
     */
    private SubtitleAddon editAddon;
    private static final String LINE_IDENTIFY = "@_#~_@";
    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener;
    /**
     * Set when a second pointer goes down on the text area, so that lifting fingers after a pinch
     * does not count as a tap that opens the editor.
     */
    private boolean scaling;
    /**
     * Bounds used to clamp drags, chosen on each ACTION_DOWN of the move handle.
     */
    private Rect limitRect;
    /**
     * Addon scale captured at pinch start; each onScale multiplies it by the detector's factor.
     */
    private double preScale;
    /**
     * True while onEditMe rebuilds track items and the gallery highlight; onBtnAddSubtitleClick
     * ignores gallery selections during that time.
     */
    private boolean initFlag;

    /**
     * The root view is cast to ViewGroup to host the gallery, so it must be one. The gallery is
     * filled from the helper's items, and a selection at position p goes to
     * onBtnAddSubtitleClick(p).
     */
    public EditorSubtitlePM(Activity pActivity, View pRootView, StyleChooseView pStyleChooseView) {
        super(pActivity, pRootView);
        styleChooseView = pStyleChooseView;
        styleChooseView.setStyleChangeListener(styleChangeListener);
        helper = new SubtitleHelper(getActivity());
        mHorizontalItemGallery = new HorizontalItemGallery(getActivity());
        mHorizontalItemGallery.setAdapter(new SubtitleAdapter(helper.getGalleryItems(), getActivity()));
        mHorizontalItemGallery.setSelectItemListener(new HorizontalItemGallery.ISelectItemListener() {
            @Override
            public void onSelectItem(int pSelectPosition) {
                onBtnAddSubtitleClick(pSelectPosition);
            }
        });

        ((ViewGroup) pRootView).addView(mHorizontalItemGallery);
        mHorizontalItemGallery.getmAdapter().setSelectable(true);
        init();
    }

    @Override
    protected EditMode getEditMode() {
        return EditMode.SUBTITLE;
    }

    /**
     * Runs when the editor switches modes. Outside subtitle mode it only detaches the overlay. In
     * subtitle mode it attaches the overlay, hides its handles and rebuilds every subtitle track
     * item from story data.
     */
    @Override
    public void onEditMe() {
        initFlag = true;

        if (!getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            FrameLayout desktop = getActivity().mDesktop;
            desktop.removeView(editArea);
        } else {
            FrameLayout desktop = getActivity().mDesktop;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            int bottom = 0;
            // The bottom margin keeps the overlay above the area below the content rect. For
            // example, a desktop height of 1600, a content bottom of 1400 and dp(3) equal to 9 px
            // give 1600 - 1400 + 9 = 209. A non-positive bottom leaves the margin at 0.
            if (mStory.getContentRect().bottom > 0) {
                bottom = desktop.getHeight() - (int) mStory.getContentRect().bottom + Dimension.dp(3, getActivity());
            }
            params.bottomMargin = bottom;
            // The overlay may already be attached from an earlier call, and adding a view that
            // already has a parent throws, so it is added only when detached.
            if (editArea.getParent() == null) {
                desktop.addView(editArea, params);
            }

            deleteButton.setVisibility(View.INVISIBLE);
            moveButton.setVisibility(View.INVISIBLE);
            textViewContainer.setVisibility(View.INVISIBLE);

            mStory.unlockAddon(1);
            List<SubtitleAddon> list = mStory.getStoryData().getSubtitleAddonList();
            getActivity().getTimeSlider().clearTrackItems();

            // Clearing first and re-adding avoids duplicate track items on repeated calls. Addons
            // with zero or negative length get no track item.
            for (int i = 0; i < list.size(); i++) {
                SubtitleAddon subtitleAddon = list.get(i);
                AddOnVOTable vo = new AddOnVOTable();
                vo.parse(subtitleAddon);
                if (subtitleAddon.getLength() > 0) {
                    TrackItem item = getActivity().getTimeSlider().addTrackItem(subtitleAddon.getBeginTime(), subtitleAddon.getEndTime());
                    item.mValue = subtitleAddon;
                }
            }

            // Leaves edit state so the later gallery refresh runs and tap-to-edit is enabled
            // again.
            setEditState(false);

            refreshEditBtnVisible();


            initFlag = false;
        }
    }

    /**
     * Commits any open edit, but only while the timeline is in subtitle mode.
     */
    @Override
    public void onConfirmSaveMe() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            onBtnSubtitleSureEditClick();
            getActivity().getTimeSlider().hideTrackSeekBar(false);
        }
    }

    private void init() {
        LayoutInflater factory = LayoutInflater.from(getActivity().getPackageContext());
        // Inflated without a parent, because onEditMe attaches it to the desktop later with
        // explicit MATCH_PARENT params and a bottom margin.
        editArea = factory.inflate(R.layout.component_edit_text, null);
        editText = (EditText) editArea.findViewById(R.id.et_edit_text);
        editText.setHint(getActivity().getString(R.string.input_subtitle_tip));
        textViewBackGround = (ImageView) editArea.findViewById(R.id.iv_textview_background);
        setViewSize(textViewBackGround, textAreaWidth, textAreaHeight);
        setViewSizeAndPosition(editText, editAreawidth, editAreaheight, editAreaX, editAreaY);
        textViewArea = (RelativeLayout) editArea.findViewById(R.id.rl_textview_area);
        textViewContainer = (RelativeLayout) editArea.findViewById(R.id.rl_textview_container);
        editArea.setVisibility(View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deleteButton = (ImageView) editArea.findViewById(R.id.iv_delete_button);
        moveButton = (ImageView) editArea.findViewById(R.id.iv_move_button);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSubtitle();
            }
        });
        // The move handle drags the whole text area. Returning true for every action keeps the
        // move events coming after ACTION_DOWN.
        moveButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = MotionEventCompat.getActionMasked(event);

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // 记录按压时的坐标点
                        dx = textViewArea.getX() - event.getRawX();
                        dy = textViewArea.getY() - event.getRawY();

                        // The drag bounds are the render object's current rect when needLimit
                        // holds, and otherwise the full overlay size.
                        if (needLimit()) {
                            limitRect = mStory.getEditRenderObject().getCurrentRect();
                        } else {
                            limitRect = new com.privetix.meditor.base.Rect(0, 0, editArea.getWidth(), editArea.getHeight());
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Clamps x so the background's left and right edges stay inside limitRect.
                        // For example, with a limit of x 0 to 1080, a background left of 20 and a
                        // drag to -50, targetX becomes 0 - 20 = -20.
                        float targetX = event.getRawX() + dx;
                        if (targetX + textViewBackGround.getLeft() < limitRect.origin.x) {
                            targetX = limitRect.origin.x - textViewBackGround.getLeft();
                        } else if (targetX + textViewBackGround.getRight() > limitRect.origin.x + limitRect.size.width) {
                            targetX = limitRect.origin.x + limitRect.size.width - textViewBackGround.getRight();
                        }

                        // y is clamped at the top by the background's top edge and at the bottom
                        // by the text area's full height.
                        float targetY = event.getRawY() + dy;
                        if (targetY + textViewBackGround.getTop() < limitRect.origin.y) {
                            targetY = limitRect.origin.y - textViewBackGround.getTop();
                        } else if (targetY + textViewArea.getHeight() > limitRect.origin.y + limitRect.size.height) {
                            targetY = limitRect.origin.y + limitRect.size.height - textViewArea.getHeight();
                        }
                        // A zero-duration animation sets the absolute x and y immediately.
                        textViewArea.animate().x(targetX).y(targetY).setDuration(0).start();
                        break;
                    }
                }
                return true;
            }
        });
        // Every event reaches the scale detector before the action switch, so pinches work even
        // for actions this listener does not consume.
        textViewArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mScaleGestureDetector.onTouchEvent(event);

                //精简监听条件，获取当前文本框的状态，再完成监听操作
                final int action = MotionEventCompat.getActionMasked(event);
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        break;
                    }

                    case MotionEvent.ACTION_POINTER_DOWN: {
                        scaling = true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // A plain tap while not editing opens the editor for the subtitle under
                        // the time cursor, with its saved layout restored (isUpdate false).
                        // scaling is reset on every ACTION_UP.
                        if (!mEditFlag && !scaling) {
                            TrackItem item = getActivity().getTimeSlider().getCurrentTrackItem();
                            if (item != null) {
                                getActivity().pause();
                                getActivity().getTimeSlider().activeTrackItem(item);
                                onBtnEditSubtitleClick(false);
                                styleChooseView.sofeKeyBoardShow(true);
                            }
                        }
                        scaling = false;
                        break;
                    }
                    // Actions other than down, pointer-down and up return false.
                    default:
                        return false;
                }
                //如果监听到我们所监听事件，就返回true，不处理就返回false
                return true;
            }
        });

        mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinches resize only while editing.
                if (mEditFlag) {
                    scaleView(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                }
                // Returning false makes the detector keep accumulating, so getScaleFactor stays
                // relative to the gesture start. That matches multiplying the preScale captured in
                // onScaleBegin.
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (editAddon != null) {
                    SubtitleAddonInfo info = (SubtitleAddonInfo) editAddon.getAddOnInfo();
                    preScale = info.getScale();
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        mScaleGestureDetector = new ScaleGestureDetector(getActivity(), mScaleGestureListener);
    }

    /**
     * Size goes through layout params and position through translation, set by a zero-duration
     * animation. The doubles are truncated to int, for example 120.9 becomes 120.
     */
    private void setViewSizeAndPosition(View pTextView, double pWidth, double pHeight, double pX, double pY) {
        setViewSize(pTextView, pWidth, pHeight);
        pTextView.animate().translationX((int) pX).translationY((int) pY).setDuration(0).start();
    }

    /**
     * Needs the view to already have layout params, which views found inside the inflated layout
     * have.
     */
    private void setViewSize(View pTextView, double pWidth, double pHeight) {
        ViewGroup.LayoutParams layoutParams = pTextView.getLayoutParams();
        layoutParams.width = (int) pWidth;
        layoutParams.height = (int) pHeight;
        pTextView.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing while initFlag is set, and shows an error when the timeline has no media.
     */
    private void onBtnAddSubtitleClick(int position) {
        if (!initFlag) {
            if (getActivity().getTimeSlider().getAllMediaItems() == null
                    || getActivity().getTimeSlider().getAllMediaItems().size() <= 0) {
                ToastHelper.error(getActivity(), getActivity().getString(R.string.add_material_tips));
                return;
            }
            TrackItem item = getActivity().getTimeSlider().getCurrentTrackItem();
            SubtitleItemData itemData = helper.getTextItemByIndex(position);
            // When a subtitle is under the cursor, only its style fields are replaced through
            // initInfo. Its text, scale and layout stay as they were.
            if (item != null) {
                SubtitleAddon addonSub = (SubtitleAddon) item.mValue;
                SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) addonSub.getAddOnInfo();
                initInfo(itemData, addonInfo);
                addonSub.updateAddonInfo(addonInfo);
            } else {
                // The new subtitle lasts 5000 ms or the gap to the next subtitle addon, whichever
                // is shorter, and gaps under 1000 ms are refused. For example, a gap of 3200 gives
                // a 3200 ms item, and a gap of 800 shows an error.
                int lengthToNextAddon = mStory.getStoryData().getLengthToNextAddon(getActivity().getTimeSlider().getCurrentTime(), 1);
                int defaultDuration = 5000;
                int duration = Math.min(defaultDuration, lengthToNextAddon);
                if (lengthToNextAddon < 1000) {
                    ToastHelper.error(getActivity(), getActivity().getString(R.string.cannot_add_subtitle));
                } else {
                    item = getActivity().getTimeSlider().addTrackItemCurrent(MediaConsts.getPixelFromTime(1000), duration);
                    if (item != null) {
                        SubtitleAddonInfo info = new SubtitleAddonInfo();
                        info.setText("");
                        info.setSize(Dimension.sp2px(itemData.fontSize, getActivity()));
                        info.setCode(itemData.code);
                        info.setColor(itemData.color);
                        // Scale is relative to a 1080-pixel-wide screen. For example, a
                        // 720-pixel-wide device gives 0.667.
                        info.setScale(SystemUtil.getSystemWidth(getActivity()) / 1080.0);
                        info.setShadorable(itemData.shadorSelelct);
                        info.setShadorColor(itemData.shadorColor);
                        int beginTime = getActivity().getTimeSlider().getCurrentTime();
                        int endTime = getActivity().getTimeSlider().getCurrentTime() + duration;
                        // Card times from the slider are converted to head times for the story,
                        // and the raw times are passed as well.
                        HeadTimeVO beginHeadTimeVO = ClipTimeUtil.cardTime2HeadTime(mStory.getStoryData(), beginTime);
                        HeadTimeVO endHeadTimeVO = ClipTimeUtil.cardTime2HeadTime(mStory.getStoryData(), endTime);
                        Addon addon = mStory.addAddon(1, beginHeadTimeVO, endHeadTimeVO, info, beginTime, endTime);
                        item.mValue = addon;
                    } else {
                        ToastHelper.error(getActivity(), getActivity().getString(R.string.cannot_add_subtitle));
                    }
                }
            }
            // Runs on every path, including the error toasts. It does nothing when the slider has
            // no current track item. With isUpdate true, the overlay is placed at the default
            // position for the item's code.
            onBtnEditSubtitleClick(true);
        }
    }

    /**
     * Copies only code, color, shadow color, shadow flag and font size, with the size converted
     * from sp to px. Text, scale, font name and layout are left alone.
     */
    private void initInfo(SubtitleItemData itemData, SubtitleAddonInfo pAddonInfo) {
        pAddonInfo.setCode(itemData.code);
        pAddonInfo.setColor(itemData.color);
        pAddonInfo.setShadorColor(itemData.shadorColor);
        pAddonInfo.setShadorable(itemData.shadorSelelct);
        pAddonInfo.setSize(Dimension.sp2px(itemData.fontSize, getActivity()));
    }

    /**
     * Acts only while an addon is being edited and the slider has a selected track item. It
     * removes the addon of that selected item.
     */
    private void deleteSubtitle() {
        if (editAddon != null) {
            TrackItem item = getActivity().getTimeSlider().getSelectedTrackItem();
            if (item != null) {
                deleteCurrentSubtitle(item);
                // deleteCurrentSubtitle has already cleared edit state. So if setMode leads to a
                // confirm through modeChange(2), onBtnSubtitleSureEditClick finds mEditFlag false
                // and saves nothing.
                styleChooseView.setMode(2);
                editAddon = null;
            }
        }
    }

    private void deleteCurrentSubtitle(TrackItem pItem) {
        SubtitleAddon subtitleAddon = (SubtitleAddon) pItem.mValue;
        textViewContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        // The addon is removed from the story before its track item goes, and the gallery
        // highlight is refreshed last, once the slider no longer has the item.
        mStory.removeSubtitle(subtitleAddon);
        setEditState(false);
        getActivity().getTimeSlider().removeTrackItem(pItem);
        getActivity().getTimeSlider().hideTrackSeekBar(false);
        refreshEditBtnVisible();
    }

    /**
     * Opens the overlay for the current track item. isUpdate true means a new or restyled subtitle
     * that is placed at its default spot; false restores the saved layoutX and layoutY.
     */
    private void onBtnEditSubtitleClick(boolean isUpdate) {
        TrackItem item = getActivity().getTimeSlider().getCurrentTrackItem();
        if (item != null) {
            mEditFlag = true;

            if (isUpdate) {
                getActivity().pause();
                getActivity().getTimeSlider().activeTrackItem(item);
            }
            setEditState(true);
            editAddon = (SubtitleAddon) item.mValue;
            SubtitleAddonInfo info = (SubtitleAddonInfo) editAddon.getAddOnInfo();
            if (info != null) {
                // A code of -1 is first filled from the first gallery item and then handled as an
                // update, so it gets default placement.
                if (info.getCode() == -1) {
                    SubtitleItemData itemData = helper.getTextItemByIndex(0);
                    initInfo(itemData, info);
                    editAddon.updateAddonInfo(info);
                    isUpdate = true;
                }
                textViewContainer.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                moveButton.setVisibility(View.VISIBLE);
                editText.requestFocus();

                editText.setTextSize(info.getSize());
                editText.setTextColor(info.getColor());
                editText.setText(info.getText());
                setShador(info.isShadorable(), info.getShadorColor());
                editText.setHintTextColor(info.getColor());
                TTFHelper.TTFItemData ttfItem = styleChooseView.getTTFItemByName(info.getTtfName());
                if (ttfItem == null) {
                    editText.setTypeface(Typeface.DEFAULT);
                } else {
                    editText.setTypeface(ttfItem.getTypeface());
                }

                // Hides the rendered addon while the overlay shows the same subtitle, so it does
                // not appear twice. saveEditText makes it visible again.
                editAddon.getAddonRenderObject().setVisible(false);
                mStory.getEditRenderObject().setSubtitleVisible(editAddon);

                // The style panel is loaded with the addon's values, because saveEditText reads
                // color, size, font and shadow back from the panel rather than from the EditText.
                styleChooseView.setmFontColor(info.getColor());
                styleChooseView.setmShadorCheckBox(info.isShadorable());
                styleChooseView.setmShadorColor(info.getShadorColor());
                styleChooseView.setFontSize(info.getSize());
                styleChooseView.setmFontFamily(info.getTtfName());
                //设置初始化属性
                SubtitleItemData itemData = helper.getTextItemByCode(info.getCode());
                // Geometry is the gallery item's base size times the addon scale. For example, a
                // width of 300 at a scale of 0.667 gives 200 px.
                setViewSize(textViewBackGround, itemData.width * info.getScale(), itemData.height * info.getScale());
                setViewSizeAndPosition(editText, itemData.textViewWidth * info.getScale(),
                        itemData.textViewHeight * info.getScale(), itemData.textPositionX * info.getScale(),
                        itemData.textPositionY * info.getScale());
                // Code 0 gets a transparent image instead of the item's resource.
                if(info.getCode() == 0){
                    textViewBackGround.setImageResource(R.color.transparent);
                }else{
                    textViewBackGround.setImageResource(itemData.resID);
                }
                // The dotted outline shows only during editing. updateOrCreateImageFile clears it
                // before the snapshot, and this line sets it again on the next open.
                textViewBackGround.setBackgroundResource(R.drawable.dotted_line);

                //判断模式是否需要调整字幕位置
                if (isUpdate) {
                    if (info.getCode() == 0) {
                        // Posted so that the overlay and background have been laid out. Code 0 is
                        // put at the bottom: with an overlay height of 1200 and a background
                        // bottom of 320, y = 880.
                        editText.post(new Runnable() {
                            @Override
                            public void run() {
                                textViewArea.animate().translationX(0).y(editArea.getHeight() - textViewBackGround.getBottom()).setDuration(0).start();
                            }
                        });
                    } else {
                        editText.post(new Runnable() {
                            @Override
                            public void run() {
                                textViewArea.animate().translationX(0).translationY(0).setDuration(0).start();
                            }
                        });
                    }
                } else {
                    moveTextViewByInfo(info);

                }
                refreshEditBtnVisible();
            }
        }
    }

    /**
     * Posted so the saved absolute x and y are applied after any pending layout.
     */
    private void moveTextViewByInfo(final SubtitleAddonInfo info) {
        textViewArea.post(new Runnable() {
            @Override
            public void run() {
                textViewArea.animate().x(info.getLayoutX()).y(info.getLayoutY()).setDuration(0).start();
            }
        });
    }

    private void setEditState(boolean pFlag) {
        mEditFlag = pFlag;
    }

    /**
     * Highlights the gallery entry matching the current subtitle's code, or clears it with -1 when
     * there is no media or nothing is under the cursor. It only acts in subtitle mode.
     */
    private void refreshEditBtnVisible() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            if (getActivity().getTimeSlider().getAllMediaItems() == null || getActivity().getTimeSlider().getAllMediaItems().size() == 0) {
                mHorizontalItemGallery.setSelectChild(-1);
                return;
            }

            TrackItem item = getActivity().getTimeSlider().getCurrentTrackItem();
            if (item != null) {
                SubtitleAddon addon = (SubtitleAddon) item.mValue;
                if (addon != null) {
                    SubtitleAddonInfo info = (SubtitleAddonInfo) addon.getAddOnInfo();
                    if (info != null) {
                        mHorizontalItemGallery.setSelectChild(helper.getIndexByCode(info.getCode()));
                    }
                }
            } else {
                mHorizontalItemGallery.setSelectChild(-1);
            }
        }
    }

    /**
     * While browsing (not editing) in subtitle mode, moves and resizes the overlay's text area to
     * match the subtitle under the cursor. It skips codes unknown to the helper.
     */
    private void refreshTextViewPosition() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode()) && !mEditFlag) {
            TrackItem item = getActivity().getTimeSlider().getCurrentTrackItem();

            if (item != null) {
                SubtitleAddon addon = (SubtitleAddon) item.mValue;
                if (addon != null) {
                    SubtitleAddonInfo info = (SubtitleAddonInfo) addon.getAddOnInfo();
                    if (info != null) {
                        SubtitleItemData itemData = helper.getTextItemByCode(info.getCode());
                        if (itemData != null) {
                            setViewSize(textViewBackGround, itemData.width * info.getScale(), itemData.height * info.getScale());
                            moveTextViewByInfo(info);
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the timeline event's type string, and only in subtitle mode.
     */
    public void onEventMainThread(TimelineEvent pEvent) {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            if (pEvent.getType().equals("Timeline_Time_Change")) {
                refreshTextViewPosition();
            } else if (pEvent.getType().equals("Timeline_TrackItem_Change")) {
                // Copies the dragged track item's left and right values into the addon's begin and
                // end times, then pushes the addon to the controller.
                TrackItem item = pEvent.item;
                Addon addon = (Addon) item.mValue;
                int begin = item.leftValue;
                addon.setBeginTime(begin, mStory.getStoryData());
                int end = item.rightValue;
                addon.setEndTime(end, mStory.getStoryData());
                addon.update2Controller(mStory.getStoryData());
                changeCurrentState();
            } else if (pEvent.getType().equals("Timeline_Item_Active")) {
                // While editing, changeCurrentState does nothing, so the open editor is left as it
                // is. Otherwise any pending edit is saved before the newly active item opens with
                // its stored layout.
                if (mEditFlag) {
                    changeCurrentState();
                } else {
                    saveEditText();
                    onBtnEditSubtitleClick(false);
                }
            } else if (pEvent.getType().equals("Timeline_Item_Unactive")) {
                if (mEditFlag) {
                    onBtnSubtitleSureEditClick();
                }
            }
        }
    }

    /**
     * Guarded by mEditFlag, so repeated confirms are harmless. Edit state is cleared before
     * saving, so handlers triggered along the way see browsing state.
     */
    public void onBtnSubtitleSureEditClick() {
        if (mEditFlag) {
            getActivity().getTimeSlider().hideTrackSeekBar(false);
            setEditState(false);
            saveEditText();
            styleChooseView.setMode(2);
        }
    }

    private void changeCurrentState() {
        if (!mEditFlag) {
            refreshEditBtnVisible();
        }
    }

    private void hideCurrentEditSubtitle() {
        if (editAddon != null) {
            editAddon.getAddonRenderObject().setVisible(false);
            mStory.getEditRenderObject().setSubtitleVisible(editAddon);
        }
    }

    /**
     * Commits the overlay to editAddon and then drops editAddon, so a second call returns at once.
     */
    private void saveEditText() {
        if (editArea != null && editAddon != null) {
            textViewContainer.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            moveButton.setVisibility(View.INVISIBLE);
            SubtitleAddonInfo info = (SubtitleAddonInfo) editAddon.getAddOnInfo();
            if (info != null) {
                SubTitleAddonRenderObject object = (SubTitleAddonRenderObject) editAddon.getAddonRenderObject();
                editAddon.getAddonRenderObject().setVisible(true);
                editText.setHint(getActivity().getString(R.string.input_tips));
                info.setText(editText.getText().toString());
                info.setColor(styleChooseView.getFontColor());
                info.setSize(styleChooseView.getFontSize());
                info.setTtfName(styleChooseView.getTtfName());
                // Only addons whose info type is 1 get the shadow, the PNG snapshot and the
                // geometry. If the snapshot fails it returns before updateAddonInfo and the
                // render-object update.
                if (info.getType() == 1) {
                    info.setShadorable(styleChooseView.getShadorSelected());
                    info.setShadorColor(styleChooseView.getShadorColor());
                    if (!updateOrCreateImageFile(info)) {
                        editAddon = null;
                        refreshEditBtnVisible();
                        return;
                    }

                    info.setLayoutX((int) textViewArea.getX());
                    info.setLayoutY((int) textViewArea.getY());

                    // Positions are normalized to the render rect at the addon's start time, with
                    // y measured up from the bottom. For example, overlay height 1200, area y 300,
                    // area height 200, origin y 100 and rect height 1000 give
                    // (1200-300-200-100)/1000 = 0.6. x 150 with origin x 50 and width 1000 gives
                    // 0.1.
                    Rect rect = mStory.getEditRenderObject().getPostionByTime(editAddon.getBeginTime());
                    info.setPositionX(((double) textViewArea.getX() - rect.origin.x) / rect.size.width);
                    info.setPositionY((double) (editArea.getHeight() - textViewArea.getY() - textViewArea.getHeight() - rect.origin.y) / rect.size.height);
                    info.setPicWidth(((double) (textViewArea.getWidth()) / rect.size.width));
                    info.setPicHeight((double) textViewArea.getHeight() / rect.size.height);
                }
                editAddon.updateAddonInfo(info);
                // A render object with no node has not been added to the edit renderer yet, so it
                // is added; otherwise it is updated.
                if (object.node == null) {
                    mStory.getEditRenderObject().addSubtitle(editAddon);
                } else {
                    mStory.getEditRenderObject().updateSubtitle(editAddon);
                }

                editAddon = null;
                refreshEditBtnVisible();
            }
        }
    }

    /**
     * Makes sure the pic folder under the save root exists, then writes a PNG of the text
     * container. Its absolute path goes into the info.
     */
    private boolean updateOrCreateImageFile(SubtitleAddonInfo pInfo) {
        String picPath = AppDirectory.getSaveRootPath() + File.separator + "pic";
        File file = new File(picPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        // Clears the dotted outline so it is not captured in the image.
        textViewBackGround.setBackgroundResource(R.color.transparent);
        file = makePNGfromView(textViewContainer, picPath);
        if (file == null) {
            ToastHelper.toast(getActivity(), "无法保存当前字幕");
            return false;
        } else {
            pInfo.setImageFile(file.getAbsolutePath());
        }
        return true;
    }

    private String getSubtitleText() {
        String s = "";
        if (editText.getLineCount() > 1 && editText.getText().toString().trim().length() != 0) {
            String text = editText.getText().toString();
            String sub = null;
            int lineCount = editText.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                int startLoc = editText.getLayout().getLineStart(i);
                int endLoc = editText.getLayout().getLineEnd(i);
                if (i == editText.getLineCount() - 1) {
                    s = s + text.subSequence(startLoc, endLoc);
                    continue;
                }
                sub = (String) text.subSequence(startLoc, endLoc);
                if (sub != null && sub != "" && i < (lineCount - 1))
                    s = s + sub + LINE_IDENTIFY;
                else
                    s = s + sub;
            }
        } else if (editText.getText().toString().length() > 0) {
            s = editText.getText().toString();
        } else {
            s = getActivity().getString(R.string.input_subtitle_tip);
        }
        return s;
    }

    /**
     * Enables or disables style picking in the gallery. Disabling also highlights entry 0.
     */
    public void setFunctionate(boolean pFunctionable) {
        if (pFunctionable) {
            if (mHorizontalItemGallery != null) {
                mHorizontalItemGallery.getmAdapter().setSelectable(true);
            }
        } else {
            if (mHorizontalItemGallery != null) {
                mHorizontalItemGallery.getmAdapter().setSelectable(false);
            }
            mHorizontalItemGallery.setSelectChild(0);
        }
    }

    /**
     * Applies style changes to the EditText right away as a preview. They reach the addon only
     * when saveEditText reads the panel's getters.
     */
    private StyleChooseView.StyleChangeListener styleChangeListener = new StyleChooseView.StyleChangeListener() {
        @Override
        public void fontFamilyChanged(int position) {
            if (editText != null) {
                editText.setTypeface(styleChooseView.getTTFItemByIndex(position).getTypeface());
            }
        }

        @Override
        public void fontColorChanged(int color) {
            editText.setTextColor(color);
            editText.setHintTextColor(color);
        }

        @Override
        public void shadorColorChanged(int color) {
            setShador(styleChooseView.getShadorSelected(), color);
        }

        @Override
        public void fontSizeProgressChanged(int progress) {
            // The progress value is used directly as the text size, which setTextSize(float)
            // treats as sp.
            editText.setTextSize(progress);
        }

        @Override
        public void shadorSelected(boolean selected) {
            setShador(selected, styleChooseView.getShadorColor());
        }

        @Override
        public void modeChange(int mode) {
            // Modes 0, 1 and 2 each set a hint, and mode 2 also commits any open edit.
            if (mode == 0) {
                if (editText != null) {
                    editText.setHint("");
                }
            } else if (mode == 1) {
                if (editText != null) {
                    editText.setHint(getActivity().getString(R.string.input_tips));
                }
            } else if (mode == 2) {
                if (editText != null) {
                    editText.setHint(getActivity().getString(R.string.input_tips));
                }
                onBtnSubtitleSureEditClick();
            }
        }
    };

    /**
     * A radius of 0 removes the shadow layer. When the shadow is on it uses radius 5 and a 2,2
     * offset in the given color.
     */
    private void setShador(boolean selected, int shadorColor) {
        if (selected) {
            editText.setShadowLayer(5.0f, 2f, 2f, shadorColor);
        } else {
            editText.setShadowLayer(0.0f, 0f, 0f, shadorColor);
        }
    }

    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText view = (EditText) v;
            if (hasFocus) {
                String hint = view.getHint().toString();
                view.setTag(hint);
                view.setHint("");
            } else {
                editText.setHint(getActivity().getString(R.string.input_subtitle_tip));
            }
        }
    };

    /**
     * Copies the drawing cache into a new bitmap, so the cache can be destroyed at once. The file
     * is named with the current time in milliseconds. Write errors return null.
     */
    private File makePNGfromView(View pTextArea, String pPicPath) {
        pTextArea.setDrawingCacheEnabled(true);
        pTextArea.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(pTextArea.getDrawingCache());
        pTextArea.destroyDrawingCache();
        pTextArea.setDrawingCacheEnabled(false);
        File file = new File(pPicPath, System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;

    }

    /**
     * postOnAnimation needs API 16. Shrinking is always allowed; growing is allowed only while the
     * text area is smaller than the overlay in both height and width.
     */
    @TargetApi(16)
    private void scaleView(float scaleFactor, float focusX, float focusY) {
        if (editAddon != null) {
            final SubtitleAddonInfo info = (SubtitleAddonInfo) editAddon.getAddOnInfo();
            final SubtitleItemData itemData = helper.getTextItemByCode(info.getCode());
            // 放大时不能超出编辑区域
            if (!(scaleFactor > 1) || textViewArea.getHeight() < editArea.getHeight() && textViewArea.getWidth() < editArea.getWidth()) {
                info.setScale(preScale * scaleFactor);
                // The new sizes are applied on the next animation frame, using the scale just
                // stored in the info.
                textViewArea.postOnAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // 设置图片大小改变比例
                        setViewSize(textViewBackGround, (int) (itemData.width * info.getScale()), (int) (itemData.height * info.getScale()));
                        setViewSizeAndPosition(editText, (int) (itemData.textViewWidth * info.getScale()),
                                (int) (itemData.textViewHeight * info.getScale()), (int) (itemData.textPositionX * info.getScale()),
                                (int) (itemData.textPositionY * info.getScale()));

                    }
                });
            }
        }


    }

    /**
     * True only when the story has exactly one media clip, its clip type is 1, it has exactly one
     * orientation entry, and that entry's first value is 3 or 5. In that case drags are bounded by
     * the render rect.
     */
    private boolean needLimit() {
        if (mStory.getStoryData().getMediaClipCount() != 1) {
            return false;
        }

        if (mStory.getStoryData().getMediaClip(0).getClipVO().getType() != 1) {
            return false;
        }

        VideoClipVO vo = (VideoClipVO) mStory.getStoryData().getMediaClip(0).getClipVO();

        if (vo.getOrientations().size() != 1) {
            return false;
        }

        if (((int[]) vo.getOrientations().get(0))[0] == 3 || ((int[]) vo.getOrientations().get(0))[0] == 5) {
            return true;
        }

        return false;
    }
}
