/*
 * Plain mutable record of a label and four integer fields (index, offset, length and step), with a
 * getter and setter for each; nothing here checks or relates the values.
 */
package com.privetix.paidashi.media.wav;

public class TrackInfo {
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    private String label;
    private int index;
    private int offset;
    private int length;
    private int step;
    public TrackInfo(String label, int index, int offset, int length, int step) {
        this.label = label;
        this.index = index;
        this.offset = offset;
        this.length = length;
        this.step = step;
    }

    /**
     * Shorthand for a whole track: index and offset start at 0, step at 1, and only the length
     * comes from the caller, so new TrackInfo("a", 100) holds the same values as new
     * TrackInfo("a", 0, 0, 100, 1).
     */
    public TrackInfo(String label, int trackLength) {
        this.label = label;
        this.index = 0;
        this.offset = 0;
        this.length = trackLength;
        this.step = 1;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
