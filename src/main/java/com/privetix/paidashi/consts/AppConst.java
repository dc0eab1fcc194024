package com.privetix.paidashi.consts;

import android.content.res.Resources;

/**
 * Thumbnail sizes in pixels for the display the app runs on: the thumb of a new recording and the
 * thumbs shown in the work lists.
 */
public class AppConst {

    private static int dp(int value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Width of the thumb saved with a recording (16:9). */
    public static int THUMB_WIDTH() {
        return dp(160);
    }

    public static int THUMB_HEIGHT() {
        return dp(90);
    }

    /** Width of a work's thumb in the lists (16:9). */
    public static int THUMB_W_WORK_SHOW() {
        return dp(112);
    }

    public static int THUMB_H_WORK_SHOW() {
        return dp(63);
    }
}
