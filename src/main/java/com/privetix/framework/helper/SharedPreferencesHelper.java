/*
 * Stores and reads single typed values in app-private SharedPreferences files chosen by name, one
 * key per call. Every save method opens the named file, puts one key through a fresh editor and
 * commits it. Every get method opens the same file and returns the stored value or the caller's
 * default. Callers must pass the same name and key, and read with the same type they wrote.
 */
package com.privetix.framework.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Android本地文件存储
 */
public class SharedPreferencesHelper {

	/**
	 * 用户传入一个Context类型的变量，然后根据name生成一个SharedPreferences对象，接着把该对象的edit打开，再使用
	 * putInt或 putString方法来设置要存储的值，最后调用commit()使它生效并关闭。
	 * 
	 * @param context
	 * @param name
	 * @param key
	 * @param value
	 */
	public static void saveString(Context context, String name, String key,
			String value) {
		// The name picks the preferences file, so values saved under one name are not seen under
		// another; MODE_PRIVATE keeps the file to this app.
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = save.edit();
		editor.putString(key, value);
		// commit writes the change to storage before returning, rather than in the background as
		// apply would.
		editor.commit();
	}

	/**
	 * 获取String
	 */
	public static String getString(Context context, String name, String key,
			String defaultValue) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		// A missing key yields defaultValue; a key written with another type, for example by
		// saveInt, makes getString throw ClassCastException.
		String psw = save.getString(key, defaultValue);
		return psw;
	}

	/**
	 * Same steps as saveString, with putInt; read the value back with getInt, not another getter.
	 */
	public static void saveInt(Context context, String name, String key,
			int value) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = save.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * 获取int
	 */
	public static int getInt(Context context, String name, String key,
			int defaultValue) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		int psw = save.getInt(key, defaultValue);
		return psw;
	}

	public static void saveBoolean(Context context, String name, String key,
			boolean value) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = save.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 获取Boolean
	 */
	public static boolean getBoolean(Context context, String name, String key,
			boolean defaultValue) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		boolean psw = save.getBoolean(key, defaultValue);
		return psw;
	}

	/**
	 * Stores a float; getFloat with the same name and key returns it.
	 */
	public static void saveFloat(Context context, String name, String key,
			float value) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = save.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	/**
	 * 获取Float
	 */
	public static float getFloat(Context context, String name, String key,
			float defaultValue) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		float psw = save.getFloat(key, defaultValue);
		return psw;
	}

	/**
	 * Stores a long; an int saved under the same key by saveInt cannot be read by getLong.
	 */
	public static void saveLong(Context context, String name, String key,
			long value) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = save.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * 获取Long
	 */
	public static long getLong(Context context, String name, String key,
			long defaultValue) {
		SharedPreferences save = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		long psw = save.getLong(key, defaultValue);
		return psw;
	}

}
