/*
 * Binds one media clip's source data (an AbsClipVO) to its edit render object, and holds the
 * clip's trunks, transitions and filter state. Adding, removing or updating a trunk re-sorts the
 * list by begin time, so index 0 is the earliest-starting trunk. Duration comes from the clip's
 * raw duration divided by that first trunk's speed, so at least one trunk must exist before
 * getDuration or getValidDuration is called. setFilterType creates a FilterVO on demand and hands
 * the clip back to the render object, and setIndex keeps the filter's clip index in step.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import com.privetix.meditor.effect.Effect;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 媒体片段Clip
 * <p/>
 */
public class MediaClip {
    /**
     * Position of this clip; setIndex copies it into an existing filter VO, and setFilterType uses
     * it when it creates one.
     */
    private int index;

    /**
     * 转场-前 转场效果
     */
    private TransferVO preTransferVO;

    /**
     * 转场-后 转场效果
     */
    private TransferVO afterTransferVO;

    /**
     * 滤镜效果
     */
    private Effect effectFilter;

    /**
     * 滤镜效果VO
     */
    private FilterVO mfilterVO;

    /**
     * Time segments of the clip, kept in begin-time order by sortTrunk; getTrunks returns this
     * same list, so changes made through it are not re-sorted.
     */
    private List<TrunkVO> mTrunks;
    private AbsClipVO clipVO;
    private EditRenderObject mMediaRenderObj;

    public MediaClip(MediaRenderObject mediaRenderObject, AbsClipVO clipVO) {

        // The cast requires the object passed in to be an EditRenderObject; any other
        // MediaRenderObject throws ClassCastException here.
        mMediaRenderObj = (EditRenderObject) mediaRenderObject;
        this.clipVO = clipVO;
        mTrunks = new ArrayList<>();

    }

    public TransferVO getPreTransferVO() {
        return preTransferVO;
    }

    public void setPreTransferVO(TransferVO preTransferVO) {
        this.preTransferVO = preTransferVO;
    }

    public TransferVO getAfterTransferVO() {
        return afterTransferVO;
    }

    public void setAfterTransferVO(TransferVO afterTransferVO) {
        this.afterTransferVO = afterTransferVO;
    }

    public Effect getFilterEffect() {
        return effectFilter;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int clipIndex) {
        index = clipIndex;
        // Keeps an existing filter's clip index matching this clip after a reorder; without a
        // filter only the local index changes.
        if (mfilterVO != null) {
            mfilterVO.setClipIndex(clipIndex);
        }
    }

    public FilterVO getFilterVO() {
        return mfilterVO;
    }

    public List<TrunkVO> getTrunks() {
        return mTrunks;
    }

    public int getTrunkCount() {
        return mTrunks.size();
    }

    public void addTrunks(List<TrunkVO> trunks) {
        mTrunks.addAll(trunks);

        sortTrunk();

    }

    public void addTrunk(TrunkVO trunk) {
        mTrunks.add(trunk);

        sortTrunk();

    }

    public boolean removeTrunk(TrunkVO trunk) {
        boolean removeResult = mTrunks.remove(trunk);

        sortTrunk();

        return removeResult;
    }

    public TrunkVO getTrunk(int trunkIndex) {
        // Returns null instead of throwing for an index outside 0..size-1, such as -1 or size.
        return trunkIndex > -1 && trunkIndex < mTrunks.size() ? mTrunks.get(trunkIndex) : null;
    }

    public void clearTrunks() {
        mTrunks.clear();
    }

    public int getValidDuration(StoryData storyData) {
        // Passes this clip and its speed-adjusted duration, computed the same way as getDuration,
        // to ClipTimeUtil, which works out the valid length.
        return ClipTimeUtil.getMediaClipValidLength(this, (int) (clipVO.getDuration() / mTrunks.get(0).getSpeedByClipSpeed()));
    }

    /**
     * 媒体剪辑 Clip的长度
     *
     * @return
     */
    public int getDuration() {
        // Divides the raw duration by the first trunk's speed and truncates, e.g. 10000 at speed
        // 2.0 gives 5000 and at 0.5 gives 20000; an empty trunk list throws
        // IndexOutOfBoundsException.
        return (int) (clipVO.getDuration() / mTrunks.get(0).getSpeedByClipSpeed());
    }

    /**
     * 媒体剪辑Clip分辨率宽
     * @return
     */
    public int getWidth(){
        return clipVO.getWidth();
    }
    /**
     * 媒体剪辑Clip分辨率高
     * @return
     */
    public int getHeight(){
        return clipVO.getHeight();
    }

    /**
     * 根据索引更改 Trunk
     *
     * @param trunkIndex
     * @param beginTime
     * @param endTime
     * @return
     */
    public boolean updateTrunk(int trunkIndex, int beginTime, int endTime) {
        // List.get throws for an index out of range, so the null check only covers a null entry
        // stored in the list.
        TrunkVO trunk = mTrunks.get(trunkIndex);
        if (trunk != null) {
            trunk.update(beginTime, endTime);
            // Re-sorts because the new begin time can move this trunk past its neighbours, which
            // changes the indices of later trunks.
            sortTrunk();
        }

        return trunk != null;
    }

    //排序
    public void sortTrunk() {
        Collections.sort(mTrunks, new Comparator<TrunkVO>() {

            @Override
            public int compare(TrunkVO lhs, TrunkVO rhs) {
                // Ascending by begin time; trunks with equal begin times keep their relative order
                // because Collections.sort is stable.
                return lhs.getBeginTime() - rhs.getBeginTime();
            }
        });
    }

    public void setFilterVO(FilterVO filterVO) {
        this.mfilterVO = filterVO;
    }

    public void setFilterType(int filterType) {
        if (mfilterVO == null) {
            // Created lazily with the current index, so the first filter change works on a clip
            // that had no filter; the render object is then told to apply this clip's filter.
            mfilterVO = new FilterVO();
            mfilterVO.setClipIndex(getIndex());
        }
        mfilterVO.filterType = filterType;
        mMediaRenderObj.setFilter(this);
    }

    public AbsClipVO getClipVO() {
        return clipVO;
    }

    public EditRenderObject getMediaEntity() {
        return mMediaRenderObj;
    }

    public void release() {
        // Frees only the render object; the trunks and filter data stay in place.
        mMediaRenderObj.release();
    }

    @Override
    public String toString() {
        // Here duration is the first trunk's duration multiplied by its speed, the reverse of the
        // division in getDuration.
        return "MediaClip --" + "toString() : " +
                "index=" + getIndex() +
                ",duration=" + getTrunk(0).getDuration() * getTrunk(0).getSpeedByClipSpeed() +
                ",---------------=" + getClipVO().toString();
    }

    public void setEffectFilter(Effect effectFilter) {
        this.effectFilter = effectFilter;
    }

    public void clearFilter() {
        // Goes through setFilterType with type 1, so it also creates a FilterVO if none exists and
        // re-applies the filter on the render object.
        setFilterType(1);
    }

}
