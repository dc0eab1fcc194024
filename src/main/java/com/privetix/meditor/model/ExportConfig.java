/*
 * Holds video and audio export settings plus an optional watermark, and converts them to and from
 * a JSON object. toJson and fromJson use the same snake_case keys, so fromJson(toJson()) restores
 * every field. parse wraps fromJson for a raw string and yields null when the text is not valid
 * JSON. Keys missing from the input fall back to the defaults given in fromJson.
 */
package com.privetix.meditor.model;

import com.privetix.meditor.utils.JsonOptions;

import org.json.JSONException;
import org.json.JSONObject;

public class ExportConfig {
    /**
     * Sets the video and audio fields only; the watermark fields keep their declared defaults, so
     * hasWaterMark stays false and waterMarkPosition stays 1.
     */
    public ExportConfig(int width, int height, int fps, int videoRate, int sampleRate, int channel, int format, int audioRate, String path) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.videoBitrate = videoRate;
        this.sampleRate = sampleRate;
        this.channels = channel;
        this.sampleFormat = format;
        this.audioBitrate = audioRate;
        this.outPath = path;
    }

    public ExportConfig() {}
    public int width;
    public int height;
    public int fps;
    public int videoBitrate;
    public int sampleRate;
    public int channels;
    public int sampleFormat;
    public int audioBitrate;
    public String outPath;

    public boolean hasWaterMark;
    public String waterMarkPath;
    /**
     * Defaults to 1, the value of POSITION_TOP_LEFT; fromJson applies the same default when the
     * key is absent.
     */
    public int waterMarkPosition = 1;
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;

    public int waterMarkRotation = 0;

    public String toJsonString() {
        JSONObject jsonObject = toJson();
        return jsonObject.toString();
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("fps", fps);
            jsonObject.put("video_bitrate", videoBitrate);
            jsonObject.put("sample_rate", sampleRate);
            // The field is channels but the key is channel; fromJson reads back the same key.
            jsonObject.put("channel", channels);
            jsonObject.put("sample_format", sampleFormat);
            jsonObject.put("audio_bitrate", audioBitrate);
            jsonObject.put("out_path", outPath);

            jsonObject.put("has_water_mark", hasWaterMark);
            jsonObject.put("water_mark_path", waterMarkPath);
            jsonObject.put("water_mark_position", waterMarkPosition);
            jsonObject.put("water_mark_rotation", waterMarkRotation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void fromJson(JSONObject jsonObject) {
        width = JsonOptions.getIntOr(jsonObject, "width", 0);
        height = JsonOptions.getIntOr(jsonObject, "height", 0);
        fps = JsonOptions.getIntOr(jsonObject, "fps", 0);
        videoBitrate = JsonOptions.getIntOr(jsonObject, "video_bitrate", 0);
        sampleRate = JsonOptions.getIntOr(jsonObject, "sample_rate", 0);
        channels = JsonOptions.getIntOr(jsonObject, "channel", 0);
        sampleFormat = JsonOptions.getIntOr(jsonObject, "sample_format", 0);
        audioBitrate = JsonOptions.getIntOr(jsonObject, "audio_bitrate", 0);
        // Unlike the numeric fields, which default to 0, a missing out_path gets a fixed default
        // path rather than an empty value.
        outPath = JsonOptions.getStringOr(jsonObject, "out_path", "/sdcard/out.mp4");

        hasWaterMark = JsonOptions.getBooleanOr(jsonObject, "has_water_mark", false);
        waterMarkPath = JsonOptions.getStringOr(jsonObject, "water_mark_path", "");
        waterMarkPosition = JsonOptions.getIntOr(jsonObject, "water_mark_position", 1);
        waterMarkRotation = JsonOptions.getIntOr(jsonObject, "water_mark_rotation", 0);
    }

    /**
     * Returns null rather than throwing on malformed text, so callers must check the result before
     * use.
     */
    public static ExportConfig parse(String configJsonString) {
        try {
            JSONObject jsonObject = new JSONObject(configJsonString);
            ExportConfig retObj = new ExportConfig();
            retObj.fromJson(jsonObject);
            return retObj;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
