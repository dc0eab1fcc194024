package com.privetix.paidashicore.story.domain.base;

import com.j256.ormlite.field.DatabaseField;
import com.privetix.meditor.dub.Dub;

/**
 * A sound on the timeline (background music or recorded voice). clipStart/clipEnd and the cut
 * times are positions inside the sound file; weight is its volume and backgroundWeight the volume
 * left to the clips' own sound, both in percent.
 */
public abstract class AbsSoundVO extends AbsTimeBaseVO {

    @DatabaseField
    protected String path;
    @DatabaseField
    protected int duration;
    @DatabaseField
    protected int clipStart;
    @DatabaseField
    protected int clipEnd;
    @DatabaseField
    protected int mCutBeginTime;
    @DatabaseField
    protected int mCutEndTime;
    @DatabaseField
    protected int weight = 50;
    @DatabaseField
    protected int backgroundWeight = 100;

    private int index;
    private Dub dub;

    public AbsSoundVO() {
    }

    public AbsSoundVO(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getClipStart() {
        return clipStart;
    }

    public void setClipStart(int clipStart) {
        this.clipStart = clipStart;
    }

    public int getClipEnd() {
        return clipEnd;
    }

    public void setClipEnd(int clipEnd) {
        this.clipEnd = clipEnd;
    }

    public int getmCutBeginTime() {
        return mCutBeginTime;
    }

    public void setmCutBeginTime(int cutBeginTime) {
        this.mCutBeginTime = cutBeginTime;
    }

    public int getmCutEndTime() {
        return mCutEndTime;
    }

    public void setmCutEndTime(int cutEndTime) {
        this.mCutEndTime = cutEndTime;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getBackgroundWeight() {
        return backgroundWeight;
    }

    public void setBackgroundWeight(int backgroundWeight) {
        this.backgroundWeight = backgroundWeight;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Dub getDub() {
        return dub;
    }

    public void setDub(Dub dub) {
        this.dub = dub;
    }
}
