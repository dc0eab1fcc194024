/*
 * Blends two colours channel by channel into one fully opaque colour.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class ColorUtils {

	/**
	 * Proportion weights the start colour: 1 gives start, 0 gives end; e.g. red 200 to 0 at 0.25
	 * gives 50. Alpha is always 255, whatever the inputs carry.
	 */
	@ColorInt
	public static int getRGBGradient(@ColorInt int start, @ColorInt int end, float proportion){
		int red = interpolate(Color.red(start), Color.red(end), proportion);
		int green = interpolate(Color.green(start), Color.green(end), proportion);
		int blue = interpolate(Color.blue(start), Color.blue(end), proportion);
		return Color.argb(255, red, green, blue);
	}

	private static int interpolate(float start, float end, float proportion){
		return Math.round(start * proportion + end * (1 - proportion));
	}
}
