/*
 * Holds shared, mutable static timeline scale state: MS_PER_PX converts between milliseconds and
 * pixels, while ITEM_WIDTH moves in steps of 10 between 2 and 100 on zoom.
 */
package com.privetix.paidashi.presentation.editorv2.domain;

import android.util.Log;

public class MediaConsts {


    public static final int TICKER_TIME = 1000; //ms
    public static boolean SHOW_DIVIDER_FLAG = true;

    /**
     * 每个像素对应的毫秒数 zoom
     */
    private static int MS_PER_PX = 20;

    public static float getPxPerMs() {
        return 1.0f / MS_PER_PX;
    }

    public static float getPxPerS() {
        return 1000.0f / MS_PER_PX;
    }

    public static int getMsPerPx() {
        return MS_PER_PX;
    }

    /**
     * Values of zero or below become 1, so the divisions in getPixelFromTime and getPxPerMs never
     * divide by zero.
     */
    public static void setMsPerPx(int msPerPx) {
        MS_PER_PX = msPerPx;
        if (MS_PER_PX <= 0) {
            MS_PER_PX = 1;
        }
    }


    /**
     * ms to px
     * @param pTime ms
     * @return pixels
     */
    public static int getPixelFromTime(int pTime) {
        // Truncates toward zero: at 20 ms per pixel, 1000 ms gives 50 px and 30 ms gives 1 px.
        return (int) ((float) pTime / (MS_PER_PX));
    }

    /**
     * get time by pixel offset
     * @param offset
     * @return ms
     */
    public static int getTimeFromPixel(int offset) {
        return MS_PER_PX * offset ;
    }

    public static int ITEM_WIDTH = 50;//每秒转换成dp
    public static float CurrentScale = 1.0f;

    public static void zoomIn() {
        ITEM_WIDTH += 10;
        if (ITEM_WIDTH > 100) {
            ITEM_WIDTH = 100;
        }
        Log.d("####", "放大  " + ITEM_WIDTH);
    }

    public static void zoomOut() {
        ITEM_WIDTH -= 10;
        if (ITEM_WIDTH <= 2) {
            ITEM_WIDTH = 2;
        }
        Log.d("####", "缩小  " + ITEM_WIDTH);

    }

    /**
     * A scale of exactly 1 counts as zoom out; from 10, zoomOut gives 0, which is clamped to 2.
     */
    public static void scaleWidth(float scale) {
        if (scale > 1) {

            zoomIn();
        } else {

            zoomOut();
        }
    }

}
