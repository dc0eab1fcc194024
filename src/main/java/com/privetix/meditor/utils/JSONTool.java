/*
 * Reads typed values from JSON, either from a parsed JSONObject or from raw text, and returns a
 * caller-given default instead of throwing. Each String overload parses the text and delegates to
 * the matching JSONObject overload, so both share the missing-key and wrong-type handling. A parse
 * failure also returns the default.
 */
package com.privetix.meditor.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONTool {
	public static int jsonGetInt(JSONObject jo, String key, int defVal) {
		int ret = defVal;
		try {
			// has covers a missing key. getInt coerces numbers and numeric strings, so 2.9 gives
			// 2; any other value throws, which is logged, and defVal is kept.
			if (jo.has(key)) {
				ret = jo.getInt(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Malformed text, or text that is not a JSON object such as [1], ends in defVal.
	 */
	public static int jsonGetInt(String json, String key, int defVal) {
		int ret = defVal;
		
		try {
			JSONObject jo = new JSONObject(json);
			ret = jsonGetInt(jo, key, defVal);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public static double jsonGetDouble(JSONObject jo, String key, double defVal) {
		double ret = defVal;
		try {
			if (jo.has(key)) {
				ret = jo.getDouble(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public static double jsonGetDouble(String json, String key, double defVal) {
		double ret = defVal;
		
		try {
			JSONObject jo = new JSONObject(json);
			ret = jsonGetDouble(jo, key, defVal);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public static boolean jsonGetBoolean(JSONObject jo, String key, boolean defVal) {
		boolean ret = defVal;
		try {
			if (jo.has(key)) {
				// getBoolean also accepts the strings true and false; any other value is logged
				// and defVal is kept.
				ret = jo.getBoolean(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public static boolean jsonGetBoolean(String json, String key, boolean defVal) {
		boolean ret = defVal;
		
		try {
			JSONObject jo = new JSONObject(json);
			ret = jsonGetBoolean(jo, key, defVal);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public static String jsonGetString(JSONObject jo, String key, String defVal) {
		String ret = defVal;
		try {
			if (jo.has(key)) {
				// getString turns a non-string value such as 5 into the text "5" rather than
				// failing.
				ret = jo.getString(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public static String jsonGetString (String json, String key, String defVal) {
		String ret = defVal;
		
		try {
			JSONObject jo = new JSONObject(json);
			ret = jsonGetString(jo, key, defVal);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	
}
