package com.privetix.paidashicore.story.domain.base;

import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

/**
 * Base of everything placed on the story timeline (music, voice, addons, filters). The card times
 * mBeginTime and mEndTime are positions on the whole story; the head times (clip index plus time
 * inside that clip) are stored as clipIndex/clipTime and clipEndIndex/clipEndTime, so an item
 * follows its clip when earlier clips change.
 */
public abstract class AbsTimeBaseVO {

    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField
    protected int workId;
    @DatabaseField
    protected int mBeginTime;
    @DatabaseField
    protected int mEndTime;
    @DatabaseField
    protected int clipIndex;
    @DatabaseField
    protected int clipTime;
    @DatabaseField
    protected int clipEndIndex;
    @DatabaseField
    protected int clipEndTime;

    private HeadTimeVO headTime;
    private HeadTimeVO endHeadTime;

    public AbsTimeBaseVO() {
    }

    /**
     * Reads the fields in the order writeTimeFields writes them.
     */
    protected AbsTimeBaseVO(Parcel in) {
        id = in.readInt();
        workId = in.readInt();
        mBeginTime = in.readInt();
        mEndTime = in.readInt();
        clipIndex = in.readInt();
        clipTime = in.readInt();
        clipEndIndex = in.readInt();
        clipEndTime = in.readInt();
    }

    protected void writeTimeFields(Parcel dest) {
        dest.writeInt(id);
        dest.writeInt(workId);
        dest.writeInt(mBeginTime);
        dest.writeInt(mEndTime);
        dest.writeInt(clipIndex);
        dest.writeInt(clipTime);
        dest.writeInt(clipEndIndex);
        dest.writeInt(clipEndTime);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getBeginTime() {
        return mBeginTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public void setmBeginTime(int beginTime) {
        this.mBeginTime = beginTime;
    }

    public void setmEndTime(int endTime) {
        this.mEndTime = endTime;
    }

    /**
     * Sets the card time and the head time that matches it in the story's clips.
     */
    public void setBeginTime(int cardTime, StoryData storyData) {
        this.mBeginTime = cardTime;
        setHeadTime(ClipTimeUtil.cardTime2HeadTime(storyData, cardTime));
    }

    public void setEndTime(int cardTime, StoryData storyData) {
        this.mEndTime = cardTime;
        setEndHeadTime(ClipTimeUtil.cardTime2HeadTime(storyData, cardTime));
    }

    public int getLength() {
        return mEndTime - mBeginTime;
    }

    public int getClipIndex() {
        return clipIndex;
    }

    public void setClipIndex(int clipIndex) {
        this.clipIndex = clipIndex;
    }

    public int getClipTime() {
        return clipTime;
    }

    public void setClipTime(int clipTime) {
        this.clipTime = clipTime;
    }

    public int getClipEndIndex() {
        return clipEndIndex;
    }

    public void setClipEndIndex(int clipEndIndex) {
        this.clipEndIndex = clipEndIndex;
    }

    public int getClipEndTime() {
        return clipEndTime;
    }

    public void setClipEndTime(int clipEndTime) {
        this.clipEndTime = clipEndTime;
    }

    public HeadTimeVO getHeadTime() {
        return headTime;
    }

    /**
     * Keeps the stored columns in step with the head time.
     */
    public void setHeadTime(HeadTimeVO headTime) {
        this.headTime = headTime;
        if (headTime != null) {
            clipIndex = headTime.mIndex;
            clipTime = headTime.mTime;
        }
    }

    public HeadTimeVO getEndHeadTime() {
        return endHeadTime;
    }

    public void setEndHeadTime(HeadTimeVO endHeadTime) {
        this.endHeadTime = endHeadTime;
        if (endHeadTime != null) {
            clipEndIndex = endHeadTime.mIndex;
            clipEndTime = endHeadTime.mTime;
        }
    }

    /**
     * Recomputes the card times from the head times after the clips changed. Items without head
     * times keep their card times.
     */
    public void updateHeadTime2CardTime(StoryData storyData) {
        if (headTime != null) {
            mBeginTime = ClipTimeUtil.headTime2CardTime(storyData, headTime);
        }
        if (endHeadTime != null) {
            mEndTime = ClipTimeUtil.headTime2CardTime(storyData, endHeadTime);
        }
    }

    /**
     * True when the card time lies in [begin, end).
     */
    public boolean hitme(int timePoint) {
        return mBeginTime <= timePoint && timePoint < mEndTime;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", workId=" + workId + ", begin=" + mBeginTime
                + ", end=" + mEndTime + ", head=" + clipIndex + "/" + clipTime + ", endHead=" + clipEndIndex
                + "/" + clipEndTime + "}";
    }
}
