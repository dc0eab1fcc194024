/*
 * Holds project settings. toJson serializes them for Director.setAttribute through
 * EditorManager.applyConfig, and load fills part of them from a JSON file. Fields that are not
 * read keep their defaults.
 */
package com.privetix.meditor;

import android.util.Log;

import com.privetix.meditor.model.ExportConfig;
import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.utils.JsonOptions;
import com.privetix.meditor.utils.TextFiles;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectConfig {
	private static final String TAG = ProjectConfig.class.getName();
	public int width;
	public int height;
	public long duration;
	public int mode;
	public boolean enableFps = false;
	public String packageName = "";
	public RgbaColor backgroundColor = new RgbaColor(1f, 1f, 1f, 1f);
	public ExportConfig mediaInfo = new ExportConfig();
	public boolean soundOff;

	public String toJsonString() {
		return toJson().toString();
	}

	public JSONObject toJson() {
		JSONObject o = new JSONObject();
		try {
			o.put("width", width);
			o.put("height", height);
			// Stored as a double. load turns it back into a long with Math.round, so 1500000
			// becomes 1500000.0 and then 1500000.
			o.put("duration", (double) duration);
			o.put("mode", mode);
			o.put("enable_fps", enableFps);
			o.put("package_name", packageName);
			o.put("sound_off", soundOff);

			o.put("mediainfo", mediaInfo.toJson());
			o.put("background_color", backgroundColor.toJsonArray());
		} catch (JSONException e) {
			// Keys put before the failing one stay in the returned object.
			e.printStackTrace();
		}
		return o;
	}

	/**
	 * Only width, height, duration and mediainfo are read. mode, enableFps, packageName,
	 * backgroundColor and soundOff keep their defaults. An unreadable file returns all defaults,
	 * with width and height 0.
	 */
	public static ProjectConfig load(String configPath) {
		ProjectConfig config = new ProjectConfig();
		JSONObject json = TextFiles.readJsonFile(configPath);
		if (json == null) {
			Log.e(TAG, "load configure file error");
		} else {
			// The fallback is the field's current value, which is 0 on a new config.
			config.width = JsonOptions.getIntOr(json, "width", config.width);
			config.height = JsonOptions.getIntOr(json, "height", config.height);
			config.duration = Math.round(JsonOptions.getDoubleOr(json,
					"duration", config.duration));
			try {
				// A missing mediainfo key throws, and the exception is caught. width, height and
				// duration are already set, and mediaInfo keeps its default.
				config.mediaInfo.fromJson(json.getJSONObject("mediainfo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
