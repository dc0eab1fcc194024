package com.privetix.paidashicore.story.domain.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The part of a clip that a story plays: [beginTime, endTime) in ms of the clip's own time, with
 * its speed, transition flags and the clip sound's volume. Rows are stamped with the work, the
 * clip and the clip's index in the story (mIndex).
 */
@DatabaseTable
public class TrunkVO {
    /**
     * Speed codes as stored: 0 normal, 1 double, 2 four times, 3 half, 4 quarter. Seek bar
     * positions run from slowest (0, 1/4x) to fastest (4, 4x).
     */
    private static final double[] SPEED_BY_POSITION = new double[]{0.25, 0.5, 1, 2, 4};
    private static final int[] POSITION_BY_CODE = new int[]{2, 3, 4, 1, 0};
    private static final int[] CODE_BY_POSITION = new int[]{4, 3, 0, 1, 2};

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int workId;
    @DatabaseField
    private int clipId;
    @DatabaseField
    private int clipType;
    @DatabaseField
    private int mIndex;
    @DatabaseField
    private int beginTime;
    @DatabaseField
    private int endTime;
    @DatabaseField
    private int speed;
    @DatabaseField
    private int transTime;
    @DatabaseField
    private boolean preTrans;
    @DatabaseField
    private boolean afterTrans;
    @DatabaseField
    private int backgroundWeight = 100;
    @DatabaseField
    private int videoStartOffset;

    public TrunkVO() {
    }

    public TrunkVO(int beginTime, int endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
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

    public int getClipId() {
        return clipId;
    }

    public void setClipId(int clipId) {
        this.clipId = clipId;
    }

    public int getClipType() {
        return clipType;
    }

    public void setClipType(int clipType) {
        this.clipType = clipType;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void update(int beginTime, int endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public int getDuration() {
        return endTime - beginTime;
    }

    /**
     * Whether the clip time lies inside this trunk.
     */
    public boolean hitTrunk(int time) {
        return beginTime <= time && time < endTime;
    }

    /**
     * Whether this trunk is still ahead of the clip time.
     */
    public boolean isNextTrunk(int time) {
        return beginTime > time;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Playback factor of a seek bar position; 1 for a position out of range.
     */
    public double getSpeedBySeekBarPosition(int position) {
        return position >= 0 && position < SPEED_BY_POSITION.length ? SPEED_BY_POSITION[position] : 1;
    }

    /**
     * Speed code stored for a seek bar position; normal speed for a position out of range.
     */
    public int getClipSpeed(int position) {
        return position >= 0 && position < CODE_BY_POSITION.length ? CODE_BY_POSITION[position] : 0;
    }

    /**
     * Playback factor of this trunk's speed code, e.g. 2 for code 1.
     */
    public double getSpeedByClipSpeed() {
        int position = speed >= 0 && speed < POSITION_BY_CODE.length ? POSITION_BY_CODE[speed] : 2;
        return getSpeedBySeekBarPosition(position);
    }

    public boolean isVideoAccelerated() {
        return getSpeedByClipSpeed() != 1;
    }

    public int getTransTime() {
        return transTime;
    }

    public void setTransTime(int transTime) {
        this.transTime = transTime;
    }

    public boolean isPreTrans() {
        return preTrans;
    }

    public void setPreTrans(boolean preTrans) {
        this.preTrans = preTrans;
    }

    public boolean isAfterTrans() {
        return afterTrans;
    }

    public void setAfterTrans(boolean afterTrans) {
        this.afterTrans = afterTrans;
    }

    public int getBackgroundWeight() {
        return backgroundWeight;
    }

    public void setBackgroundWeight(int backgroundWeight) {
        this.backgroundWeight = backgroundWeight;
    }

    public int getVideoStartOffset() {
        return videoStartOffset;
    }

    public void setVideoStartOffset(int videoStartOffset) {
        this.videoStartOffset = videoStartOffset;
    }

    @Override
    public String toString() {
        return "TrunkVO{id=" + id + ", workId=" + workId + ", clipId=" + clipId + ", clipType=" + clipType
                + ", index=" + mIndex + ", begin=" + beginTime + ", end=" + endTime + ", speed=" + speed
                + ", transTime=" + transTime + ", preTrans=" + preTrans + ", afterTrans=" + afterTrans + "}";
    }
}
