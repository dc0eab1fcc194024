/*
 * Drives picture-in-picture overlay editing: an edit layer inflated over the activity's desktop
 * shows one picture, which the user moves with a drag handle and resizes with a pinch, while the
 * time slider lists each overlay as a track item whose mValue holds its PIPAddon. addPic creates
 * an addon at the current slider time and opens it through onEdit, which loads the bitmap, sets
 * the editing flag and hides the rendered overlay. Timeline events, confirm and delete call
 * saveInfo, which clears the flag, writes pixel layout and rect-relative fractions into the addon
 * info and pushes them to the edit render object. refreshPosition enables the add button or shows
 * the current item's saved layout, but only while not editing.
 */
package com.privetix.paidashi.presentation.editorv2.storybar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.utils.BitmapUtil;
import com.privetix.framework.utils.Dimension;
import com.privetix.meditor.base.Rect;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.presentation.editorv2.domain.MediaConsts;
import com.privetix.paidashi.presentation.timeline.EditMode;
import com.privetix.paidashi.presentation.timeline.vo.TrackItem;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddon;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.io.File;
import java.util.List;

/**
 * onEditMe, onConfirmSaveMe, onEventMainThread and refreshPosition act only while the slider's
 * edit mode equals getEditMode(), PICINPIC.
 */
public class EditorPIPPM extends EditorBasePM {

    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener;
    private ScaleGestureDetector mScaleGestureDetector;
    private ImageView imageView;
    private ImageView moveButton;
    private ImageView deleteButton;
    private ImageView btnAdd;
    private CheckBox btnLoop;
    private RelativeLayout imageArea;
    private RelativeLayout imageContainer;
    /**
     * Offset from the raw touch point to imageArea's top-left, captured on ACTION_DOWN and added
     * back on ACTION_MOVE so the area keeps its grip point under the finger instead of jumping.
     */
    private float dx;
    private float dy;
    /**
     * True from a successful onEdit until saveInfo; while set, onEdit returns early, taps on
     * imageArea pass through, the add button stays disabled, and only then do loop toggles change
     * the track item.
     */
    private boolean editing;
    /**
     * Addon loaded into the edit layer; saveInfo writes the layout back into it, and onDelete
     * clears it first so nothing is written for a removed addon.
     */
    private PIPAddon curAddon;
    private View editArea;
    /**
     * Drag bounds chosen afresh on each ACTION_DOWN and used for clamping on every ACTION_MOVE.
     */
    private Rect limitRect;
    /**
     * Picture size when a pinch begins; each onScale sets the size to these base dimensions times
     * the detector's scale factor.
     */
    private int preWidth;
    private int preHeight;

    public EditorPIPPM(Activity pActivity, View pRootView) {
        super(pActivity, pRootView);

        // These two controls come from the root view, not the edit layer, so they stay reachable
        // when the edit layer is detached.
        btnAdd = (ImageView) pRootView.findViewById(R.id.iv_add_button);
        btnLoop = (CheckBox) pRootView.findViewById(R.id.cb_loop_pip);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().selectPic();
            }
        });
        btnLoop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the checkbox, so isChecked is the new state:
                // checked extends the item via onLoop, unchecked restores it via offLoop.
                if (btnLoop.isChecked()) {
                    onLoop();
                } else {
                    offLoop();
                }
            }
        });
        init();
    }

    private void init() {
        LayoutInflater factory = LayoutInflater.from(getActivity()
                .getPackageContext());
        // Inflated without a parent; onEditMe attaches it to the desktop in this mode and removes
        // it otherwise.
        editArea = factory.inflate(R.layout.component_edit_pic, null);
        imageView = (ImageView) editArea.findViewById(R.id.iv_image);
        moveButton = (ImageView) editArea.findViewById(R.id.iv_move_button);
        deleteButton = (ImageView) editArea.findViewById(R.id.iv_delete_button);
        imageArea = (RelativeLayout) editArea.findViewById(R.id.rl_image_area);
        imageContainer = (RelativeLayout) editArea
                .findViewById(R.id.rl_img_container);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete();
            }
        });
        moveButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int action = MotionEventCompat.getActionMasked(event);
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        dx = imageArea.getX() - event.getRawX();
                        dy = imageArea.getY() - event.getRawY();
                        // The rendered rect bounds the drag only in the needLimit case; otherwise
                        // the whole edit layer does.
                        if (needLimit()) {
                            limitRect = mStory.getEditRenderObject()
                                    .getCurrentRect();
                        } else {
                            limitRect = new Rect(0, 0, editArea.getWidth(),
                                    editArea.getHeight());
                        }
                    }
                    break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getRawX() + dx;
                        float y = event.getRawY() + dy;

                        // The picture sits getImageOffset() pixels inside imageArea, so the test
                        // shifts x by that inset; with an inset of 32 and a limit origin of 0, x
                        // cannot go below -32, and the right edge uses the picture width plus the
                        // inset.
                        if (x + getImageOffset() < limitRect.origin.x) {
                            x = limitRect.origin.x - getImageOffset();
                        } else if (x + imageView.getWidth()
                                + getImageOffset() > limitRect.origin.x
                                + limitRect.size.width) {
                            x = limitRect.size.width + limitRect.origin.x
                                    - imageView.getWidth() - getImageOffset();
                        }
                        // The top check uses the inset, while the bottom check uses imageArea's
                        // full height instead of the picture height.
                        if (y + getImageOffset() < limitRect.origin.y) {
                            y = limitRect.origin.y - getImageOffset();
                        } else if (y + imageArea.getHeight() > limitRect.origin.y
                                + limitRect.size.height) {
                            y = limitRect.origin.y + limitRect.size.height
                                    - imageArea.getHeight();
                        }
                        // A zero-duration animation places the view at the absolute x/y at once.
                        imageArea.animate().x(x).y(y).setDuration(0).start();
                        break;
                }
                // Consuming every event keeps the move stream flowing to the handle after
                // ACTION_DOWN.
                return true;
            }
        });
        editArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the layer goes to the pinch detector, and returning true keeps
                // the layer receiving the rest of the gesture.
                mScaleGestureDetector.onTouchEvent(event);
                MotionEventCompat.getActionMasked(event);
                return true;
            }
        });
        imageArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Not editing, a press on the picture activates the slider's current item and
                // opens it with its stored layout; the method always returns false, so the touch
                // is never consumed here.
                if (editing)
                    return false;
                final int action = MotionEventCompat.getActionMasked(event);
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        TrackItem trackItem = getActivity().getTimeSlider()
                                .getCurrentTrackItem();
                        if (trackItem != null) {
                            getActivity().getTimeSlider().activeTrackItem(
                                    trackItem);
                            onEdit(false);
                        }
                    }
                    break;
                }
                return false;
            }
        });
        mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                scaleView(detector.getScaleFactor(), detector.getFocusX(),
                        detector.getFocusY());
                // Returning false keeps the detector from updating its previous span, so
                // getScaleFactor stays relative to the span at gesture start, matching the base
                // captured in onScaleBegin; spreading from 200 to 300 px gives 1.5, turning 120
                // into 180.
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                preHeight = imageView.getHeight();
                preWidth = imageView.getWidth();

                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        mScaleGestureDetector = new ScaleGestureDetector(getActivity(),
                mScaleGestureListener);
    }

    private int getImageOffset() {
        // 16 dp converted to pixels, 32 px at density 2.0; used as the inset between imageArea's
        // edge and the picture in clamping and in saveInfo.
        return getdpfrompx(getActivity(), 16);
    }

    @Override
    protected EditMode getEditMode() {
        return EditMode.PICINPIC;
    }

    @Override
    public void onEditMe() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            FrameLayout desktop = getActivity().mDesktop;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Bottom margin so the layer ends 3 dp above the content bottom: desktop 1000 px,
            // content bottom 800, 3 dp = 9 px gives margin 209 and a layer bottom at 791; zero
            // when the content bottom is not positive.
            int desktopToBottomDp = 0;
            if (mStory.getContentRect().bottom > 0) {
                desktopToBottomDp = desktop.getHeight() - (int) mStory.getContentRect().bottom + Dimension.dp(3, getActivity());
            }
            layoutParams.bottomMargin = desktopToBottomDp;
            // A view may have only one parent, so adding it again would throw.
            if (editArea.getParent() == null) {
                desktop.addView(editArea, layoutParams);
            }
            // Editing controls stay hidden until onEdit shows them.
            imageContainer.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            moveButton.setVisibility(View.INVISIBLE);
            btnLoop.setVisibility(View.INVISIBLE);
            List<PIPAddon> list = mStory.getStoryData().getmPIPList();
            // Track items are rebuilt from the story; zero-length addons get none, and each item's
            // mValue is set to its addon, which later casts rely on.
            getActivity().getTimeSlider().clearTrackItems();

            for (int i = 0; i < list.size(); i++) {
                PIPAddon pipAddon = list.get(i);

                if (pipAddon.getLength() > 0) {
                    TrackItem trackItem = getActivity().getTimeSlider()
                            .addTrackItem(pipAddon.getBeginTime(),
                                    pipAddon.getEndTime());

                    trackItem.mValue = pipAddon;

                }

            }
            refreshPosition();
        } else {
            // Leaving the mode detaches the edit layer.
            getActivity().mDesktop.removeView(editArea);
        }
    }

    public void addPic(String filePath) {
        // Refuses with a toast when the slider has no media items.
        if (getActivity().getTimeSlider().getAllMediaItems() == null
                || getActivity().getTimeSlider().getAllMediaItems().size() <= 0) {
            ToastHelper.error(getActivity(), getActivity().getString(R.string.add_material_tips));
            return;
        }

        TrackItem trackItem = getActivity().getTimeSlider()
                .getCurrentTrackItem();
        // Acts only when no track item covers the current time; otherwise the call does nothing.
        if (trackItem == null) {

            StoryData storyData = mStory.getStoryData();

            // Duration is the room to the next addon capped at 5000 ms: 3200 ms free gives 3200,
            // 8000 free gives 5000, and under 1000 is refused.
            int length = storyData.getLengthToNextAddon(
                    getActivity().getTimeSlider().getCurrentTime(),
                    2);
            int time = 5000;
            int duration = Math.min(time, length);
            if (length < 1000) {
                ToastHelper.error(getActivity(), getActivity().getString(R.string.cannot_add_pic));
            } else {
                trackItem = getActivity().getTimeSlider().addTrackItemCurrent(
                        MediaConsts.getPixelFromTime(1000), duration);

                int startTime = getActivity().getTimeSlider().getCurrentTime();
                int endTime = getActivity().getTimeSlider().getCurrentTime()
                        + duration;
                HeadTimeVO headTimeVO = ClipTimeUtil
                        .cardTime2HeadTime(storyData, startTime);
                HeadTimeVO endHeadTimeVO = ClipTimeUtil
                        .cardTime2HeadTime(storyData, endTime);
                PIPAddonInfo addOnInfo = new PIPAddonInfo();
                addOnInfo.setImageFile(filePath);
                PIPAddon pipAddon = mStory.addPipAddon(2,
                        addOnInfo);

                // olderTimeRight stores the item's right value so offLoop can restore it after
                // looping.
                pipAddon.setmBeginTime(startTime);
                pipAddon.setmEndTime(endTime);
                addOnInfo.setOlderTimeRight(trackItem.rightValue);
                pipAddon.setHeadTime(headTimeVO);
                pipAddon.setEndHeadTime(endHeadTimeVO);

                trackItem.mValue = pipAddon;

                // true means default 120x120 decode size, bitmap-sized layout and reset
                // translation.
                onEdit(true);
            }
        }
    }

    private void onEdit(boolean newOne) {
        // Returns early when already editing or no item covers the current time.
        if (editing)
            return;
        TrackItem trackItem = getActivity().getTimeSlider()
                .getCurrentTrackItem();
        if (trackItem == null)
            return;
        curAddon = (PIPAddon) trackItem.mValue;
        final PIPAddonInfo addonInfo = (PIPAddonInfo) curAddon
                .getAddOnInfo();

        String picFile = addonInfo.getImageFile();

        File image = new File(picFile);
        // A missing file or failed decode leaves editing off and playback running.
        if (!image.exists()) {
            ToastHelper.toast(getActivity(), getActivity().getString(R.string.file_not_exist));
            return;
        }

        // New pictures request 120x120 from readPicfile; existing ones their saved layout size.
        int width = 120;
        int height = 120;

        if (!newOne) {
            height = addonInfo.getLayoutHeight();
            width = addonInfo.getLayoutWidth();
        }

        Bitmap yourSelectedImage = BitmapUtil.readPicfile(picFile, width,
                height);

        if (yourSelectedImage == null) {
            ToastHelper.toast(getActivity(), getActivity().getString(R.string.load_img_fail));
            return;
        }
        // Playback pauses only once the bitmap has loaded.
        getActivity().pause();

        if (newOne) {
            getActivity().getTimeSlider().activeTrackItem(trackItem);
        }

        editing = true;

        // A new picture takes the decoded bitmap's size, an existing one its saved layout size.
        if (newOne) {
            adjustSize(yourSelectedImage.getWidth(),
                    yourSelectedImage.getHeight());
        } else {

            adjustSize(addonInfo.getLayoutWidth(),
                    addonInfo.getLayoutHeight());
        }

        // Positioning is posted to the next animation frame so it runs after the new layout params
        // apply; a new picture resets translation to 0, an existing one moves to its saved x/y.
        if (newOne) {
            imageView.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    imageArea.animate().translationY(0).translationX(0)
                            .setDuration(0).start();
                }
            });
        } else {
            imageView.postOnAnimation(new Runnable() {
                @Override
                public void run() {

                    imageArea.animate().x(addonInfo.getLayoutX())
                            .y(addonInfo.getLayoutY()).setDuration(0).start();
                }
            });
        }

        imageView.setImageBitmap(yourSelectedImage);
        imageContainer.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        moveButton.setVisibility(View.VISIBLE);
        btnLoop.setVisibility(View.VISIBLE);
        // setChecked does not fire the OnClickListener, so onLoop and offLoop do not run here.
        btnLoop.setChecked(addonInfo.isLoop());
        // The rendered overlay is hidden while the editable copy stands in its place.
        curAddon.setVisible(false);
        mStory.getEditRenderObject().setPipAddonVisible(curAddon);
    }

    public void onEventMainThread(TimelineEvent event) {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            if (event.getType().equals("Timeline_Time_Change")) {
                refreshPosition();
            } else if (event.getType().equals(
                    "Timeline_TrackItem_Change")) {
                // A slider resize copies the new bounds into the addon, unchecks loop and resets
                // olderTimeRight, so a later offLoop restores this length.
                TrackItem trackItem = event.item;
                PIPAddon pipAddon = (PIPAddon) trackItem.mValue;
                pipAddon.setmBeginTime(trackItem.leftValue);
                pipAddon.setmEndTime(trackItem.rightValue);

                btnLoop.setChecked(false);
                PIPAddonInfo addOnInfo = (PIPAddonInfo) pipAddon
                        .getAddOnInfo();
                addOnInfo.setOlderTimeRight(trackItem.rightValue);

            } else if (event.getType().equals(
                    "Timeline_Item_Active")) {
                // Saving first matters: onEdit returns early while editing, so the previous edit
                // must be closed before the newly active item opens.
                saveInfo();

                onEdit(false);
            } else if (event.getType().equals(
                    "Timeline_Item_Unactive")) {
                saveInfo();
            }
        }
    }

    @Override
    public void onConfirmSaveMe() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            saveInfo();
            getActivity().getTimeSlider().hideTrackSeekBar(false);
        }
    }

    public void saveInfo() {
        // Does nothing unless editing.
        if (editing) {
            editing = false;
            getActivity().getTimeSlider().hideTrackSeekBar(false);
            imageContainer.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            moveButton.setVisibility(View.INVISIBLE);
            btnLoop.setVisibility(View.INVISIBLE);
            if (curAddon != null) {
                PIPAddonInfo addOnInfo = (PIPAddonInfo) curAddon
                        .getAddOnInfo();
                // Pixel layout in edit-layer coordinates, read back by onEdit and refreshPosition.
                addOnInfo.setLayoutX((int) imageArea.getX());
                addOnInfo.setLayoutY((int) imageArea.getY());

                addOnInfo.setLayoutWidth(imageView.getWidth());
                addOnInfo.setLayoutHeight(imageView.getHeight());

                // Fractions are taken against the rendered rect at the addon's begin time, y
                // measured upward from the layer bottom: layer 1000, imageArea y 500, inset 32,
                // picture 200, rect origin y 100, rect height 800 gives (1000-500-32-200-100)/800
                // = 0.21.
                Rect relativeRect = mStory.getEditRenderObject()
                        .getPostionByTime(curAddon.getBeginTime());
                addOnInfo
                        .setPositionX(((double) imageArea.getX()
                                + getImageOffset() - relativeRect.origin.x)
                                / (double) relativeRect.size.width);
                addOnInfo.setPositionY((double) (editArea.getHeight()
                        - imageArea.getY() - getImageOffset()
                        - imageView.getHeight() - relativeRect.origin.y)
                        / (double) relativeRect.size.height);
                addOnInfo.setPicWidth((double) imageView.getWidth()
                        / (double) relativeRect.size.width);
                addOnInfo.setPicHeight((double) imageView.getHeight()
                        / (double) relativeRect.size.height);
                addOnInfo.setLoop(btnLoop.isChecked());
                curAddon.updateAddonInfo(addOnInfo);
                curAddon.setVisible(true);
                // The render node is created the first time and updated afterwards.
                if (curAddon.getNode() == null) {
                    mStory.getEditRenderObject().addPIPNode(curAddon);
                } else {
                    mStory.getEditRenderObject().updatePIPNode(curAddon);
                }
            }
        }
    }

    private int getdpfrompx(Context context, int px) {
        // Treats the value as dp and returns pixels through applyDimension, truncated to int.
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                px, r.getDisplayMetrics());
    }

    private void adjustSize(int w, int h) {
        // Only the picture's layout params change; they take effect at the next layout pass, which
        // is why positioning is posted.
        ViewGroup.LayoutParams layoutParams = imageView
                .getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        imageView.setLayoutParams(layoutParams);
    }

    private void onDelete() {
        // Deletion uses the slider's selected item, not the one at the current time.
        TrackItem trackItem = getActivity().getTimeSlider()
                .getSelectedTrackItem();
        if (trackItem != null) {

            PIPAddon pipAddon = (PIPAddon) trackItem.mValue;

            mStory.removePipAddon(pipAddon);
            getActivity().getTimeSlider().removeTrackItem(trackItem);
            getActivity().getTimeSlider().hideTrackSeekBar(false);
            // Cleared before saveInfo so that call only hides the controls and writes nothing
            // back.
            curAddon = null;
            saveInfo();

            refreshPosition();
        }
    }

    // Limit dragging to the rendered rect only for a single video clip with one rotated orientation
    private boolean needLimit() {
        // Any failing check returns false, and dragging falls back to the whole edit layer.
        if (mStory.getStoryData().getMediaClipCount() != 1)
            return false;
        if (mStory.getStoryData().getMediaClip(0).getClipVO().getType() != 1)
            return false;
        VideoClipVO videoClipVO = (VideoClipVO) mStory.getStoryData().getMediaClip(0).getClipVO();
        if (videoClipVO.getOrientations().size() != 1)
            return false;

        return ((int[]) videoClipVO.getOrientations().get(0))[0] == 3
                || ((int[]) videoClipVO.getOrientations().get(0))[0] == 5;
    }

    private void refreshPosition() {
        if (getEditMode().equals(getActivity().getTimeSlider().getEditMode())) {
            // While editing, adding is blocked.
            if (editing) {
                btnAdd.setEnabled(false);
            } else {
                final TrackItem trackItem = getActivity().getTimeSlider()
                        .getCurrentTrackItem();

                int length = mStory.getStoryData().getLengthToNextAddon(
                        getActivity().getTimeSlider().getCurrentTime(),
                        2);
                // Enabled only with no item at the current time and at least 1000 ms to the next
                // addon, the same threshold addPic enforces.
                if (trackItem == null) {
                    if (length < 1000) {
                        btnAdd.setEnabled(false);
                    } else {
                        btnAdd.setEnabled(true);
                    }
                } else {
                    // With an item here, its saved size and position are shown, positioned on the
                    // next frame after the params apply.
                    btnAdd.setEnabled(false);
                    PIPAddon pipAddon = (PIPAddon) trackItem.mValue;
                    final PIPAddonInfo addOnInfo = (PIPAddonInfo) pipAddon
                            .getAddOnInfo();

                    adjustSize(addOnInfo.getLayoutWidth(),
                            addOnInfo.getLayoutHeight());

                    imageView.postOnAnimation(new Runnable() {
                        @Override
                        public void run() {

                            imageArea.animate().x(addOnInfo.getLayoutX())
                                    .y(addOnInfo.getLayoutY()).setDuration(0)
                                    .start();
                        }
                    });
                }

            }
        }
    }

    private void refreshAddBtn() {
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void scaleView(final float scale, float x, float y) {
        imageView.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                // Skips the resize when it would overflow the layer: height plus the picture's top
                // past the layer height, or width plus twice its left past the layer width; layer
                // 1000, left 40, base 400, scale 2.5 gives 1080 and is ignored.
                if (((preHeight * scale + imageView.getTop()) > editArea
                        .getHeight())
                        || ((preWidth * scale + imageView.getLeft() * 2) > editArea
                        .getWidth()))
                    return;
                adjustSize((int) (scale * preWidth), (int) (scale * preHeight));
            }
        });
    }

    private void onLoop() {
        // Loop changes apply only while an addon is being edited.
        if (!editing)
            return;
        if (curAddon == null)
            return;
        TrackItem trackItem = getActivity().getTimeSlider()
                .getCurrentTrackItem();
        if (trackItem != null) {
            // Extends the right edge to one before the next addon's room runs out: right 4000 with
            // 2500 free becomes 6499; width is recomputed from the pixel position and the addon's
            // end time follows.
            int length = mStory.getStoryData().getLengthToNextAddon(trackItem.rightValue, 2);
            if (length > 0) {
                trackItem.rightValue += length - 1;
                int px = getActivity().getTimeSlider().getPxFromTime(
                        trackItem.rightValue);
                trackItem.width = px - trackItem.left;
                curAddon.setmEndTime(trackItem.rightValue);
                getActivity().getTimeSlider().refreshContainer();
                getActivity().getTimeSlider().activeTrackItem(trackItem);
            }
        }
    }

    private void offLoop() {
        if (!editing)
            return;
        if (curAddon == null)
            return;
        TrackItem trackItem = getActivity().getTimeSlider()
                .getCurrentTrackItem();
        if (trackItem != null) {
            PIPAddon pipAddon = (PIPAddon) trackItem.mValue;
            PIPAddonInfo pipAddonInfo = (PIPAddonInfo) pipAddon
                    .getAddOnInfo();

            // Restores the right edge saved in olderTimeRight and syncs width and end time.
            trackItem.rightValue = pipAddonInfo.getOlderTimeRight();
            int px = getActivity().getTimeSlider().getPxFromTime(
                    trackItem.rightValue);
            trackItem.width = px - trackItem.left;
            curAddon.setmEndTime(trackItem.rightValue);
            getActivity().getTimeSlider().refreshContainer();
            getActivity().getTimeSlider().activeTrackItem(trackItem);
        }
    }
}
