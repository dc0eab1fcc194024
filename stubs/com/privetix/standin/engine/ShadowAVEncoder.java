package com.privetix.standin.engine;

import com.privetix.paidashi.media.AVEncoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native encoder behind paidashi.media {@code AVEncoder} (libnatmedia): it keeps
 * the parameters, counts the video frames written, and close() writes a plain video of that many
 * frames (at video_frame_rate, of video_width_out × video_height_out) at output_file. Sample rates
 * 8000 to 48000 Hz.
 */
@Implements(AVEncoder.class)
public class ShadowAVEncoder {
    private final Map<String, String> params = new HashMap<>();
    private int frames;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static double[] getMP4KeyFrameTime(String fileName) {
        return new File(fileName).isFile() ? new double[] {0} : new double[0];
    }

    @Implementation
    protected static int getAomxMaxSampleRate() {
        return 48000;
    }

    @Implementation
    protected static int getAomxMinSampleRate() {
        return 8000;
    }

    @Implementation
    protected int init(String parameters) {
        return 0;
    }

    @Implementation
    protected void release() {
        params.clear();
    }

    @Implementation
    protected void setParam(String name, String value) {
        params.put(name, value);
    }

    @Implementation
    protected int open() {
        frames = 0;
        return 0;
    }

    @Implementation
    protected void close() {
        String out = params.get("output_file");
        if (out != null && frames > 0) {
            int fps = Math.max(1, getInt("video_frame_rate"));
            MediaFiles.writeVideo(out, getInt("video_width_out"), getInt("video_height_out"), frames / (double) fps, fps, null);
        }
    }

    @Implementation
    protected int writeVideo(byte[] data, int width, long pts) {
        frames++;
        return 0;
    }

    @Implementation
    protected int writeAudio(byte[] data, int count, long pts) {
        return 0;
    }

    @Implementation
    protected int getInt(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
