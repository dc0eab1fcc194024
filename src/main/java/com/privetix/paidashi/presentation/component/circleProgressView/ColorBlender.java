/*
 * Mixes two colours channel by channel into an opaque colour. The ratio weights the start colour,
 * so ratio 1 gives startColor and ratio 0 gives endColor; red channels of 200 and 100 at ratio
 * 0.25 give 50 + 75 = 125, and alpha is always 255.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class ColorBlender {

    public static int blendColors(@ColorInt int startColor, @ColorInt int endColor, float ratio) {
        int r = blendChannel((float) Color.red(startColor), (float) Color.red(endColor), ratio);
        int g = blendChannel((float) Color.green(startColor), (float) Color.green(endColor), ratio);
        int b = blendChannel((float) Color.blue(startColor), (float) Color.blue(endColor), ratio);
        return Color.argb(255, r, g, b);
    }


    private static int blendChannel(float val, float val1, float ratio) {
        return Math.round(val * ratio + val1 * (1 - ratio));
    }

}
