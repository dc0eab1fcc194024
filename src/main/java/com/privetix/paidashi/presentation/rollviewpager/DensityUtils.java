package com.privetix.paidashi.presentation.rollviewpager;

import android.content.Context;

/**
 * Unit conversion for the pager's indicators.
 */
public class DensityUtils {
    /**
     * Rounds to the nearest pixel: 8dp at density 2.75 gives 22.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
