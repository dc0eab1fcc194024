/*
 * Holds process-wide static timeline zoom state that every caller shares. One part is a scale used
 * to convert between time units and pixels. The other is a zoom level stepped by 10 and clamped
 * between 2 and 100.
 */
package com.privetix.paidashi.presentation.editorv2.domain;

import android.util.Log;

public class TimelineZoom {

    //   1S = n pixel
    private static int scale = 20;
    public static final int MILLIS = 1000;
    public static boolean enabled = true;
    public static int zoomLevel = 50;
    public static float zoomFactor = 1.0f;

    public static float getUnitSeconds() {
        return 1f / scale;
    }

    public static float getUnitMillis() {
        return MILLIS / (float) scale;
    }

    public static int getScale() {
        return scale;
    }

    /**
     * Values of zero or below are stored as 1, so the divisions in getUnitSeconds, getUnitMillis
     * and toUnits never divide by zero.
     */
    public static void setScale(int scale) {
        TimelineZoom.scale = scale;
        if (TimelineZoom.scale <= 0)
            TimelineZoom.scale = 1;
    }

    public static int toUnits(int value) {
        // The float quotient is truncated toward zero, so at scale 20 a value of 39 gives 1.
        return (int) (value / (float) scale);
    }

    public static int toPixels(int value) {
        return value * scale;
    }

    /**
     * 推拉操作
     */
    public static void zoomIn() {
        zoomLevel += 10;
        if (zoomLevel > 100) {
            zoomLevel = 100;
        }
        Log.d("####", "放大  " + zoomLevel);
    }


    public static void zoomOut() {
        // Starting from the default 50, the steps go 40, 30, 20, 10, then 0, which is clamped to
        // 2; each later call lands on 2 again.
        zoomLevel -= 10;
        if (zoomLevel <= 2) {
            zoomLevel = 2;
        }
        Log.d("####", "缩小  " + zoomLevel);
    }

    public static void zoom(float factor) {

        // A factor of exactly 1 counts as zoom out.
        if (factor > 1) {
            zoomIn();
        } else {
            zoomOut();
        }
    }
}
