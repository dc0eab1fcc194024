/*
 * Holder for one orientation cue read from XML: its time and the orientation code that applies
 * from that time on.
 */
package com.privetix.apvideoplayer.common;

public class Cue {
    private int time;
    private int orientation;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
