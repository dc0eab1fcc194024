/*
 * Reads media facts for one file path through native code: getMetadata asks the native layer for a
 * JSON description once, parses it into a VideoMetadata and caches it for every later getter call.
 * VideoMetadata maps the native JSON keys onto public fields, leaving a field at zero or false
 * when its key is absent. Thumbnails are rendered to a file by native code, and a static method
 * parses metadata for a pair of paths without caching.
 */
package com.privetix.meditor.utils;

import android.util.Log;

import com.privetix.meditor.Director;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoTool {
    private static final String TAG = VideoTool.class.getName();

    private static native String nativeGetMetadata(String path);
    private static native String nativeGetMetadata2(String path, String rPath);
    private static native int nativeGetThumbnail(String path, String tPath, float time, int width, int height);

    private VideoMetadata mMetadata;
    private String mPath;

    static {
        // Runs once when the class is initialized, so it comes before any call to the native
        // methods above.
        Director.shareDirector();
    }

    public VideoTool(String path) {
        mPath = path;

    }


    public VideoMetadata getMetadata() {
        // The first call does the native work; later calls reuse the cached object.
        if (mMetadata == null) {
            mMetadata = new VideoMetadata(nativeGetMetadata(mPath));
        }
        return mMetadata;
    }

    public int getWidth() {
        return getMetadata().width;
    }

    public int getHeight() {
        return getMetadata().height;
    }

    public int getFps() {
        return getMetadata().fps;
    }

    public float getDuration() {
        // Milliseconds, widened from the stored int, not the seconds the native JSON reports.
        return getMetadata().duration;
    }

    public int getVideoBitrate() {
        return getMetadata().videoBitrate;
    }


    boolean getThumbnail(String tPath, final float time, final int width, final int height)
    {
        int ret = nativeGetThumbnail(mPath, tPath, time, width, height);
        // The native call signals success with 0; any other code returns false.
        if (ret != 0) {
            Log.d(TAG, "nativeGetThumbnailRaw failed");
            return false;
        }
        return true;
    }

    public static class VideoMetadata {
        public int duration;
        public boolean hasVideo;
        public boolean hasAudio;
        public int width;
        public int height;
        public int fps;
        public int videoBitrate;
        public int videoFrameSize;

        public int channel;
        public int sampleRate;
        public int sampleFormat;
        public int audioBitrate;

        public VideoMetadata(String json) {
            try {
                final JSONObject jsonObj = new JSONObject(json);
                // Seconds become whole milliseconds by truncation: 12.3456 becomes 12345, and a
                // missing key gives 0.
                duration = (int)(JsonOptions.getDoubleOr(jsonObj, "duration", duration) * 1000);
                hasVideo = JsonOptions.getBooleanOr(jsonObj, "has_video", hasVideo);
                hasAudio = JsonOptions.getBooleanOr(jsonObj, "has_audio", hasAudio);
                width = JsonOptions.getIntOr(jsonObj, "width", width);
                height = JsonOptions.getIntOr(jsonObj, "height", height);
                fps = JsonOptions.getIntOr(jsonObj, "fps", fps);
                videoFrameSize = JsonOptions.getIntOr(jsonObj, "video_frame_size", videoFrameSize);
                videoBitrate = JsonOptions.getIntOr(jsonObj, "video_bitrate", videoBitrate);
                sampleRate = JsonOptions.getIntOr(jsonObj, "sample_rate", sampleRate);
                channel = JsonOptions.getIntOr(jsonObj, "channel", channel);
                sampleFormat = JsonOptions.getIntOr(jsonObj, "sample_format", sampleFormat);
                audioBitrate = JsonOptions.getIntOr(jsonObj, "audio_bitrate", audioBitrate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static VideoMetadata getDurationWithPath(String rPath, String aPath) {
        // Not cached; each call runs the native query again.
        return new VideoMetadata(nativeGetMetadata2(rPath, aPath));
    }

}
