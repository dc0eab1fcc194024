package com.privetix.framework.utils;

import android.view.View;

/**
 * Hit tests of views in screen coordinates.
 */
public class ViewUtils {

    /** The screen point (rawX, rawY) lies inside the view. */
    public static boolean isPointInView(View view, int rawX, int rawY) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }
}
