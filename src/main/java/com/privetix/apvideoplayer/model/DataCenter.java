/*
 * Lazily created process-wide singleton that holds the gravity and original video size read from
 * the XML, the check-time window and the full-screen and pause flags. Its public fields are
 * written directly, as XMLHandler does for the check times.
 */
package com.privetix.apvideoplayer.model;

public class DataCenter {
    public boolean isFullScreen = false;
    public int start_check_time = 0;
    public int end_check_time = 0;
    public boolean requestPause;
    private int mOriGravity_xml = Gravity.BOTTOM;
    private int mOriWidthVideo_xml = -1;
    private int mOriHeightVideo_xml = -1;

    private DataCenter() {

    }

    public int getOriGravity_xml() {
        return mOriGravity_xml;
    }

    public void setOriGravity_xml(int oriGravity_xml) {
        // -1 marks a missing XML attribute, so it never overwrites a stored value; the width and
        // height setters follow the same rule.
        if (oriGravity_xml != -1) {
            mOriGravity_xml = oriGravity_xml == -1 ? Gravity.BOTTOM : oriGravity_xml;
        }
    }

    public int getOriWidthVideo_xml() {
        return mOriWidthVideo_xml;
    }

    public void setOriWidthVideo_xml(int oriWidthVideo_xml) {
        if (oriWidthVideo_xml != -1) {
            mOriWidthVideo_xml = oriWidthVideo_xml;
        }
    }

    public int getOriHeightVideo_xml() {
        return mOriHeightVideo_xml;
    }

    public void setOriHeightVideo_xml(int oriHeightVideo_xml) {
        if (oriHeightVideo_xml != -1) {
            mOriHeightVideo_xml = oriHeightVideo_xml;
        }
    }

    private double getRaitoHW_ori() {
        if (mOriHeightVideo_xml > 0 && mOriWidthVideo_xml > 0) {
            return 1.0 * mOriHeightVideo_xml / mOriWidthVideo_xml;
        }
        return -1;
    }

    public void clearData() {
        // Gravity is set to -1 here, not to the initial BOTTOM, so getOriGravity_xml returns -1
        // until a new value is set.
        mOriGravity_xml = -1;
        mOriWidthVideo_xml = -1;
        mOriHeightVideo_xml = -1;
    }

    /**
     * INSTANCE is created by JVM class initialisation on the first getInstance call, which is
     * thread-safe.
     */
    private static class DataCenterHolder {
        private static final DataCenter INSTANCE = new DataCenter();
    }

    public static final DataCenter getInstance() {
        return DataCenterHolder.INSTANCE;
    }

}
