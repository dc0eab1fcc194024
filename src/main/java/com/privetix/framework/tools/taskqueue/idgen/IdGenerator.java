/*
 * Hands out increasing ids stored in shared preferences; the first is 1001, since the stored
 * default is 1000.
 */
package com.privetix.framework.tools.taskqueue.idgen;

import android.content.Context;

import com.privetix.framework.support.SharedPrefsUtil;

/**
 * 生成自增量的id工具类
 */
public class IdGenerator {
	private static final String KEY_CURRENT_ID = "current_id";
	private static final String PREFS_NAME = "aplib_idcreater";

	public static synchronized int nextId(Context context) {
		int result = SharedPrefsUtil.getInt(context, PREFS_NAME,
				KEY_CURRENT_ID, 1000) + 1;
		// Reaching Integer.MAX_VALUE wraps the counter back to 1000.
		if (result == Integer.MAX_VALUE) {
			result = 1000;
		}
		SharedPrefsUtil.putInt(context, PREFS_NAME, KEY_CURRENT_ID, result);
		return result;
	}
}
