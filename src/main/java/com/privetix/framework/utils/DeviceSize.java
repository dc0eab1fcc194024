/*
 * Reports screen and status bar dimensions in pixels. Width and height are read on each call, from
 * the display's real size at API level 18 and above and from DisplayMetrics below that. The long
 * side, short side and status bar height are computed on first use and kept in static fields for
 * the life of the process.
 */
package com.privetix.framework.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

public final class DeviceSize {
	private static int longside = -1;

	private static int shortside = -1;

	private static int h_statebar = -1;

	public static final int HEIGHT_ALL(Context activity) {
		int o_height = 0;
		// getRealSize includes system decoration areas such as the navigation bar.
		if (Build.VERSION.SDK_INT > 17) {
			WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			Point point = new Point();
			windowManager.getDefaultDisplay().getRealSize(point);
			o_height = point.y;
		} else {
			DisplayMetrics dm = activity.getApplicationContext().getResources().getDisplayMetrics();
			o_height = dm.heightPixels;
		}
		return o_height;
	}
	
	public static final int HEIGHT_STATEBAR(Context context) {
		// A failed lookup caches 0, so it is not retried.
		if (h_statebar < 0) {
			try {
				// Reads the framework's internal status_bar_height resource id by reflection and
				// resolves it to pixels with this context's resources.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(obj).toString());
				h_statebar = context.getResources().getDimensionPixelSize(x);
			} catch (Exception e1) {
				h_statebar = 0;
			}
		}
		return h_statebar;
	}

	public static final int WIDTH_ALL(Context activity) {
		int o_width = 0;
		if (Build.VERSION.SDK_INT > 17) {
			WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			Point point = new Point();
			windowManager.getDefaultDisplay().getRealSize(point);
			o_width = point.x;
		} else {
			DisplayMetrics dm = activity.getApplicationContext().getResources().getDisplayMetrics();
			o_width = dm.widthPixels;
		}
		return o_width;
	}

	public static final int LONG_SIDE(Context context) {
		// Max and min of width and height do not depend on orientation, so one cached value serves
		// both; e.g. 1080x1920 gives long 1920 and short 1080.
		if (longside < 0) {
			int w = WIDTH_ALL(context);
			int h = HEIGHT_ALL(context);
			longside = w > h ? w : h;
		}
		return longside;
	}

	public static final int SHORT_SIDE(Context context) {
		if (shortside < 0) {
			int w = WIDTH_ALL(context);
			int h = HEIGHT_ALL(context);
			shortside = w > h ? h : w;

		}
		return shortside;
	}
}
