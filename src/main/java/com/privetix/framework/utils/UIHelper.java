package com.privetix.framework.utils;

import android.view.View;

/**
 * ViewUtils under the name the recorder bar uses.
 */
public class UIHelper extends ViewUtils {

    public static boolean inViewBounds(View view, int rawX, int rawY) {
        return isPointInView(view, rawX, rawY);
    }
}
