/*
 * Receives the camera recorder's callbacks for the capture screen and turns them into UI updates,
 * orientation logging and clip creation. UI changes are posted to the main thread through small
 * runnables that are handed this listener. A rotation log on the activity is started when
 * recording starts, fed on each duration tick, stopped on pause or stop and resumed on resume.
 * When recording stops, a long enough take is serialized with its rotation log and passed, after a
 * delay, to a background task that builds a clip, while a short take is deleted.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;
import android.view.SurfaceView;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.FileUtils;
import com.privetix.meditor.EditorManager;
import com.privetix.meditor.camera.MECamera;
import com.privetix.paidashi.R;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.camera.core.RecorderListener;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo;

import java.io.File;

class CameraRecorderListener implements RecorderListener {

    CameraRecorderListener(CameraActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onZoomLevelChanged(int progress) {
        ThreadUtils.runOnUiThread(new SeekProgressTask(this, progress));
    }

    @Override
    public void onMaxDuration(long timestamp) {
        // Only the elapsed-time label goes to the UI thread; the rotation work below stays on the
        // thread that delivered the callback.
        activity.runOnUiThread(new DurationTextRunnable(this, timestamp));
        int degree = activity.recorderController.getDegrees();
        Log.d("Camera_onStart", "" + degree);
        // This check runs before the tick is recorded, so current degrees are compared with what
        // earlier ticks logged; only a change resets the recorder orientation and, when watermarks
        // are on, turns the watermark too.
        if (activity.rotationRecorder.lastRotation != activity.recorderController.getDegrees()) {
            activity.cameraRecorder.setOrientation(degree);
            if (PaidashiManager.getInstance().getRecorder().isWatermarkEnabled()) {
                updateWatermarkInfo(degree);
            }
        }
        // Every tick hands its rotation to the log, which keeps only changes. The long timestamp
        // is narrowed to int.
        activity.rotationRecorder.recordRotation((int) timestamp, degree);
    }

    @Override
    public void onStopped(final String videoFilePath, final String snapshotFilePath, long totalTime, int videoWidth, int videoHeight) {
        // The rotation log is stopped before it is read below, so no later tick can add to the
        // orientationData of this take.
        activity.runOnUiThread(new ResumeEditorTask(this));
        activity.rotationRecorder.stopRecording();
        if (totalTime < 5000) {        // 视频量过短
            ToastUtil.showSuperToastAlt(activity.packageContext, String.format(activity.getString(R.string.video_lest_than_min), "5"));
            // Both the video and the snapshot file are deleted, so a take shorter than 5000 leaves
            // no files and no clip is created.
            FileUtils.delete(new File(videoFilePath));
            FileUtils.delete(new File(snapshotFilePath));
        } else {
            String orientationData = activity.rotationRecorder.toString();
            Log.d("orientationData", orientationData);
            // The snapshot is requested first, and clip creation is scheduled 500 ms later on a
            // background thread; the video path is passed twice and the duration is narrowed to
            // int.
            MECamera.requestSnapshot(snapshotFilePath);
            ThreadUtils.postAsyncDelayed(new VideoClipCreateRunnable(this, snapshotFilePath, videoFilePath, videoFilePath, (int) totalTime, videoWidth, videoHeight, orientationData), 500L);
        }
    }

    /**
     * Turns the watermark with the new rotation and reapplies the whole record config.
     */
    private void updateWatermarkInfo(int degree) {
        Log.v(CameraActvity.TAG, String.format("updateWatermarkInfo: %d", degree));
        activity.recordConfig.mediaInfo.waterMarkRotation = degree;
        EditorManager.getInstance().applyConfig(activity.recordConfig);
    }

    @Override
    public void onRecordingStarted() {

        activity.runOnUiThread(new ResetTimeLabelTask(this));
        int degree = activity.recorderController.getDegrees();
        Log.d("Camera_onStart", "" + degree);
        // The rotation at start seeds the log through startRecording, and onMaxDuration then
        // extends it tick by tick.
        activity.rotationRecorder.startRecording(degree);
    }

    @Override
    public void onPaused() {
        // A pause stops the log the same way a real stop does; onResumed later continues it.
        activity.rotationRecorder.stopRecording();
    }

    @Override
    public void onResumed() {
        // Resuming keeps the orientation log and goes on adding to it.
        activity.rotationRecorder.resumeRecording();
    }

    @Override
    public void onPrepared() {
        activity.runOnUiThread(new CameraOpenRunnable(this));
    }

    @Override
    public void onMaxZoomChanged(int progress) {
        activity.runOnUiThread(new WebViewProgressUpdateTask(this, progress));
    }

    @Override
    public void onFlashModeChanged(String s) {
        activity.runOnUiThread(new FlashIconUpdater(this, s));
    }

    @Override
    public void onAudioEnabledChanged(boolean visible) {
        activity.runOnUiThread(new VideoVisibilityTask(this, visible));
    }

    @Override
    public void onError(RecordingInfo recordingInfo) {
        activity.runOnUiThread(new CameraErrorTask(this, recordingInfo));
    }

    @Override
    public void onPhotoCaptured(final String photoFileName) {
        // Photo clips, like video clips, are built on a background thread after a 500 ms delay.
        ThreadUtils.postAsyncDelayed(new CreatePhotoClipTask(this, photoFileName), 500L);
    }

    @Override
    public void onPreviewViewChanged(SurfaceView cameraView) {

    }

    @Override
    public void onReleased() {
    }

    @Override
    public void onVideoEncoderChanged(int videoEncoder) {
    }

    @Override
    public void onVideoSourceChanged(int videoSource) {
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    @Override
    public void onFocusModeChanged(String focusMode) {
    }

    @Override
    public void onAudioSourceChanged(int audioSource) {
        // The new audio source is stored on the activity before the UI runnable is posted, so the
        // runnable sees the updated value.
        activity.audioSource = audioSource;
        activity.runOnUiThread(new UpdateOrientationRunnable(this));
    }

    /**
     * The capture activity whose recorder, config and rotation log these callbacks read and
     * update.
     */
    final CameraActvity activity;
}
