/*
 * Concrete camera recorder. Prepare accepts only video encoder 1 with source 512 or 1024, probes
 * zoom and reports prepared; it does not open a camera itself. Start resets the counters,
 * schedules an ElapsedTimeTask every second and queues a RestartPlaybackRunnable on the
 * EditorManager. Pause and resume forward to the media encoder when one exists and add up paused
 * time. Stop turns flash off, queues a StopPlaybackRunnable, frees the timer, encoder and
 * orientation session while the recorder stays prepared, and reports the stopped recording;
 * release frees the same resources and marks the recorder released.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceView;

import com.privetix.meditor.EditorManager;
import com.privetix.paidashi.media.CameraMediaRecorder;
import com.privetix.paidashi.media.CameraView;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.camera.base.AbstractCameraRecorder;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.UnsupportedEncoderException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.UnsupportedSourceException;

import java.util.Timer;

public class CustomCameraRecorder extends AbstractCameraRecorder {

    private CameraView cameraView;
    private RecorderConfig recorderConfig;

    private CameraMediaRecorder mediaEncoder;

    public CustomCameraRecorder(Context context) {
        super();
        recorderConfig = PaidashiManager.getInstance().getRecorder();
        this.context = context;
    }

    @Override
    protected void setupCameraSource() {

        if (getVideoEncoder() == 1) {
            // 512: 后置摄像头, 1024: 前置摄像头
            if (getVideoSource() == 512 || getVideoSource() == 1024) {
                startCapture(true);
            } else {
                abortPrepare(new UnsupportedSourceException(getVideoSource(), "CustomCameraRecorder only suport for RecorderParameter.VIDEO_SOURCE_CAMERA_BACK or RecorderParameter.VIDEO_SOURCE_CAMERA_FRONT"));
            }
        } else {
            abortPrepare(new UnsupportedEncoderException(getVideoEncoder(), "CustomCameraRecorder only suport for RecorderParameter.VIDEO_ENCODER_CUSTOM"));
        }
    }

    /**
     * configureZoom returns at once when no camera has been set, so prepare still succeeds and max
     * zoom is left unchanged.
     */
    private void startCapture(boolean notify) {

        configureZoom();

        if (notify) {
            onPrepared();
        }
    }

    @Override
    protected void onStart(String path, String outputName) {
        this.videoPath = path;
        this.outputName = outputName;

        // The timer is null after every releaseResources, so each start after a stop resets
        // elapsedSeconds, startTime and recordedMillis. It then schedules a fresh task that first
        // runs after one second and repeats every second.
        if (timer == null) {
            notifyMaxDuration(0);
            elapsedSeconds = 0;
            startTime = System.currentTimeMillis();
            recordedMillis = 0;

            timer = new Timer();
            ElapsedTimeTask timerTask = new ElapsedTimeTask(this);
            timer.schedule(timerTask, 1000, 1000);
        }

        EditorManager.getInstance().queueRunnable(new RestartPlaybackRunnable(this));
        markRecording();
    }

    @Override
    protected void onPause() {
        pauseStartTime = System.currentTimeMillis();
        if (mediaEncoder != null) {
            mediaEncoder.pause();
        }
        markPaused();
    }

    @Override
    protected void onResume() {
        // Adds this pause's length to recordedMillis: paused at 10,000 ms and resumed at 13,500
        // ms, with 2,000 already stored, gives 5,500.
        recordedMillis = System.currentTimeMillis() - pauseStartTime + recordedMillis;
        if (mediaEncoder != null) {
            mediaEncoder.resume();
        }
        markResumed();
    }

    @Override
    protected void onStop() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        EditorManager.getInstance().queueRunnable(new StopPlaybackRunnable(this));
        releaseResources(false);
        // Duration is elapsedSeconds. Width and height are the values configureMediaRecorder last
        // set, and 0 if it has never run.
        notifyStopped(videoPath, outputName, elapsedSeconds, previewWidth, previewHeight);
    }

    protected void configureMediaRecorder() {

        FfmpegConverter ffmpegVideoRecorder = new FfmpegConverter();

        // Rotations 80 and 48 swap the crop sides, so crop 480x640 becomes 640x480; any other
        // value keeps them.
        if (rotation == 80 || rotation == 48) {
            previewWidth = cropHeight;
            previewHeight = cropWidth;
        } else {
            previewWidth = cropWidth;
            previewHeight = cropHeight;
        }
        ffmpegVideoRecorder.snapFrameNoRotation(videoPath, 2, previewWidth, previewHeight, outputName, videoWidth, videoHeight);

    }

    @Override
    protected void onRelease() {
        releaseResources(true);
    }

    /**
     * notify is false on stop, so the recorder stays prepared and can start again, and true on
     * release, so markReleased clears prepared.
     */
    private void releaseResources(boolean notify) {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (mediaEncoder != null) {
            mediaEncoder.stop();
            mediaEncoder.release();
            mediaEncoder = null;
        }

        if (session != null) {
            session.release();
        }

        if (notify) {
            markReleased();
        }
    }

    private boolean createPreview() {
        if (camera == null) {
            return false;
        }
        // One front-camera product gets display orientation 270 and all others get 90; if this
        // fails, no preview is built and the method returns false.
        if (getVideoSource() == 1024 && "meizu_mx4pro".equals(Build.PRODUCT)) {
            try {
                camera.setDisplayOrientation(270);
            } catch (Exception e) {
                return false;
            }
        } else {
            try {
                camera.setDisplayOrientation(90);
            } catch (Exception e) {
                return false;
            }
        }

        cameraView = new CameraView(context, camera);
        cameraView.setColorMode(getOrientation());
        if (getVideoSource() == 1024) {
            cameraView.setFlipMode(CameraView.FlipMode.FLIP);
        }
        // The CameraView receives the fitted preview size before it is handed to the listener.
        notifyPreviewSize(cameraView);
        notifyPreviewView(cameraView);
        return true;
    }

    @Override
    protected void setPreviewOrientation(int orientation) {
        // Without a preview view the call is dropped and the stored orientation stays the same, so
        // a later setOrientation with the same value is not skipped.
        if (cameraView != null) {
            cameraView.setColorMode(orientation);
            updateOrientation(orientation);
        }
    }

    @Override
    public SurfaceView getPreviewView() {
        return cameraView;
    }

    @Override
    protected void detachCamera() {
        if (cameraView != null) {
            cameraView.setCamera(null);
        }
    }

    @Override
    public void setDisplayOrientation(int display) {
        // Applied only for source 1024; camera errors are printed and otherwise ignored.
        if (getVideoSource() == 1024) {
            try {
                camera.setDisplayOrientation(display);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
