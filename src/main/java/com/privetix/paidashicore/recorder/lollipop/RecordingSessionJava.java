/*
 * Session that records with MediaRecorderEx, building a new one in each createSurface. A
 * preparation error yields a null Surface, which makes the base start() fail. A start error is
 * rethrown as IllegalStateException so the base class releases the recorder and projection, while
 * stop errors are only logged. pauseRecording and resumeRecording do nothing while no recorder
 * exists.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Surface;

import com.privetix.paidashicore.recorder.lollipop.screenrecord.MediaRecorderEx;

import java.io.IOException;

/**
 * use java for screen and audio recording
 *
 */
public class RecordingSessionJava extends RecordingSessionBase {
    private static final String TAG = "RecordingSessionJava";
    private MediaRecorderEx screenRecorder = null;

    public RecordingSessionJava(Context context, SessionListener listener, int resultCode, Intent data) {
        super(context, listener, resultCode, data);
    }

    @Override
    protected Surface createSurface() {
        Surface ret = null;
        try {
            RecordLogger.logDebug(TAG, "initRecorder...");
            // The recorder is built fresh on each createSurface, writing to this session's
            // outputPath. The video is encoded in landscape, the long side first.
            screenRecorder = new MediaRecorderEx();
            screenRecorder.enableAudioRecord(audioEnabled);
            screenRecorder.setOutputFile(outputPath);
            screenRecorder.setVideoSize(Math.max(videoWidth, videoHeight), Math.min(videoWidth, videoHeight));
            screenRecorder.setVideoFrameRate(videoFrameRate);
            screenRecorder.setVideoEncodingBitRate(videoBitRate);
            // Audio sample rate, channels and bit rate are applied only when audio is enabled.
            if (audioEnabled) {
                screenRecorder.setAudioSamplingRate(audioSampleRate);
                screenRecorder.setAudioChannels(audioChannels);
                screenRecorder.setAudioEncodingBitRate(audioBitRate);
            }
            screenRecorder.prepare();
            ret = screenRecorder.getSurface();
        } catch (IOException e) {
            e.printStackTrace();
            RecordLogger.logError(TAG, "initRecorder failed!");
        }
        return ret;
    }

    @Override
    protected void releaseRecorder() {
        // Release stops the recorder first, so after the base stop() it is stopped a second time;
        // an error from that stop is only logged, and the reference is still dropped.
        stopRecorder();
        screenRecorder = null;
    }

    @Override
    public void pauseRecording() throws Exception {
        Log.d(TAG, "pauseRecording");
        if (screenRecorder != null) {
            screenRecorder.pause();
        }
    }

    @Override
    public void resumeRecording() throws Exception {
        RecordLogger.logDebug(TAG, "resumeRecording");
        if (screenRecorder != null) {
            screenRecorder.resume();
        }
    }

    @Override
    protected void startRecorder() {
        RecordLogger.logDebug(TAG, "startRecorder");
        // With no recorder nothing starts and no error is raised.
        if (screenRecorder != null) {
            try {
                screenRecorder.start();
            } catch (Exception e) {
                RecordLogger.logError(TAG, "startRecorder failed!");
                // Rethrowing as an unchecked exception lets the base start() catch it as a
                // RuntimeException and release everything before passing it on.
                throw new IllegalStateException("startRecorder failed", e);
            }
        }
    }

    @Override
    protected void stopRecorder() {
        RecordLogger.logDebug(TAG, "stopRecorder");
        if (screenRecorder != null) {
            try {
                screenRecorder.stop();
            } catch (Exception e) {
                RecordLogger.logError(TAG, "stopRecorder failed!");
            }
        }
    }
}
