/*
 * Session that records through the native-backed MediaRecorderNew, created once with the session.
 * createSurface copies the base class settings into it, prepares it and returns its input Surface
 * for the virtual display. The other hooks forward to it, and errors from stop, release and
 * watermark rotation are logged instead of thrown, so stop() can still release the projection.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.content.Context;
import android.content.Intent;
import android.view.Surface;

import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashicore.recorder.lollipop.screenrecord.MediaRecorderNew;

/**
 * use native for recording screen and audio
 *
 */
public class RecordingSessionJNI extends RecordingSessionBase {
    private static final String TAG = "RecordingSessionJNI";
    private MediaRecorderNew mediaRecorder = new MediaRecorderNew();

    public RecordingSessionJNI(Context context, SessionListener listener, int resultCode, Intent data) {
        super(context, listener, resultCode, data);
    }

    @Override
    protected Surface createSurface() {
        RecordLogger.logDebug(TAG, "initRecorder");
        if(context != null) {
            // The package name is passed only when a context exists.
            mediaRecorder.setPackageName(context.getPackageName());
        }

        mediaRecorder.enableScreenRecord(true);
        // Audio channels, sample rate and bit rate are set even when audio is disabled.
        mediaRecorder.enableAudioRecord(this.audioEnabled);
        mediaRecorder.setAudioChannels(audioChannels);
        mediaRecorder.setAudioSamplingRate(audioSampleRate);
        mediaRecorder.setVideoFrameRate(videoFrameRate);
        mediaRecorder.setVideoEncodingBitRate(videoBitRate);
        // The larger dimension goes first: 720x540 and 540x720 both give a 720x540 landscape
        // video.
        mediaRecorder.setVideoSize(Math.max(videoWidth, videoHeight),
                Math.min(videoWidth, videoHeight));
        mediaRecorder.setOutputFile(outputPath);
        mediaRecorder.setAudioEncodingBitRate(this.audioBitRate);
        // A null or empty watermark path leaves the watermark unset.
        if(!StringUtils.isEmpty(this.waterMark)) {
            mediaRecorder.setWaterMark(this.waterMark);
        }
        mediaRecorder.prepare();
        return mediaRecorder.getSurface();
    }

    @Override
    protected void releaseRecorder() {
        try {
            mediaRecorder.release();
            // The field is cleared only after release succeeds; if release throws, the old
            // recorder stays in place.
            mediaRecorder = null;
        } catch (Exception e) {
            RecordLogger.logError(TAG, "releaseRecorder error");
            e.printStackTrace();
        }
    }

    @Override
    public void pauseRecording() throws Exception {
        mediaRecorder.pause();
    }

    @Override
    public void resumeRecording() throws Exception {
        mediaRecorder.resume();
    }

    @Override
    protected void startRecorder() {
        mediaRecorder.start();
    }

    @Override
    protected void stopRecorder() {
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            RecordLogger.logError(TAG, "stopRecorder error");
            e.printStackTrace();
        }
    }

    @Override
    public void setWaterRotation(int degree) {
        try {
            mediaRecorder.setWaterRotation(degree);
        } catch (IllegalStateException e) {
            RecordLogger.logError(TAG, "setWaterRotation error");
            e.printStackTrace();
        }
    }
}
