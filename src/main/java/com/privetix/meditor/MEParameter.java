/*
 * Holds the canvas size, duration, mode, media info, FPS flag, package name and background colour
 * of an editor session. It serialises them to a JSON object or string and builds an instance from
 * a JSON config file, and both directions use the same keys. A missing or unreadable file gives an
 * instance with its default values.
 */
package com.privetix.meditor;

import android.util.Log;

import com.privetix.meditor.base.Color4F;
import com.privetix.meditor.base.MediaInfo;
import com.privetix.meditor.utils.TextFiles;
import com.privetix.meditor.utils.JSONTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MEParameter {
	private static final String TAG = MEParameter.class.getName();

	public int mCanvasWidth = 0;
	public int mCanvasHeight = 0;
	public long mDuration;
	public int mMode;
	public MediaInfo mMediaInfo = new MediaInfo();
	public boolean mEnableFps = false;
	public String mPackageName = "";
	public Color4F mBackgroundColor = new Color4F(1.0f, 1.0f, 1.0f, 1.0f);
	
	/**
	 * convert the parameter to the Json String
	 */
	public String toJsonString() {
		JSONObject jo = toJsonObject();
		return jo.toString();
	}
	
	public JSONObject toJsonObject(){
		JSONObject jo = new JSONObject();
		try {
			jo.put("width", mCanvasWidth);
			jo.put("height", mCanvasHeight);
			// Duration is written as a double; loadFromFile rounds it back to a long.
			jo.put("duration", (double) mDuration);
			jo.put("mode", mMode);
			jo.put("enable_fps", mEnableFps);
			jo.put("package_name", mPackageName);
			jo.put("mediainfo", mMediaInfo.toJsonObject());
			jo.put("background_color", mBackgroundColor.toJSONArray());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}
	
	/**
	 * load the configure from a json file
	 * 
	 * @param configPath
	 *            the path of the configure file
	 */
	public static MEParameter loadFromFile(String configPath) {
		MEParameter p = new MEParameter();
		JSONObject jo = TextFiles.readJsonFile(configPath);
		if (jo == null) {
			Log.e(TAG, "load configure file error");
		} else {
			p.mCanvasWidth = JSONTool.jsonGetInt(jo, "width", p.mCanvasWidth);
			p.mCanvasHeight = JSONTool.jsonGetInt(jo, "height", p.mCanvasHeight);
			// Math.round turns a stored 2.5 into 3, so fractional durations are not kept.
			p.mDuration = Math.round(JSONTool.jsonGetDouble(jo, "duration",	p.mDuration));
			p.mMode = JSONTool.jsonGetInt(jo, "mode", p.mMode);
			p.mEnableFps = jo.optBoolean("enable_fps", p.mEnableFps);
			p.mPackageName = jo.optString("package_name", p.mPackageName);
			JSONArray bg = jo.optJSONArray("background_color");
			// The colour is replaced only when exactly four entries are present, and any
			// non-numeric entry falls back to 1.0.
			if (bg != null && bg.length() == 4) {
				p.mBackgroundColor = new Color4F((float) bg.optDouble(0, 1.0), (float) bg.optDouble(1, 1.0),
						(float) bg.optDouble(2, 1.0), (float) bg.optDouble(3, 1.0));
			}
			try {
				// If the key is missing or not an object, getJSONObject throws before parsing, so
				// mMediaInfo stays as constructed while the fields read above are kept.
				p.mMediaInfo.parseFromJsonObject(jo.getJSONObject("mediainfo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return p;
	}
}
