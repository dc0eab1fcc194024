/*
 * Holds the recorder's state flags and settings and runs its lifecycle as a template. The public
 * final methods (prepare, start, pause, resume, stop, release, setZoom, setFlashMode,
 * setOrientation) check the flags and call an abstract hook, and the subclass calls back the
 * matching mark, update or notify method once the step takes effect. Only these callbacks change
 * prepared, recording and paused, and each one forwards to the single RecorderListener if one is
 * set. Failures reach the listener's onError through abortPrepare, abortStart or notifyError.
 */
package com.privetix.paidashicore.recorder.camera.base;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.privetix.framework.support.StoragePathUtil;
import com.privetix.meditor.EditorManager;
import com.privetix.paidashicore.recorder.camera.core.Recorder;
import com.privetix.paidashicore.recorder.camera.core.RecorderListener;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.AudioSourceStateException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.EncoderStateException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.OrientationStateException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.SourceStateException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.InvalidStateException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.SdcardStateException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.EmptyPathException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.NoSdcardException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.ZoomStateException;

public abstract class BaseRecorder implements Recorder {
    private RecorderListener listener;
    private int orientation = 0;
    private int zoomLevel = 0;
    private int maxZoom = 0;
    /**
     * AbstractCameraRecorder reports the default videoSource 256 as unsupported, and
     * CustomCameraRecorder refuses it in prepare, so another source must be set before prepare().
     */
    private int audioSource = 65536;
    private int videoSource = 256;
    private int videoEncoder = 1;
    private boolean prepared = false;
    private boolean recording = false;
    private boolean paused = false;
    private boolean audioEnabled = false;
    private boolean stopping = false;
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;
    /**
     * Used as an index into the size presets when the camera parameters are configured.
     */
    private int quality = 0;
    /**
     * Target output size, passed to the converter by CustomCameraRecorder.configureMediaRecorder.
     */
    protected int videoWidth = 100;
    protected int videoHeight = 100;

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public void setQuality(int quality) {
        if (this.quality != quality) {
            this.quality = quality;
        }
    }

    @Override
    public int getQuality() {
        return quality;
    }

    /**
     * Ignored once prepared. prepared becomes true only when the subclass calls onPrepared, so a
     * second call before that callback runs the setup again.
     */
    @Override
    public final void prepare() {
        if (!prepared) {
            setupCameraSource();
        }
    }

    protected abstract void setupCameraSource();

    public void onPrepared() {
        prepared = true;

        if (listener != null) {
            listener.onPrepared();
        }
    }

    /**
     * Leaves the recorder unprepared so prepare() can be retried.
     */
    public void abortPrepare(RecordingInfo error) {
        prepared = false;

        notifyError(error);
    }

    /**
     * Ignored while recording. An empty path or a missing secure sdcard path is reported as an
     * error and onStart is not called; recording becomes true only through markRecording.
     */
    @Override
    public final void start(String videoPath, String outputName) {
        if (!recording) {
            if (TextUtils.isEmpty(videoPath)) {
                notifyError(new EmptyPathException("must set videoPath "));
            } else if (StoragePathUtil.getSdcardSecurePath() == null) {
                notifyError(new NoSdcardException("no sdcard error"));
            } else {
                onStart(videoPath, outputName);
            }
        }
    }

    protected abstract void onStart(String path, String name);

    public void markRecording() {
        recording = true;
        paused = false;

        if (listener != null) {
            listener.onRecordingStarted();
        }
    }

    public void abortStart(RecordingInfo error) {
        recording = false;
        paused = false;
        notifyError(error);
    }

    /**
     * Does nothing unless recording and not already paused; paused itself is set by markPaused.
     */
    @Override
    public final void pause() {
        if (recording && !paused) {
            onPause();
        }
    }

    protected abstract void onPause();

    public void markPaused() {
        paused = true;
        if (listener != null) {
            listener.onPaused();
        }
    }

    /**
     * Checks only paused, which the start and stop callbacks clear, so resuming after stop does
     * nothing.
     */
    @Override
    public final void resume() {
        if (paused) {
            onResume();
        }
    }

    protected abstract void onResume();

    public void markResumed() {
        paused = false;
        if (listener != null) {
            listener.onResumed();
        }
    }

    @Override
    public final void stop() {
        if (recording) {
            onStop();
        }
    }

    protected abstract void onStop();

    /**
     * Clears recording and paused, queues a StopDirectorTask on the EditorManager to stop the
     * shared Director, then passes duration and size to the listener.
     */
    public void notifyStopped(String videoPath, String outputName, long duration, int width, int height) {
        recording = false;
        paused = false;
        EditorManager.getInstance().queueRunnable(new StopDirectorTask(this));
        if (listener != null) {
            listener.onStopped(videoPath, outputName, duration, width, height);
        }
    }

    public void markReleased() {
        prepared = false;
        if (listener != null) {
            listener.onReleased();
        }
    }

    /**
     * Runs only while prepared. It stops any recording and switches flash off; applyFlashMode runs
     * only if flash is not already off. It then calls onRelease, and CustomCameraRecorder ends
     * that with markReleased, which clears prepared.
     */
    @Override
    public final void release() {
        if (prepared) {
            stop();
            setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            onRelease();
        }
    }

    protected abstract void onRelease();

    /**
     * A same-value call does nothing; a change while prepared is refused with an error and the old
     * encoder stays.
     */
    @Override
    public void setVideoEncoder(int videoEncoder) {
        if (this.videoEncoder != videoEncoder) {
            if (prepared) {
                notifyError(new EncoderStateException(videoEncoder, "must set video-encoder before prepare() or after release()"));
            } else {
                this.videoEncoder = videoEncoder;
                if (listener != null) {
                    listener.onVideoEncoderChanged(videoEncoder);
                }
            }
        }
    }

    @Override
    public void setVideoSource(int videoSource) {
        if (this.videoSource != videoSource) {
            if (prepared) {
                notifyError(new SourceStateException(videoSource, "must set video-source before prepare() or after release()"));
            } else {
                this.videoSource = videoSource;
                if (listener != null) {
                    listener.onVideoSourceChanged(videoSource);
                }
            }
        }
    }

    /**
     * Gated on recording, not on prepared, unlike the video settings above.
     */
    @Override
    public void setAudioSource(int audioSource) {
        if (this.audioSource != audioSource) {
            if (recording) {
                notifyError(new AudioSourceStateException(audioSource, "must set audio-source before start() or after stop()"));
            } else {
                this.audioSource = audioSource;
                if (listener != null) {
                    listener.onAudioSourceChanged(audioSource);
                }
            }
        }
    }

    /**
     * Compares with the level last confirmed by setZoomLevel, not with the last request, and
     * refuses before prepare. The new level is stored only when the subclass reports it back.
     */
    @Override
    public final void setZoom(int zoomLevel) {
        if (zoomLevel != this.zoomLevel) {
            if (!prepared) {
                notifyError(new ZoomStateException(zoomLevel, "must after prepare()"));
            } else {
                applyZoom(zoomLevel);
            }
        }
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        if (listener != null) {
            listener.onZoomLevelChanged(zoomLevel);
        }
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
        if (listener != null) {
            listener.onMaxZoomChanged(maxZoom);
        }
    }

    @Override
    public int getMaxZoom() {
        return maxZoom;
    }

    @Override
    public int getAudioSource() {
        return audioSource;
    }

    @Override
    public int getVideoEncoder() {
        return videoEncoder;
    }

    @Override
    public int getVideoSource() {
        return videoSource;
    }

    @Override
    public int getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
        if (listener != null) {
            listener.onAudioEnabledChanged(this.audioEnabled);
        }
    }

    @Override
    public String getFlashMode() {
        return flashMode;
    }

    /**
     * flashMode must not be null, since equals is called on it. A mode equal to the current one
     * never reaches the camera.
     */
    @Override
    public final void setFlashMode(String flashMode) {
        if (!flashMode.equals(this.flashMode)) {
            applyFlashMode(flashMode);
        }
    }

    protected abstract void applyFlashMode(String flashMode);

    public void updateFlashMode(String flashMode) {
        this.flashMode = flashMode;
        if (listener != null) {
            listener.onFlashModeChanged(this.flashMode);
        }
    }

    /**
     * Resets the stored mode to off without calling onFlashModeChanged; only onError fires.
     */
    public void abortFlash(RecordingInfo error) {
        flashMode = Camera.Parameters.FLASH_MODE_OFF;
        notifyError(error);
    }

    /**
     * Requires prepared; the stored orientation changes only when the subclass calls
     * updateOrientation.
     */
    @Override
    public final void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            if (!prepared) {
                notifyError(new OrientationStateException(orientation, "must after prepare()"));
            } else {
                setPreviewOrientation(orientation);
            }
        }
    }

    protected abstract void setPreviewOrientation(int orientation);

    public void updateOrientation(int orientation) {
        this.orientation = orientation;
        if (listener != null) {
            listener.onOrientationChanged(this.orientation);
        }
    }

    public void reportError(RecordingInfo error) {
        notifyError(error);
    }

    public void notifyError(RecordingInfo error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void setOutputPath(String path) {
        if (!prepared) {
            notifyError(new InvalidStateException("must before prepare() or after release()"));
        } else if (StoragePathUtil.getSdcardSecurePath() == null) {
            notifyError(new SdcardStateException("no sdcard error"));
        } else if (!TextUtils.isEmpty(path)) {
            applyFocusMode(path);
        }
    }

    protected abstract void applyFocusMode(String path);

    public void notifyFocusMode(String path) {
        if (listener != null) {
            listener.onFocusModeChanged(path);
        }
    }

    public void reportFailure(RecordingInfo error) {
        notifyError(error);
    }

    @Override
    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    public void notifyMaxDuration(long duration) {
        if (listener != null) {
            listener.onMaxDuration(duration);
        }
    }

    /**
     * Only forwards the path to onPhotoCaptured; nothing is captured here.
     */
    @Override
    public void recordSnapshot(String path) {
        if (listener != null) {
            listener.onPhotoCaptured(path);
        }
    }

    public void notifyPreviewView(SurfaceView view) {
        if (listener != null) {
            listener.onPreviewViewChanged(view);
        }
    }

    /**
     * AbstractCameraRecorder overrides autoFocus and isSourceSupported, and CustomCameraRecorder
     * overrides this method.
     */
    @Override
    public void setDisplayOrientation(int display) {
    }

    @Override
    public boolean autoFocus() {
        return false;
    }


    @Override
    public boolean isSourceSupported(int videoSource) {
        return true;
    }

    protected abstract void applyZoom(int level);
}
