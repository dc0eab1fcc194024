package com.privetix.standin.engine;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.Surface;

import com.privetix.paidashicore.recorder.lollipop.screenrecord.MediaRecorderNew;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;

/**
 * Stand-in for the native screen recorder behind {@code MediaRecorderNew} (libmediarecord): it
 * keeps the settings, hands out a Surface, and stop() writes a plain video of the recorded time
 * (pauses left out) at the output file; a screenshot writes a PNG and posts event 1 (captured).
 */
@Implements(MediaRecorderNew.class)
public class ShadowMediaRecorderNew {
    private int width = 1280;
    private int height = 720;
    private int frameRate = 25;
    private String outputFile;
    private Surface surface;
    private long startedAt = -1;
    private long recordedMs;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void nativeSetup() {
    }

    @Implementation
    protected void nativeFinalize() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Implementation
    protected void setVideoFrameRate(int rate) {
        frameRate = rate;
    }

    @Implementation
    protected void setVideoSize(int w, int h) {
        width = w;
        height = h;
    }

    @Implementation
    protected void setVideoEncodingBitRate(int bitRate) {
    }

    @Implementation
    protected void setAudioSamplingRate(int rate) {
    }

    @Implementation
    protected void setAudioEncodingBitRate(int bitRate) {
    }

    @Implementation
    protected void setAudioChannels(int channels) {
    }

    @Implementation
    protected void setWaterRotation(int rotation) {
    }

    @Implementation
    protected void setWaterMark(String path) {
    }

    @Implementation
    protected void setPackageName(String packageName) {
    }

    @Implementation
    protected void setOutputFile(String path) {
        outputFile = path;
    }

    @Implementation
    protected void reset() {
        startedAt = -1;
        recordedMs = 0;
    }

    @Implementation
    protected void prepare() {
        if (outputFile == null) {
            throw new IllegalStateException("no output file");
        }
        surface = new Surface(new SurfaceTexture(0));
    }

    @Implementation
    protected void start() {
        recordedMs = 0;
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void pause() {
        if (startedAt >= 0) {
            recordedMs += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
        }
    }

    @Implementation
    protected void resume() {
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void stop() {
        pause();
        if (outputFile == null || !MediaFiles.writeVideo(outputFile, width, height, recordedMs / 1000.0, frameRate, null)) {
            throw new IllegalStateException("stop failed");
        }
    }

    @Implementation
    protected void enableAudioRecord(boolean on) {
    }

    @Implementation
    protected void enableScreenRecord(boolean on) {
    }

    @Implementation
    protected Surface getSurface() {
        if (surface == null) {
            throw new IllegalStateException("not prepared");
        }
        return surface;
    }

    @Implementation
    protected void captureScreenShot(String path) {
        if (!MediaFiles.writePicture(path, width, height)) {
            throw new IllegalArgumentException(path);
        }
        try {
            Method post = MediaRecorderNew.class.getDeclaredMethod("postEventFromNative", int.class, int.class, int.class, Object.class);
            post.setAccessible(true);
            post.invoke(null, 1, 0, 0, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
