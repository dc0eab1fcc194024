/*
 * Records the device screen with a NativeMediaEncoder using libx264. setupCameraSource accepts
 * only encoder 1 with source 256, starts the default screen capture, takes the screen size as
 * input size and creates the shared Timer. onStart configures a fresh encoder in initEncoder and
 * then runs two fixed-rate tasks on that Timer. One adds wall-clock time to elapsedMillis every 40
 * ms while recording; the other reports that value every second. Pause and resume stop and restart
 * those tasks. onStop finishes the encoder and reports the path, elapsed time and output size, and
 * screenshots run one at a time through the ready flag.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.privetix.framework.utils.DisplayUtils;
import com.privetix.paidashi.camera.AppEnvironment;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashi.media.AbstractRecorder;
import com.privetix.paidashi.media.MediaLibrary;
import com.privetix.paidashi.media.NativeMediaEncoder;
import com.privetix.paidashi.media.PngSnapshotSaver;
import com.privetix.paidashi.media.RawFrame;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.helper.VideoThumbHelper;
import com.privetix.paidashicore.recording.DisplayRotation;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.BusyException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.ScreenCaptureException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.UnsupportedEncoderException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.UnsupportedSourceException;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.StartFailedException;
import com.privetix.paidashicore.recorder.camera.base.BaseRecorder;
import com.privetix.protocol.paidashi.data.RecorderStatus;

import java.util.Timer;
import java.util.TimerTask;

public class CustomScreenRecorder extends BaseRecorder {

    /**
     * A new encoder is created in each initEncoder call. It stays null until the first start,
     * which is why onStop and onRelease check for it.
     */
    private AbstractRecorder encoder;
    private Context context;

    /**
     * Created only in setupCameraSource and cancelled in onRelease. startTimers schedules on it,
     * so a start needs a successful prepare first.
     */
    private Timer timer;
    private ScreenProgressTask elapsedTask;
    private ScreenDurationTask durationTask;

    private String outputPath;
    private String extraPath;
    private RecorderConfig recorderConfig;
    /**
     * Recorded time in milliseconds, summed by ScreenDurationTask on the timer thread and zeroed
     * in onStart. Paused spans are left out because lastTickMillis is reset on resume.
     */
    private long elapsedMillis = 0;
    private RecorderStatus recorderStatus = RecorderStatus.IDLE;
    /**
     * Wall-clock stamp of the last accumulation step. It is set in onStart and onResume so each
     * span is measured from the moment recording (re)started.
     */
    private long lastTickMillis = 0;
    /**
     * Screen size taken in setupCameraSource and used as the encoder's input resolution.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;
    /**
     * Output size chosen by the quality preset. It is reported with the result and passed to the
     * thumbnail.
     */
    private int outWidth = 0;
    private int outHeight = 0;

    private final int elapsedPeriod = 1000;
    /**
     * 1000 / 25 = 40 ms, so elapsedMillis is updated about 25 times a second while the progress
     * report runs once a second.
     */
    private final int durationPeriod = 1000 / 25;
    /**
     * Guards screenshots. It becomes true when prepare succeeds, false while a screenshot is being
     * saved, and true again from ScreenshotResultHandler.
     */
    boolean ready = false;

    /**
     * Rotation read from the display helper when the encoder is configured.
     */
    private int rotation;
    private DisplayRotation displayHelper;
    /**
     * Holds the display helper's gravity from initEncoder and is passed as the duration argument
     * of createThumb.
     */
    private int duration;

    public CustomScreenRecorder(Context context) {
        super();
        // The config is read once here; its encoder name becomes the encoder's watermark path.
        this.recorderConfig = PaidashiManager.getInstance().getRecorder();
        this.context = context;
    }


    /**
     * Returns the running total. Between recordings it keeps the last value until onStart zeroes
     * it.
     */
    @Override
    public long getElapsedMillis() {
        return elapsedMillis;
    }

    /**
     * Screen capture uses no camera, so camera, zoom, flash and preview-orientation calls are
     * ignored.
     */
    @Override
    public void setCamera(Camera camera) {
    }

    @Override
    protected void setupCameraSource() {
        // 1: VIDEO_ENCODER_CUSTOM
        if (getVideoEncoder() == 1) {
            // 256: VIDEO_SOURCE_SCREEN
            if (getVideoSource() == 256) {
                                                        // Without the MediaLibrary singleton, prepare aborts
                                                        // with a screen-capture error.
                                                        if (MediaLibrary.getInstance() == null) {
                                            abortPrepare(new ScreenCaptureException(
                                                    "Tools.getInstance() == null"));
                                        } else {
                                            int ret = MediaLibrary.getInstance()
                                                    .captureDefault();
                                            // Zero or less from captureDefault aborts prepare. No
                                            // timer or display helper is created and ready stays
                                            // false.
                                            if (ret <= 0) {
                                                abortPrepare(new ScreenCaptureException(
                                                        "Tools.getInstance().initScreenCapture() == "
                                                                + ret));
                                                return;
                                            }
                                            previewWidth = DisplayUtils
                                                    .getScreenWidth(context);
                                            previewHeight = DisplayUtils
                                                    .getScreenHeight(context);

                                            // All of these must exist before onPrepared, since
                                            // start, screenshots and initEncoder use the timer,
                                            // ready flag and display helper.
                                            timer = new Timer();
                                            ready = true;
                                            displayHelper = new DisplayRotation(context);
                                            onPrepared();
                                        }
            } else {
                String message = "CustomScreenRecorder only suport for RecorderParameter.VIDEO_SOURCE_SCREEN";
                abortPrepare(new UnsupportedSourceException(getVideoSource(), message));
            }
        } else {
            String message = "CustomScreenRecorder only suport for RecorderParameter.VIDEO_ENCODER_CUSTOM";
            abortPrepare(new UnsupportedEncoderException(getVideoEncoder(), message));
        }
    }

    @Override
    protected void onStart(String dest, String name) {
        this.outputPath = dest;
        this.extraPath = name;
        elapsedMillis = 0;
        // initEncoder assigns encoder before any check, so the release in the else branch has an
        // object even when no raw frame was read.
        if (initEncoder()) {
            encoder.stop();
            // Baseline for the first duration tick; without it the first tick would add time
            // measured from an older stamp.
            lastTickMillis = System.currentTimeMillis();
            startTimers();
            markRecording();
        } else {
            encoder.release();
            abortStart(new StartFailedException("start fail"));
        }
    }

    private void startTimers() {
        // Cancels any tasks left from an earlier start so only one pair ticks at a time. Both new
        // tasks first run after 100 ms.
        stopTimers();
        elapsedTask = new ScreenProgressTask();
        durationTask = new ScreenDurationTask();
        timer.scheduleAtFixedRate(elapsedTask, 100, elapsedPeriod);
        timer.scheduleAtFixedRate(durationTask, 100, durationPeriod);
    }

    /**
     * Cancels the tasks but keeps the Timer for reuse; purge drops the cancelled tasks from its
     * queue.
     */
    private void stopTimers() {
        if (elapsedTask != null) {
            elapsedTask.cancel();
            elapsedTask = null;
        }
        if (durationTask != null) {
            durationTask.cancel();
            durationTask = null;
        }
        if (timer != null) {
            timer.purge();
        }
    }

    /**
     * Returns false without configuring anything when RawFrame.readFrame yields null. Otherwise it
     * copies preset sizes, rates and codecs into the encoder and returns encoder.prepare().
     */
    private boolean initEncoder() {
        boolean result = false;
        encoder = new NativeMediaEncoder();
        // The raw frame supplies the input pixel format and frame size set below.
        RawFrame raw = RawFrame.readFrame();
        if (raw != null) {
            // Audio settings are applied only when the audio source equals 65536; otherwise the
            // encoder gets no audio configuration here.
            if (getAudioSource() == 65536) {
                encoder.setAudioSource(0);
            }
            encoder.setPreviewRotation(2);

            // Input resolution is the screen size; applyPreset then fixes output size, frame rate
            // and bitrates for the chosen quality.
            AVParameters params = AVParameters.fromResolution(previewWidth, previewHeight);
            params.applyPreset(getQuality());
            outWidth = params.videoWidthOut;
            outHeight = params.videoHeightOut;
            if (getAudioSource() == 65536) {
                encoder.setAudioSampleRate(params.audioSamplingRate);
                encoder.setAudioBitRate(params.audioEncodingBitRate);
                encoder.setAudioChannels(params.audioChannels);
                encoder.setAudioEncoder(params.audioFormatIn);
                encoder.setAudioCodec("libfaac");
            }
            encoder.setVideoFrameRate(params.videoFrameRate);
            encoder.setInputSize(params.videoWidthIn, params.videoHeightIn);
            encoder.setOutputSize(params.videoWidthOut, params.videoHeightOut);
            encoder.setVideoCodec("libx264");
            encoder.setVideoBitRate(params.videoEncodingBitRate);
            encoder.setOutputPixelFormat("yuv420p");
            encoder.setInputPixelFormat(raw.formatName());
            encoder.setFrameSize(raw.frameSize());
            encoder.setAdjustSizeMode(0);
            encoder.setWatermarkPosition(0);
            encoder.setWatermarkPath(recorderConfig.getEncoderName());
            encoder.setOutputFile(outputPath);
            // Rotation and gravity are read at start so the encoder and the later thumbnail follow
            // the display orientation of that moment.
            rotation = displayHelper.getReverseRotationDegrees();
            duration = displayHelper.getGravity();
            encoder.setRotation(rotation);
            encoder.setVideoQuality(AppEnvironment.getInstance().getVideoQuality());
            result = encoder.prepare();
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Timers stop with the encoder so no paused time is added to elapsedMillis.
        encoder.pause();
        stopTimers();
        markPaused();
    }

    @Override
    protected void onResume() {
        encoder.resume();
        // Resets the tick baseline. After a 5000 ms pause, the first tick would otherwise add
        // those 5000 ms.
        lastTickMillis = System.currentTimeMillis();
        startTimers();
        markResumed();
    }

    @Override
    protected void onStop() {
        // Timers stop first so elapsedMillis is final before it is reported.
        stopTimers();
        if (encoder != null) {
                    encoder.start2();
                    encoder.release();
        }
        // The thumbnail is made before notifyStopped; the returned string is not used.
        buildResult();
        // Reports output path, extra name, accumulated milliseconds and the preset output size.
        notifyStopped(outputPath, extraPath, elapsedMillis, outWidth, outHeight);
    }

    private String buildResult() {
        return VideoThumbHelper.createThumb(extraPath, outputPath, duration, outWidth, outHeight,
                videoWidth, videoHeight);
    }

    @Override
    protected void onRelease() {
        // Unlike onStop, this also cancels the Timer itself, so a later start needs a new prepare
        // to recreate it.
        stopTimers();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (encoder != null) {
                    encoder.start2();
                    encoder.release();
        }
        displayHelper = null;
        markReleased();
    }

    @Override
    protected void applyZoom(int level) {
    }

    @Override
    protected void applyFlashMode(String mode) {
    }

    @Override
    protected void setPreviewOrientation(int orientation) {
    }

    /**
     * Saves a PNG screenshot to path. If one is already in progress (ready is false), it reports
     * busy instead of starting another.
     */
    @Override
    protected void applyFocusMode(String path) {
        if (!ready) {
            reportFailure(new BusyException("busy"));
        } else {
            ready = false;
                        int ro = displayHelper.getReverseRotationDegrees();
                        int rotation = ro;
                        // Swaps 90 and 270 and keeps other angles, so a reverse rotation of 270
                        // saves with 90.
                        switch (ro) {
                            case 270:
                                rotation = 90;
                                break;
                            case 90:
                                rotation = 270;
                                break;
                            default:
                                break;
                        }
                        PngSnapshotSaver saver = new PngSnapshotSaver(70, rotation);
            // The handler sets ready back to true on both success and failure.
            saver.save(path, new ScreenshotResultHandler(this, path));
        }
    }

    @Override
    public SurfaceView getPreviewView() {
        return null;
    }

    /**
     * Runs every second and reports the current elapsedMillis through notifyMaxDuration.
     */
    private class ScreenProgressTask extends TimerTask {
        @Override
        public void run() {
            notifyMaxDuration(elapsedMillis);
        }
    }

    /**
     * Every 40 ms it adds the time since the last tick, so ticks at 1000 and 1040 add 40. It skips
     * the step when not recording or when paused.
     */
    private class ScreenDurationTask extends TimerTask {
        @Override
        public void run() {
            if (isRecording() && !isPaused()) {
                long now = System.currentTimeMillis();
                elapsedMillis += now - lastTickMillis;
                lastTickMillis = now;
            }
        }
    }
}
