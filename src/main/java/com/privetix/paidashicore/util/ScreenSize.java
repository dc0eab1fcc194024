/*
 * Lazily reads the default display's pixel size through the Activity's WindowManager on the first
 * getWidth or getHeight, then caches both values. Zero means not yet loaded, so a later rotation
 * is not picked up.
 */
package com.privetix.paidashicore.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenSize {
	private int width = 0;

	private int height = 0;

	private Activity activity;

	public ScreenSize(Activity activity) {
		this.activity = activity;
	}

	public int getWidth() {
		if (width > 0)
			return width;
		loadScreenMetrics();
		return width;
	}

	public int getHeight() {
		if (height > 0)
			return height;
		loadScreenMetrics();
		return height;
	}

	private void loadScreenMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
	}
}
