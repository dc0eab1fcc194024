/*
 * Holds output media settings and converts them to and from JSON. The video settings are size,
 * frame rate and bitrate, and the audio settings are sample rate, channels, sample format and
 * bitrate. toJsonObject and parseFromJsonObject use the same snake_case keys, so a value written
 * by one is read back by the other. parseFromJsonString parses raw text into a new instance.
 */
package com.privetix.meditor.base;

import com.privetix.meditor.utils.JSONTool;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaInfo {
    public int mWidth;
    public int mHeight;
    public int mFps;
    public int mVideoBitrate;
    public int mSampleRate;
    public int mChannel;
    public int mSampleFormat;
    public int mAudioBitrate;
    public String mOutPath;

    public MediaInfo() {
    }

    public MediaInfo(int width, int height, int fps, int video_bitrate, int sample_rate, int channel, int sample_format, int audio_bitrate, String outPath) {
        mWidth = width;
        mHeight = height;
        mFps = fps;
        mVideoBitrate = video_bitrate;
        mSampleRate = sample_rate;
        mChannel = channel;
        mSampleFormat = sample_format;
        mAudioBitrate = audio_bitrate;
        mOutPath = outPath;
    }

    public String toJsonString() {
        JSONObject jo = toJsonObject();
        return jo.toString();
    }

    public JSONObject toJsonObject() {
        JSONObject jo = new JSONObject();

        try {
            jo.put("width", mWidth);
            jo.put("height", mHeight);
            jo.put("fps", mFps);
            jo.put("video_bitrate", mVideoBitrate);
            jo.put("sample_rate", mSampleRate);
            jo.put("channel", mChannel);
            jo.put("sample_format", mSampleFormat);
            jo.put("audio_bitrate", mAudioBitrate);
            // If mOutPath is null, org.json's put removes the key, so a later parse falls back to
            // the default path.
            jo.put("out_path", mOutPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }

    /**
     * Reads each field through JSONTool, passing 0 as the fallback for each number and a fixed
     * path for out_path.
     */
    public void parseFromJsonObject(JSONObject jo) {
        mWidth = JSONTool.jsonGetInt(jo, "width", 0);
        mHeight = JSONTool.jsonGetInt(jo, "height", 0);
        mFps = JSONTool.jsonGetInt(jo, "fps", 0);
        mVideoBitrate = JSONTool.jsonGetInt(jo, "video_bitrate", 0);
        mSampleRate = JSONTool.jsonGetInt(jo, "sample_rate", 0);
        mChannel = JSONTool.jsonGetInt(jo, "channel", 0);
        mSampleFormat = JSONTool.jsonGetInt(jo, "sample_format", 0);
        mAudioBitrate = JSONTool.jsonGetInt(jo, "audio_bitrate", 0);
        mOutPath = JSONTool.jsonGetString(jo, "out_path", "/sdcard/out.mp4");
    }

    /**
     * Returns null instead of throwing when the text is not valid JSON; otherwise it returns a new
     * instance filled from the text.
     */
    public static MediaInfo parseFromJsonString(String jsonStr) {
        MediaInfo metadata = new MediaInfo();
        JSONObject jo = null;
        try {
            jo = new JSONObject(jsonStr);
            metadata.parseFromJsonObject(jo);
        } catch (JSONException e) {
            e.printStackTrace();
            metadata = null;
        }

        return metadata;
    }
}
