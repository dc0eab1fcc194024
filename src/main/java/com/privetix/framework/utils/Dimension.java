package com.privetix.framework.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class Dimension {

    public static int dp(float dp, Context context) {
        return DensityUtils.dpToPx(dp, context);
    }
}
