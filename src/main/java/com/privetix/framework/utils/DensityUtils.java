package com.privetix.framework.utils;

import android.content.Context;

/**
 * dp to pixel conversions, and the default width (in pixels) of one unit of the editor's
 * timeline.
 */
public class DensityUtils {

    /** The width in dp of one timeline unit; setDefaultLayoutType changes it. */
    private static int defaultUnitDp = 70;

    public static int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dip2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    /** The screen density in dots per inch. */
    public static int getDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void setDefaultLayoutType(int unitDp, Context context) {
        defaultUnitDp = unitDp;
    }

    public static float getDefaultUnitWidth(Context context) {
        return dpToPx(defaultUnitDp, context);
    }

    /** percent of unitWidth, in pixels. */
    public static int toPixels(float percent, int unitWidth) {
        return (int) (percent * unitWidth / 100f);
    }
}
