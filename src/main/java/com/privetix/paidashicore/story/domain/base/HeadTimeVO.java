package com.privetix.paidashicore.story.domain.base;

/**
 * A point on the story timeline given as a clip index and a time inside that clip (ms), as
 * ClipTimeUtil converts it to and from card time.
 */
public class HeadTimeVO {
    public int mIndex;
    public int mTime;

    public HeadTimeVO() {
    }

    public HeadTimeVO(int index, int time) {
        set(index, time);
    }

    public void set(int index, int time) {
        this.mIndex = index;
        this.mTime = time;
    }

    @Override
    public String toString() {
        return "HeadTimeVO{index=" + mIndex + ", time=" + mTime + "}";
    }
}
