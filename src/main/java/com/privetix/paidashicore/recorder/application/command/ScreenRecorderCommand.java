/*
 * Drives screen recording in response to RecorderEvent requests along one of two paths: a native
 * encoder fed from RawFrame, taken when the property key is present or capture is reported
 * supported, or a RecordingSessionBase built from a projection grant otherwise. Both paths share
 * the status field, whose changes are posted on the event bus, and two timer tasks that accumulate
 * recordedMillis while RECORDING. The session path starts and finishes through
 * RecordSessionListener callbacks, while the encoder path finishes inline. finishRecording then
 * discards a short clip or moves the file into the video directory, writes a thumbnail and
 * registers a clip with StoryAssetCenter.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.DisplayUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.SystemPropertyReader;
import com.privetix.paidashi.camera.AppEnvironment;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashi.media.AbstractRecorder;
import com.privetix.paidashi.media.NativeMediaEncoder;
import com.privetix.paidashi.media.RawFrame;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.PaidashiEvent;
import com.privetix.paidashicore.component.ComponentImpl;
import com.privetix.paidashicore.publish.PublishState;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.recorder.lollipop.CaptureHelper;
import com.privetix.paidashicore.recorder.lollipop.RecordLogger;
import com.privetix.paidashicore.recorder.lollipop.RecordingSessionBase;
import com.privetix.paidashicore.recorder.lollipop.RecordingSessionJNI;
import com.privetix.paidashicore.recorder.lollipop.RecordingSessionJava;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.helper.VideoThumbHelper;
import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.paidashicore.recording.DisplayRotation;
import com.privetix.paidashicore.recording.RotationRecorder;
import com.privetix.paidashicore.util.StatisticsReporter;
import com.privetix.protocol.paidashi.data.RecorderStatus;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * The type Screen recorder command.
 */
public class ScreenRecorderCommand extends BaseRecorderCommand {
    private static final String TAG3 = "ScreenRecorderCommand";
    private static final String AUTH_TOKEN_KEY = "AUTH_RECORD_TOKEN";
    /**
     * Orientation value handed to the thumbnail helper; it takes the gravity on the encoder path
     * and the reverse gravity on the session path.
     */
    int orientation;
    /**
     * The Recorder settings.
     */
    @Inject
    DisplayRotation recorderSettings;
    /**
     * The Recording manager.
     */
    @Inject
    RotationRecorder recordingManager;
    /**
     * The Storage.
     */
    @Inject
    ApplicationState storage;
    /**
     * The Encoder.
     */
    AbstractRecorder encoder;
    /**
     * The Output file.
     */
    File outputFile;
    /**
     * The Recording session.
     */
    RecordingSessionBase recordingSession;
    /**
     * Supplies the quality level, watermark, sound, thumbnail size and minimum clip length used by
     * both paths.
     */
    private RecorderConfig recordParams = PaidashiManager.getInstance().getRecorder();
    private BroadcastReceiver screenReceiver;
    /**
     * The Status.
     */
    RecorderStatus status = RecorderStatus.IDLE;
    /**
     * The Last tick millis.
     */
    long lastTickMillis = 0;
    /**
     * Recorded time in ms with paused time left out; only ElapsedTimerTask advances it and
     * resetRecorder zeroes it at each fresh start.
     */
    private long recordedMillis = 0;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Period of the timeChange event posted while recording.
     */
    private final int timeChangeIntervalMillis = 1000;
    /**
     * Period at which elapsed time is added to recordedMillis; the time since the last tick before
     * a pause or stop is not added, so each recorded segment can lose up to about this many ms.
     */
    private final int elapsedIntervalMillis = 40;

    /**
     * A single Timer thread runs both tasks; it is cancelled and set to null on the exit event.
     */
    private Timer timer;
    private TimeChangeTimerTask timeChangeTask;
    private ElapsedTimerTask elapsedTask;
    private int reverseRotationDegrees;

    /**
     * Instantiates a new Screen recorder command.
     */
    public ScreenRecorderCommand() {
        // Injection has to come first because recordingManager, used below, is filled in here.
        // progressListener is already set, since field initializers run before the constructor
        // body.
        ComponentImpl.builder().paidashiComponent(PaidashiManager.getInstance().getObjectGraph()).build().inject(this);
        screenWidth = DisplayUtils.getScreenWidth(packageContext);
        screenHeight = DisplayUtils.getScreenHeight(packageContext);
        timer = new Timer();
        recordingManager.setListener(this.progressListener);
        MvcEventBus.register(this);
        registerScreenReceiver();
    }

    @Override
    public void onStart() {
        recorderComponent.inject(this);
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen-off and screen-on drive pause and resume in ScreenStateReceiver; the other two
        // actions are only logged there.
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");

        screenReceiver = new ScreenStateReceiver(this);
        Log.d(TAG3, "xxx registerReceiver");
        RecordLogger.logDebug(TAG3, "xxx registerReceiver");
        packageContext.registerReceiver(screenReceiver, filter);
    }

    @Override
    protected void execute() {

        // The request must be a RecorderEvent or the cast throws. Types other than the four below
        // are ignored.
        RecorderEvent event = (RecorderEvent) request;

        if ("ScreenRecorderEvent_start".equals(event.getType())) {
            startRecord();
        } else if ("ScreenRecorderEvent_pause".equals(event.getType())) {
            pauseRecording();
        } else if ("ScreenRecorderEvent_resume".equals(event.getType())) {
            resumeRecording();
        } else if ("ScreenRecorderEvent_stop".equals(event.getType())) {
            stopRecord();
        }

    }

    private void startRecord() {

        //开始录像
        try {
            // When the property key is present the encoder path is taken whatever the capture
            // check says; a failed property read falls through to that check.
            if (SystemPropertyReader.getInstance().containsKey("ro.yunos.device.cpu")) {
                startRecordWithRoot();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (CaptureSupportChecker.isScreenCaptureSupported(packageContext))//支持截屏的进入
        {
            startRecordWithRoot();
        }
        //不支持
        else {
            requestAuthOrStart();
        }
    }

    private void startRecordWithRoot() {

        RecordLogger.logDebug(TAG3, "===startOnNeedRootOrShell===");

        if (canRecord()) {
            // Only a fresh start builds a new encoder; a PAUSED recording is resumed instead and a
            // RECORDING one is left alone.
            if (status.equals(RecorderStatus.IDLE)
                    || status.equals(RecorderStatus.STOPED)
                    || status.equals(RecorderStatus.CANCEL)) {
                resetRecorder();
                // prepareRecorder assigns a new encoder even when it returns false, so the release
                // in the else branch acts on that encoder.
                if (prepareRecorder()) {
                    encoder.start2();
                    // Setting the tick base before the timers start makes the first tick add only
                    // the time since this start.
                    lastTickMillis = System.currentTimeMillis();
                    startTimers();
                    setStatus(RecorderStatus.RECORDING);
                    StatisticsReporter.reportStatisticsEvent("record_video_root_start");
                    // Uses the gravity, unlike the reverse gravity used when a session starts.
                    recordingManager.startRecording(recorderSettings.getGravity());
                } else {
                    encoder.release();
                    ToastUtil.showSuperToastAlt(packageContext, "录像失败");
                    RecordLogger.logError(TAG3, "start record failed");
                }
            } else if (status.equals(RecorderStatus.PAUSED)) {
                resumeRecording();
            }
            RecordLogger.logDebug(TAG3, "===startOnNeedRootOrShell done===");
        }
    }

    @TargetApi(21)
    private void requestAuthOrStart() {
        // A stored grant is reused only below Android 14, which takes a grant for one projection
        // only, and only when both the code and the data are set. Otherwise the auth activity runs
        // and its result comes back as an AuthEvent tagged AUTH_TOKEN_KEY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && (CaptureHelper.primaryResultCode != 0) && (CaptureHelper.primaryResultData != null)) {
            startRecordAuthorized(CaptureHelper.primaryResultCode, CaptureHelper.primaryResultData);
        } else {
            AuthRecordActivity.start(packageContext, AUTH_TOKEN_KEY, true);
        }
    }

    /**
     * Called directly with a stored grant, or through AuthRetryTask 500 ms after an auth result.
     * Success is not signalled here: the status becomes RECORDING only when the session calls back
     * onStarted.
     */
    void startRecordAuthorized(int resultCode, Intent data) {
        Log.i(TAG3, "已经授权，开始录像吧！");
        RecordLogger.logDebug(TAG3, "already auth, start record!!!");
        // The session is built once and reused until stopRecordWithoutRoot clears it after a
        // successful stop, or a failed start clears it, so the next start builds it from the grant
        // it is given.
        if (recordingSession == null) {
            recordingSession = createRecordingSession(packageContext, new RecordSessionListener(this), resultCode, data);
        }
        // A session that is already recording or paused is not restarted.
        if (status.equals(RecorderStatus.IDLE)
                || status.equals(RecorderStatus.STOPED)
                || status.equals(RecorderStatus.CANCEL)) {
            resetRecorder();
            // The output size is kept in videoWidth and videoHeight for the clip and thumbnail
            // written when recording finishes.
            AVParameters parameters = AVParameters.fromResolution(screenWidth, screenHeight);
            parameters.applyPreset(recordParams.getRecorderLevel());
            parameters.resetColor = recordParams.getResetVideoColor();
            videoWidth = parameters.videoWidthOut;
            videoHeight = parameters.videoHeightOut;
            recordingSession.setVideoWidth(parameters.videoWidthOut);
            recordingSession.setVideoHeight(parameters.videoHeightOut);
            recordingSession.setVideoBitRate(parameters.videoEncodingBitRate);
            recordingSession.setVideoFrameRate(parameters.videoFrameRate);
            recordingSession.setAudioBitRate(parameters.audioEncodingBitRate);
            if (recordParams.isWatermarkEnabled()) {
                recordingSession.setWaterMark(recordParams.getEncoderName());
            } else {
                recordingSession.setWaterMark(null);
            }
            // Audio is recorded only while PublishState reports pending.
            recordingSession.setAudioEnabled(PublishState.getInstance().isPending());
            try {
                recordingSession.start();
                RecordLogger.logDebug(TAG3, "start record successfully!");
            } catch (Exception e) {
                e.printStackTrace();
                // Dropping the session makes the next attempt build a new one from the grant it is
                // passed.
                recordingSession = null;
                setStatus(RecorderStatus.CANCEL);
                MvcEventBus.post(new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveFail", 0));
                RecordLogger.logDebug(TAG3, "start record failed!");
            }
        }
    }

    /**
     * Returns the JNI session only when the ROM version property contains "ColorOS". The default
     * "unknown" selects the Java session. Falls back to the Java session when the property read
     * throws.
     */
    private RecordingSessionBase createRecordingSession(Context context, RecordingSessionBase.SessionListener listener, int resultCode, Intent data) {
        // ColorOS ROMs get the JNI-based session
        try {
            String rom = SystemPropertyReader.getInstance().getProperty("ro.rom.different.version", "unknown");
            if (rom.contains("ColorOS")) {
                return new RecordingSessionJNI(context, listener, resultCode, data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            RecordLogger.logError(TAG3, "createRecordingSessionBase failed");
            return new RecordingSessionJava(context, listener, resultCode, data);
        }
        return new RecordingSessionJava(context, listener, resultCode, data);
    }

    /**
     * End step shared by both paths, reached from stopRecordWithRoot or from the session's
     * onStopped callback. The timers stop first so recordedMillis is final before it is compared
     * with the minimum and used as the clip duration.
     */
    final void finishRecording() {
        stopTimers();
        recordingManager.stopRecording();
        if (CaptureSupportChecker.isScreenCaptureSupported(packageContext)) {
            StatisticsReporter.reportStatisticsEvent("record_video_root_success");
        } else {
            StatisticsReporter.reportStatisticsEvent("record_video_no_root_success");
        }

        // Clips shorter than the minimum are deleted without a failure event. For example, with a
        // minimum of 3000 and 2500 ms recorded, the file is removed and the status becomes CANCEL.
        // Paused time is not counted.
        if (recordedMillis < recordParams.getMinRecordMillis()) {
            if (outputFile.exists()) {
                outputFile.delete();
            }
            setStatus(RecorderStatus.CANCEL);
        } else {
            // A clip long enough but with no file on disk counts as a failed save.
            if (!FileUtils.exists(outputFile.getAbsolutePath())) {
                setStatus(RecorderStatus.CANCEL);
                MvcEventBus.post(new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveFail", 0));
            } else {

                // The current time in ms names both the video and its thumbnail, so the pair share
                // one base name.
                String tempName = String.valueOf(System.currentTimeMillis());
                String thumbName = tempName + ".jpg";
                String videoName = tempName + ".mp4";

                // The thumbnail has to be made before the rename, because createThumbnail reads
                // outputFile's path and the file stays at that path only until renameTo moves it.
                String thumbPath = createThumbnail(thumbName);
                String rotationInfo = recordingManager.toString();

                final File destinationFile = new File(AppDirs.getVideoDir(), videoName);
                outputFile.renameTo(destinationFile);

                int duration = (int) recordedMillis;
                int videoWidth = this.videoWidth;
                int videoHeight = this.videoHeight;
                // STOPED lets a later start run again, since both start paths accept it.
                setStatus(RecorderStatus.STOPED);
                StoryAssetCenter.getInstance().createVideoClip(
                        destinationFile.getAbsolutePath(),
                        thumbPath,
                        duration,
                        videoWidth,
                        videoHeight,
                        rotationInfo,
                        0);
            }
        }
    }

    /**
     * Acts only while RECORDING. On the encoder path a null encoder returns early with the status
     * unchanged; on the session path a failed pause is logged and the status still becomes PAUSED.
     */
    final void pauseRecording() {

        if (status.equals(RecorderStatus.RECORDING)) {
            if (CaptureSupportChecker.isScreenCaptureSupported(packageContext)) {
                if (encoder == null) {
                    return;
                }
                encoder.pause();
                recordingManager.stopRecording();
            } else {
                try {
                    recordingSession.pauseRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                    RecordLogger.logError(TAG3, "pause record failed!");
                }
            }
            // Stopping the timers freezes recordedMillis, so paused time is not counted.
            stopTimers();
            setStatus(RecorderStatus.PAUSED);
            RecordLogger.logDebug(TAG3, "pause record successfully!");
        }
    }

    /**
     * Mirrors pauseRecording: it acts only while PAUSED, with the same early return on a null
     * encoder and the same handling of a failed session call.
     */
    final void resumeRecording() {

        if (status.equals(RecorderStatus.PAUSED)) {
            if (CaptureSupportChecker.isScreenCaptureSupported(packageContext)) {
                if (encoder == null) {
                    return;
                }
                encoder.resume();

                recordingManager.resumeRecording();
            } else {
                try {
                    recordingSession.resumeRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                    RecordLogger.logError(TAG3, "resume record failed!");
                }
            }
            // Resetting the tick base skips the paused gap. For example, after 5000 ms recorded
            // and a 60 s pause, the first tick adds about 40 ms rather than about 60 s.
            lastTickMillis = System.currentTimeMillis();
            startTimers();
            setStatus(RecorderStatus.RECORDING);
            RecordLogger.logDebug(TAG3, "resume record successfully!");
        }
    }

    /**
     * Chooses the path with the same checks as startRecord, so a recording is stopped the way it
     * was started as long as those checks give the same answer.
     */
    private void stopRecord() {

        try {
            if (SystemPropertyReader.getInstance().containsKey("ro.yunos.device.cpu")) {
                stopRecordWithRoot();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            RecordLogger.logError(TAG3, "stop stopOnRootOrShell failed ");
        }
        if (CaptureSupportChecker.isScreenCaptureSupported(packageContext)) {
            stopRecordWithRoot();
        } else {
            stopRecordWithoutRoot();
        }
    }

    private void stopRecordWithRoot() {

        // The encoder is stopped and released before finishRecording so the file is complete when
        // it is checked and moved.
        if (status.equals(RecorderStatus.PAUSED) || status.equals(RecorderStatus.RECORDING)) {
            encoder.stop();
            encoder.release();
            finishRecording();
            RecordLogger.logDebug(TAG3, "stopOnRootOrShell" + "");
        }
    }

    /**
     * Only asks the session to stop; the finishing step runs when the session calls onStopped. If
     * stop throws, the session is kept, so a later call tries again.
     */
    private void stopRecordWithoutRoot() {

        if (recordingSession != null) {
            try {
                recordingSession.stop();
                recordingSession = null;
                RecordLogger.logDebug(TAG3, "stopOnNORoot successfully!");
            } catch (Exception e) {
                e.printStackTrace();
                RecordLogger.logError(TAG3, "stopOnNORoot failed!");
            }
        }
    }

    /**
     * Writes a thumbnail of the temporary recording into the thumbnail directory and returns its
     * path. If no thumbnail file appears, the recording file itself is copied to that path, so the
     * returned path exists.
     */
    private String createThumbnail(String fileName) {
        String thumbPath = AppDirs.getThumbDir() + File.separator + fileName;
        VideoThumbHelper.createThumb(
                thumbPath,
                outputFile.getPath(),
                orientation,
                videoWidth,
                videoHeight,
                recordParams.getThumbnailWidth(),
                recordParams.getThumbnailHeight());

        if (!FileUtils.exists(thumbPath)) {
            FileUtils.copyFile(outputFile.getPath(), thumbPath);
        }

        RecordLogger.logDebug(TAG3, "creatThumb:" + thumbPath);
        return thumbPath;
    }

    /**
     * Cancels any running tasks first, so calling it twice never leaves two pairs of tasks
     * running. Both tasks first fire 100 ms after they are scheduled.
     */
    final void startTimers() {
        stopTimers();
        timeChangeTask = new TimeChangeTimerTask();
        elapsedTask = new ElapsedTimerTask();
        timer.scheduleAtFixedRate(timeChangeTask, 100, timeChangeIntervalMillis);
        timer.scheduleAtFixedRate(elapsedTask, 100, elapsedIntervalMillis);
    }

    private void stopTimers() {
        if (timeChangeTask != null) {
            timeChangeTask.cancel();
            timeChangeTask = null;
        }
        if (elapsedTask != null) {
            elapsedTask.cancel();
            elapsedTask = null;
        }
        // purge drops the cancelled tasks from the timer's queue.
        timer.purge();
    }

    /**
     * Only zeroes the elapsed count; the caller sets up the encoder or session.
     */
    private void resetRecorder() {
        RecordLogger.logDebug(TAG3, "resetRecorder");
        recordedMillis = 0;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    void setStatus(RecorderStatus status) {
        // Posts a statuChange event only on a real change, carrying the recorded time at that
        // moment; setting the same status twice posts nothing.
        if (!this.status.equals(status)) {
            this.status = status;
            MvcEventBus.post(
                    new RecorderCallBackEvent(
                            "RecorderCallBackEvent_statuChange",
                            (int) recordedMillis,
                            status,
                            0
                    )
            );
        }
    }

    /**
     * Builds a NativeMediaEncoder, configures it for one recording and returns whether its prepare
     * succeeded. If no RawFrame can be read it returns false without configuring the encoder.
     */
    private boolean prepareRecorder() {
        RecordLogger.logDebug(TAG3, "===prepareScreenRecorder===");

        boolean prepared = false;
        encoder = new NativeMediaEncoder();
        RawFrame frame = RawFrame.readFrame();
        if (frame != null) {
            // Audio settings are applied only when sound is enabled; otherwise the encoder gets no
            // audio source.
            if (recordParams.isSoundEnabled()) {
                encoder.setAudioSource(0);
            }
            encoder.setPreviewRotation(2);
            AVParameters parameters = AVParameters.fromResolution(screenWidth, screenHeight);
            parameters.applyPreset(recordParams.getRecorderLevel());
            parameters.resetColor = recordParams.getResetVideoColor();
            videoWidth = parameters.videoWidthOut;
            videoHeight = parameters.videoHeightOut;
            if (recordParams.isSoundEnabled()) {
                encoder.setAudioSampleRate(parameters.audioSamplingRate);
                encoder.setAudioBitRate(parameters.audioEncodingBitRate);
                encoder.setAudioChannels(parameters.audioChannels);
                encoder.setAudioEncoder(parameters.audioFormatIn);
                encoder.setAudioCodec("libfaac");
            }
            encoder.setVideoFrameRate(parameters.videoFrameRate);
            encoder.setInputSize(parameters.videoWidthIn, parameters.videoHeightIn);
            encoder.setOutputSize(parameters.videoWidthOut, parameters.videoHeightOut);
            encoder.setVideoCodec("libx264");
            encoder.setVideoBitRate(parameters.videoEncodingBitRate);
            encoder.setOutputPixelFormat("yuv420p");
            // The input pixel format and frame size come from the frame just read, so the encoder
            // matches what the capture source delivers.
            encoder.setInputPixelFormat(frame.formatName());
            encoder.setFrameSize(frame.frameSize());
            encoder.setAdjustSizeMode(0);
            encoder.setWatermarkPosition(0);
            encoder.setWatermarkPath(recordParams.getEncoderName());
            encoder.setReverseColor(parameters.resetColor);
            if (!recordParams.isWatermarkEnabled()) {
                encoder.disableWatermark();
            }
            // Any leftover temporary file is deleted so the encoder writes to an empty path.
            outputFile = AppDirs.getRecordTempFile();
            if (outputFile.exists()) {
                outputFile.delete();
            }
            encoder.setOutputFile(outputFile.getPath());
            // The encoder is rotated by the reverse rotation degrees, while orientation, used
            // later for the thumbnail, takes the gravity.
            reverseRotationDegrees = recorderSettings.getReverseRotationDegrees();
            orientation = recorderSettings.getGravity();
            encoder.setRotation(reverseRotationDegrees);

            encoder.setVideoQuality(recordParams.getVideoQuality());

            RecordLogger.logDebug(TAG3, "===prepareScreenRecorder done===");
            prepared = encoder.prepare();
        } else {
            RecordLogger.logError(TAG3, "BuildFromSocket failed!");
        }
        return prepared;
    }

    /**
     * On event.
     *
     * @param event the event
     */
    public void onEvent(RecorderCallBackEvent event) {
        // TimeChangeTimerTask posts timeChange once a second while recording; each one asks
        // recordingManager to record the current rotation under the event's recorder id.
        if ("RecorderCallBackEvent_timeChange".equals(event.getType())) {
            try {
                if (SystemPropertyReader.getInstance().containsKey("ro.yunos.device.cpu")) {
                    boolean success = recordingManager.recordRotation(event.getRecorderId(), recorderSettings.getGravity());
                    if (recordingSession != null && success) {
                        recordingSession.setWaterRotation(recorderSettings.getRotationDegrees());
                    }
                } else if (CaptureSupportChecker.isScreenCaptureSupported(packageContext)) {

                    boolean success = recordingManager.recordRotation(event.getRecorderId(), recorderSettings.getGravity());
                    if (!CaptureSupportChecker.isScreenCaptureSupported(packageContext)) {
                        if (recordingSession != null && success) {
                            recordingSession.setWaterRotation(recorderSettings.getRotationDegrees());
                        }
                    }
                } else {

                    // The session path records the reverse gravity, matching the orientation set
                    // in RecordSessionListener.onStarted.
                    boolean success = recordingManager.recordRotation(event.getRecorderId(), recorderSettings.getReverseGravity());
                    if (!CaptureSupportChecker.isScreenCaptureSupported(packageContext)) {
                        if (recordingSession != null && success) {
                            recordingSession.setWaterRotation(recorderSettings.getRotationDegrees());
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On event.
     *
     * @param authEvent the auth event
     */
    public void onEvent(AuthEvent authEvent) {
        // Only results tagged with the key passed in requestAuthOrStart are handled.
        if (AUTH_TOKEN_KEY.equals(authEvent.getMessage())) {
            if (authEvent.getResultCode() == Activity.RESULT_CANCELED) {
                ToastUtil.showSuperToastAlt(packageContext, "点击\"立即开始\"才能录像");
            } else {
                // start recording with the granted result after 500 ms
                AuthRetryTask authRetryTask = new AuthRetryTask(this, authEvent);
                ThreadUtils.postAsyncDelayed(authRetryTask, 500);
            }
        }
    }

    /**
     * On event background thread.
     *
     * @param event the event
     */
    public void onEventBackgroundThread(PaidashiEvent event) {
        // Tears down what the constructor set up: the bus registration goes first so no more
        // events reach the command, then the session, the timers, the encoder and the screen
        // receiver.
        if ("PaidashiEvent_exit".equals(event.getType())) {
            MvcEventBus.unregister(this);
            stopRecordWithoutRoot();

            stopTimers();
            timer.cancel();
            timer = null;

            if (encoder != null) {
                encoder.stop();
                encoder.release();
            }

            if (screenReceiver != null) {
                packageContext.unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }

        }
    }

    /**
     * On each rotation change it sets the encoder's watermark orientation, and does nothing while
     * encoder is null.
     */
    private RotationRecorder.RotationListener progressListener = new ProgressListener(this);

    private class TimeChangeTimerTask extends TimerTask {

        @Override
        public void run() {
            // Posts nothing while paused or stopped, so the rotation handling in onEvent runs only
            // during recording.
            if (status.equals(RecorderStatus.RECORDING)) {
                MvcEventBus.post(
                        new RecorderCallBackEvent(
                                "RecorderCallBackEvent_timeChange",
                                (int) recordedMillis,
                                0)
                );
            }
        }
    }

    private class ElapsedTimerTask extends TimerTask {

        @Override
        public void run() {
            // Adds the wall time since the previous tick; for example, ticks at 1000 and 1040 add
            // 40 ms. These fields are written here on the timer thread and reset by start and
            // resume on the caller's thread.
            if (status.equals(RecorderStatus.RECORDING)) {
                long currentTimeMillis = System.currentTimeMillis();
                recordedMillis += (currentTimeMillis - lastTickMillis);
                lastTickMillis = currentTimeMillis;
            }
        }

    }

}
