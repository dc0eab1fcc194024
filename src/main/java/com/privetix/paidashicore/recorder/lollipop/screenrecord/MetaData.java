/*
 * Holds recording details as named integer and string values, kept in an android.media.MediaFormat
 * used purely as a key/value map. The KEY_ constants are the names MediaRecorderEx.getMetaData
 * fills and callers read back.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord;

import android.media.MediaFormat;

public class MetaData {
    /**
     * Built with no mime type or track settings; only the setters and getters below touch it.
     */
    private MediaFormat mMediaFormat;

    //video information
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_FRAME_RATE = "frame-rate";
    public static final String KEY_VIDEO_BIT_RATE = "video-bitrate";
    public static final String KEY_I_FRAME_INTERVAL = "i-frame-interval";

    //audio information
    public static final String KEY_SAMPLE_RATE = "sample-rate";
    public static final String KEY_CHANNELS = "channels";
    public static final String KEY_AUDIO_BIT_RATE = "audio-bitrate";

    //others
    public static final String KEY_OUTPUT_FILE = "output-file";

    public MetaData() {
        mMediaFormat = new MediaFormat();
    }

    public final void setInteger(String name, int value) {
        mMediaFormat.setInteger(name, value);
    }

    public final int getInteger(String name) {
        return mMediaFormat.getInteger(name);
    }

    public final void setString(String name, String value) {
        mMediaFormat.setString(name, value);
    }

    public final String getString(String name) {
        return mMediaFormat.getString(name);
    }
}
