/*
 * Lets the user pick a transition effect from a horizontal gallery and attach it between the clip
 * at the slider's target position and the next one, then previews the end of that clip.
 * applyTransition checks clip count, target position and durations, fixes the preview window in
 * computeRange, then updateTransition adds, retypes or removes the clip's after-transfer.
 * playPreview plays the window and posts previewRunnable to stop it, while onEvent moves the
 * gallery highlight to the type a clip already carries. show and hide act only while the slider is
 * in transition mode.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.StatusHolder;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.presentation.adapter.TransitionAdapter;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.bean.TimelineData;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;

import java.util.ArrayList;
import java.util.List;

public class TransitionPresenter extends BaseEditorPresenter {
    /**
     * Preview window length: beginTime sits this far before endTime, and the same difference is
     * the postDelayed delay, so it is read as milliseconds.
     */
    public static final int OFFSET = 2000;
    /**
     * 转场的文本ID
     */
    private int[] textResIds = {R.string.text_trans_normal, R.string.text_trans_zuoyou, R.string.text_trans_quanru, R.string.text_trans_xuanzhuanfengche, R.string.text_trans_zuoyoujinru
            , R.string.text_trans_masaike, R.string.text_trans_shanhei, R.string.text_trans_shanbai, R.string.text_trans_jiaochadanhua, R.string.text_trans_yuandianshuibo,};
    /**
     * 转场的类型值
     */
    private int[] typeValues = {-1, 4, 10, 11, 9, 17, 5, 8, 13, 0};
    /** 转场的图片资源 */
    private int[] iconResIds = {R.drawable.trans_normal,R.drawable.trans_zuoyou_05,R.drawable.trans_quanru_09,R.drawable.trans_fengche_11
    ,R.drawable.trans_zuoyoujinru_13,R.drawable.trans_masaike_21,R.drawable.trans_shanhei_22,R.drawable.trans_shanbai_24,
            R.drawable.trans_jiaochadanhua_26,R.drawable.trans_yuandianshuibo_28};
    private StyleChooseView styleChooseView;
    private HorizontalItemGallery gallery;
    private boolean galleryEnabled = true;
    private int pendingIndex = -1;
    int trackIndex = 0;
    boolean hasPreview = true;
    boolean hasTransition = true;
    private int selectIndex = -1; // 编辑转场是在哪个素材后面添加转场
    boolean previewing = false;
    Handler handler = new Handler();
    Runnable previewRunnable = new PreviewRunnable(this);
    /**
     * Index into the three parallel arrays of the effect last applied or shown; 0 means no
     * transition.
     */
    int selectedTypeIndex = 0;
    int beginTime;
    int endTime;
    private TransitionAdapter adapter;
    private List<TimelineData> itemList;
    private List<TransferVO> transList;
    protected Story story2;

    public TransitionPresenter(Activity activity, View contentView) {
        super(activity, contentView);
        this.story2 = getEditorActivity().getStory();

        gallery = new HorizontalItemGallery(getEditorActivity());

        // -1 by -1 is MATCH_PARENT in both directions, so the gallery fills the content view.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1,-1);
        ((ViewGroup)contentView).addView(gallery, params);

        itemList = new ArrayList<TimelineData>();
        // textResIds, iconResIds and typeValues are indexed together and must keep the same
        // length, or this loop throws ArrayIndexOutOfBoundsException. Each TimelineData carries
        // one entry: startTime holds the type value, endTime the icon resource, and repeat marks
        // only the first, no-transition entry.
        for (int i = 0; i < textResIds.length; i++) {
            TimelineData data = new TimelineData();
            if (i==0) {
                data.repeat = true;
            } else {
                data.repeat = false;
            }
            data.endTime = iconResIds[i];
            data.name = activity.getString(textResIds[i]);
            data.startTime = typeValues[i];
            itemList.add(data);
        }
        adapter = new TransitionAdapter(itemList, getEditorActivity());
        gallery.setAdapter(adapter);
        gallery.setOnItemSelectListener(new GalleryPositionListener(this));
    }

    @Override
    protected TrackType getTrackType() {
        return TrackType.TRANSITION;
    }

    @Override
    public void show() {
        // Ignored unless the time slider is in transition mode; with no clips the gallery items
        // are made unselectable.
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            transList = story2.getStoryData().getmTransList();

            if (story2.getStoryData().getMediaClipCount() < 1) {
                updateGalleryState(false);
            } else {
                updateGalleryState(true);
            }
        }
    }

    /**
     * The adapter's selectable flag follows isEnable; playPreview turns it off for the preview and
     * PreviewRunnable turns it back on.
     */
    void updateGalleryState(boolean isEnable) {
        if (isEnable) {
            galleryEnabled = false;
            if (gallery != null) {
                gallery.getAdapter().setSelectable(true);
            }
        } else {
            galleryEnabled = true;
            if (gallery != null) {
                gallery.getAdapter().setSelectable(false);
            }
        }
    }

    @Override
    public void hide() {
        // On hide, the slider's selected position is reset to -1, but only while the slider is in
        // transition mode.
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            getEditorActivity().getTimeSlider().setSelectedPosition(-1);
        }
    }

    /**
     * Entry point for a chosen gallery index. Needs at least two clips and a target position from
     * the slider; each failed check shows a toast, and the count and target failures also clear
     * the adapter selection.
     */
    void applyTransition(int toSelectIndex) {
        selectedTypeIndex = toSelectIndex;
        getEditorActivity().pausePlayback();
        int count = story2.getStoryData().getMediaClipCount();
        Log.d("EditorTransitionPM", "素材片段数量:storyCount = " + count);
        selectIndex = getEditorActivity().getTimeSlider().getTargetPosition(); // 转场添加的位置
        Log.d("EditorTransitionPM", "转场添加的位置:::::::::::::selectIndex = " + selectIndex
                + "(selectIndex = -1 :代表没有选中添加转场的位置)");
        if (count > 1) {//至少有两个片段
            if (selectIndex > -1) {
                computeRange();
                MediaClip baseClip = story2.getStoryData().getMediaClip(selectIndex);

                // Clips of type 3 are refused and the gallery goes back to the no-transition
                // entry; the return skips the duration check.
                if(baseClip.getClipVO().getType() == 3) { // 图片暂不支持转场
                    ToastUtil.showSuperToastAlt(getEditorActivity(), R.string.video_header_add_transition_error);
                    // 重置为无转场
                    gallery.setSelectedPosition(0);
                    return;
                }

                MediaClip afterClip = story2.getStoryData().getMediaClip(selectIndex + 1);
                if (baseClip != null && afterClip != null) {
                    long durationA = baseClip.getTrunk(0).getDuration();//当前转场素材时间
                    long durationB = afterClip.getTrunk(0).getDuration();//下个素材时间
                    // Both limits are strict and only each clip's first trunk counts: 2201 and
                    // 1001 pass, while 2200 for the first clip is refused.
                    if (durationA > 2200 && durationB > 1000) {
                        updateTransition(toSelectIndex);
                    } else {
                        ToastUtil.showSuperToast(getEditorActivity(), "片段时间太短,无法添加转场动画");
                    }
                }
            } else {
                // No target chosen: the two slider positions around the render object's current
                // index flash, and the toast asks the user to pick one.
                int timePosition = story2.getEditRenderObject().getCurrentIndex();
                getEditorActivity().getTimeSlider().playAlphaAnimation(story2.getEditRenderObject().getCurrentIndex());
                getEditorActivity().getTimeSlider().playAlphaAnimation(story2.getEditRenderObject().getCurrentIndex()-1);
                ToastUtil.showSuperToast(getEditorActivity(),"请选中要添加转场的图标");
                adapter.clearSelection();
                Log.d("EditorTransitionPM", ":::::::"+"timePosition:"+timePosition);
            }
        } else if(count == 1) {
            ToastUtil.showSuperToast(getEditorActivity(),"至少两个视频片段才能添加转场");
            adapter.clearSelection();
        } else {
            ToastUtil.showSuperToastAlt(getEditorActivity(),"请先选择素材");
            adapter.clearSelection();
        }
    }

    /**
     * The window ends where the clips up to selectIndex end and starts OFFSET earlier; e.g. an end
     * of 8000 gives 6000 to 8000. Must run before playPreview, which only reads these fields.
     */
    private void computeRange() {
        endTime = getEditorActivity().getTimeSlider().getDurationUntil(selectIndex);//片段结束时间
        beginTime = endTime-OFFSET;
    }

    /**
     * Relies on selectIndex and the preview window set in applyTransition. With no existing
     * transfer, index 0 does nothing and any other index adds one; with one, index 0 removes it
     * without a preview and any other index retypes it and previews.
     */
    void updateTransition(int toSelectIndex) {
        TransferVO transferVO = story2.getStoryData().getMediaClip(selectIndex).getAfterTransferVO();//第一个片段的结尾为否有转场
        if (transferVO == null) {//如果结尾处没有转场,添加转场
            if(toSelectIndex != 0) { // 添加转场
                TransferVO transfer = new TransferVO();
                Log.d("EditorTransitionPM", ":::::::"+"新添加转场动画,添加位置:::::: " +
                        selectIndex + ":::::添加type:::::"+typeValues[toSelectIndex]+":::::::"+textResIds[toSelectIndex]);
                // The stored type is the typeValues entry, not the gallery index; e.g. index 2
                // stores 10.
                transfer.setType(typeValues[toSelectIndex]);
                transfer.setSrcPosition(selectIndex);
                transfer.setDestPosition(selectIndex + 1);
                story2.addTrans(transfer,selectIndex);
                selectClip(selectIndex+1);
                playPreview(selectIndex);
            }
        } else {
            int position = story2.getStoryData().getTransPosition(transferVO);
            if (toSelectIndex == 0) {// 删除转场
                Log.d("EditorTransitionPM", ":::::::"+"转场动画取消!取消位置:::::: " + selectIndex);
                story2.removeTrans(transferVO,position);
                selectClip(selectIndex+1);
            } else { // 更新转场
                // Only a different type is written and sent to the render object, but the preview
                // plays either way.
                if (transferVO.getType() != typeValues[toSelectIndex]) {
                    transferVO.setType(typeValues[toSelectIndex]);
                    Log.d("EditorTransitionPM", ":::::::"+"转场动画更新更新为:::::: " + textResIds[toSelectIndex] +
                            ".更新的转场类型为::::::"+typeValues[toSelectIndex]);
                    story2.getEditRenderObject().updateTrans(position, transferVO);
                }
                playPreview(selectIndex);
            }

        }
    }

    //选中某个片段
    private void selectClip(int VoIndex) {
        getEditorActivity().getTimeSlider().selectMediaItem(VoIndex);
    }

    private void setDragging(boolean dragging) {
        this.touching = dragging;
    }

    private boolean touching;

    /**
     * Plays the window fixed by computeRange with the gallery locked: playback starts at beginTime
     * and previewRunnable fires endTime minus beginTime later, 2000 with computeRange's values.
     */
    public void playPreview(int index) {
        updateGalleryState(false);
        getEditorActivity().getTimeSlider().setCurrentTime(beginTime);
        story2.seek(beginTime, true);
        getEditorActivity().startPlayback();
        previewing = true;
        handler.postDelayed(previewRunnable, endTime - beginTime);
    }

    /**
     * Handles StatusHolder posts; code 1 carries a clip index in kind, and the gallery highlight
     * and scroll move to that clip's transition type.
     */
    public void onEvent(StatusHolder holder) {
        if (holder.code == 1) {
            MediaClip clip = story2.getStoryData().getMediaClip(holder.kind);
            if (clip != null) {
                TransferVO transferVO = clip.getAfterTransferVO();
                if (transferVO != null) {
                    // Starts at 1 so the no-transition entry is never matched by type; e.g. a
                    // transfer of type 17 selects index 5. With no match, selectedTypeIndex keeps
                    // its old value.
                    for (int i = 1; i < typeValues.length; i++) {
                        if (typeValues[i] == transferVO.getType()) {
                            selectedTypeIndex = i;
                        }
                    }
                } else {
                    selectedTypeIndex = 0;
                }

                adapter.setSelectedPosition(selectedTypeIndex);
                gallery.scrollToItem(selectedTypeIndex);
            }
        }
    }

    /**
     * Timeline events are ignored outside transition mode. A changed track item whose tag is an
     * Addon gives its left and right values to the addon as begin and end times.
     */
    public void onEventMainThread(TimelineEvent timelineEvent) {
        if(!getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            return;
        }
        if (timelineEvent.getType().equals("Timeline_Time_Change")) {

        } else if (timelineEvent.getType().equals("Timeline_TrackItem_Change")) {
            TrackItem trackItem = timelineEvent.item;
            if(trackItem.tag instanceof Addon) {
                Addon addon = (Addon) trackItem.tag;
                addon.setBeginTime(trackItem.leftValue, story2.getStoryData());
                addon.setEndTime(trackItem.rightValue, story2.getStoryData());
            }
        } else if (timelineEvent.getType().equals("Timeline_Item_Active")) {
            if (touching) {
            }

        } else if (timelineEvent.getType().equals("Timeline_Item_Unactive")) {
            if (touching) {
            }
        }
    }

}
