package com.privetix.paidashicore.recorder.camera.core;

import android.hardware.Camera;
import android.view.SurfaceView;

/**
 * A camera (or screen) video recorder: set the sources, prepare, then start, pause, resume and
 * stop; release frees the camera. Results and errors arrive through the RecorderListener.
 */
public interface Recorder {

    void setListener(RecorderListener listener);

    void prepare();

    boolean isPrepared();

    void start(String videoPath, String outputName);

    void pause();

    void resume();

    void stop();

    void release();

    boolean isRecording();

    boolean isPaused();

    void setVideoSize(int videoWidth, int videoHeight);

    void setQuality(int quality);

    int getQuality();

    void setVideoEncoder(int videoEncoder);

    int getVideoEncoder();

    void setVideoSource(int videoSource);

    int getVideoSource();

    boolean isSourceSupported(int videoSource);

    void setAudioSource(int audioSource);

    int getAudioSource();

    boolean isAudioEnabled();

    void setZoom(int zoomLevel);

    int getZoomLevel();

    int getMaxZoom();

    void setFlashMode(String flashMode);

    String getFlashMode();

    void setOrientation(int orientation);

    int getOrientation();

    void setDisplayOrientation(int display);

    void setOutputPath(String path);

    boolean autoFocus();

    SurfaceView getPreviewView();

    /**
     * Hands an already opened camera to the recorder.
     */
    void setCamera(Camera camera);

    long getElapsedSeconds();

    /**
     * Records a photo taken from the preview into path; the listener hears of it through
     * onPhotoCaptured.
     */
    void recordSnapshot(String path);
}
