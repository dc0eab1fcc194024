package com.privetix.apvideoplayer.model;

/**
 * One item of the rotation XML: the time it starts at and the orientation (ori) from then on.
 */
public class RotationItem {
    private int time;
    private int ori;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOri() {
        return ori;
    }

    public void setOri(int ori) {
        this.ori = ori;
    }
}
