package com.privetix.paidashicore.recorder.camera.core;

import android.view.SurfaceView;

/**
 * What a camera Recorder reports to its user; each call follows a state change the recorder has
 * made.
 */
public interface RecorderListener {

    void onPrepared();

    void onRecordingStarted();

    void onPaused();

    void onResumed();

    void onStopped(String videoPath, String outputName, long duration, int width, int height);

    void onReleased();

    void onError(RecordingInfo error);

    void onVideoEncoderChanged(int videoEncoder);

    void onVideoSourceChanged(int videoSource);

    void onAudioSourceChanged(int audioSource);

    void onZoomLevelChanged(int zoomLevel);

    void onMaxZoomChanged(int maxZoom);

    void onOrientationChanged(int orientation);

    void onAudioEnabledChanged(boolean audioEnabled);

    void onFlashModeChanged(String flashMode);

    void onFocusModeChanged(String focusMode);

    void onMaxDuration(long duration);

    void onPreviewViewChanged(SurfaceView view);

    void onPhotoCaptured(String photoPath);
}
