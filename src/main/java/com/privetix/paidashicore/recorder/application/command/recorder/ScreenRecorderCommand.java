/*
 * Drives screen recording through one of two back ends, chosen per start and stop: a socket-fed
 * MediaRecorderEx when a build property key is present or NeedRootHelper reports root or shell is
 * needed, otherwise a RecordingSessionBase created after a capture grant. Requests arrive through
 * execute, screen broadcasts and Bus events, and all of them go through the shared status field,
 * which gates every transition and is broadcast on each change. Two timer tasks on one Timer add
 * up recorded milliseconds into time while the status is RECORDING and publish it once a second.
 * Stopping saves the temp file into the video directory with a thumbnail and registers it as a
 * clip, unless it is shorter than the configured minimum.
 */
package com.privetix.paidashicore.recorder.application.command.recorder;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.tools.directory.AppDirectory;
import com.privetix.framework.utils.BuildProperties;
import com.privetix.framework.utils.DeviceSize;
import com.privetix.framework.utils.FileUtil;
import com.privetix.paidashi.conv.ConvContext;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashi.media.FBInfo;
import com.privetix.paidashi.media.MediaRecorderEx;
import com.privetix.paidashi.media.MediaRecorderSocket;
import com.privetix.paidashicore.Paidashi;
import com.privetix.paidashicore.R;
import com.privetix.paidashicore.application.event.PaidashiEvent;
import com.privetix.paidashicore.controller.Component.DaggerCommandBaseComponent;
import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;
import com.privetix.paidashicore.infrastructure.common.RootManager;
import com.privetix.paidashicore.infrastructure.common.RotationManager;
import com.privetix.paidashicore.infrastructure.helper.VideoHelper;
import com.privetix.paidashicore.infrastructure.util.EventDispatcherUtil;
import com.privetix.paidashicore.publish.PublishConfig;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.recorder.lollipop.CaptureHelper;
import com.privetix.paidashicore.recorder.lollipop.RecordingSessionBase;
import com.privetix.paidashicore.recorder.lollipop.RecordingSessionJNI;
import com.privetix.paidashicore.recorder.lollipop.RecordingSessionJava;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.protocol.paidashi.data.RecorderStatus;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ScreenRecorderCommand extends BaseRecorderCommand {
    private static final String TAG = "ScreenRecorderCommand";
    private static final String AUTH_RECORD_TOKEN = "AUTH_RECORD_TOKEN";
    /**
     * Socket recorder for the root or shell path; it stays null on the other path, and the rotate
     * callback and pause/resume null checks depend on that.
     */
    private MediaRecorderEx mMediaRecorderEx;
    @Inject
    RootManager rootManager;
    @Inject
    RotationManager rotationManager;
    /**
     * Read once at construction, so quality, watermark and sound settings are those of the shared
     * config object each time a recording is prepared.
     */
    private RecorderConfig recorderConfig = Paidashi.getInstance().getRecorderConfig();
    /**
     * Milliseconds actually spent recording, summed by CaculateTimeTask; pauses are excluded
     * because lastTime is reset on resume. Zeroed only by resetRecorder when a new recording
     * starts.
     */
    private long time = 0;
    private RecorderStatus status = RecorderStatus.IDLE;
    /**
     * Wall-clock mark of the last time sample; it must be set just before the timers start, or the
     * first tick would count time from before recording began.
     */
    private long lastTime = 0;
    private int mDeviceWidth = 0;
    private int mDeviceHeight = 0;
    /**
     * Output size from AVParameters, kept for the thumbnail and for the clip metadata written in
     * saveVideo.
     */
    private int mVideoWidthOut = 0;
    private int mVideoHeightOut = 0;
    private RecorderHeadTimeTask recorderHeadTimeTask;
    private CaculateTimeTask caculateTimeTask;
    private Timer mTimer;
    private File currentOutputVideo;
    private BroadcastReceiver mBatInfoReceiver;
    private int startDegrees;
    /**
     * Gravity at recording start, passed to VideoHelper when the thumbnail is drawn; startDegrees
     * is used only for the socket recorder's orientation hint.
     */
    private int startGravity;
    /**
     * Created lazily on the first grant and reused across starts until stopOnNORoot or exit clears
     * it.
     */
    private RecordingSessionBase recordingSession;
    /**
     * Period in ms at which the recorded time is posted on the Bus.
     */
    private final int DISAPTCH_TIME_INTERVAL = 1000;//分发事件时间间隔
    /**
     * Period in ms at which the recorded time is sampled; with 40 each tick adds about 40 to time,
     * so time lags real recording by at most one tick.
     */
    private final int CACULATE_TIME_INTERVAL = 40;//计算时间间隔
    @Inject
    OrientationRecoder orientationRecoder;
    /**
     * Forwards device rotation to the socket recorder's watermark; on the session path
     * mMediaRecorderEx is null and rotation is applied through setWaterRotation instead.
     */
    private OrientationRecoder.RotateCallBack mRotateCallBack = new OrientationRecoder.RotateCallBack() {
        @Override
        public void onRotate(int rotate) {
            if (mMediaRecorderEx != null) {
                mMediaRecorderEx.changeWatermarkOrientation(rotate);
            }
        }
    };

    public ScreenRecorderCommand() {
        super();
        // Injection must run first, because orientationRecoder and rotationManager are used below
        // and by every later call.
        DaggerCommandBaseComponent.builder()
                .paidashiCoreComponent(Paidashi.getInstance().getPaidashiCoreComponent())
                .build()
                .inject(this);
        // Short side as width and long side as height, so output sizes are worked out from
        // portrait dimensions whatever the orientation at construction.
        this.mDeviceWidth = DeviceSize.SHORT_SIDE(context);
        this.mDeviceHeight = DeviceSize.LONG_SIDE(context);
        mTimer = new Timer();
        this.orientationRecoder.setRotateCallBack(mRotateCallBack);
        // Registration lets the onEvent methods receive RecorderCallBackEvent, AuthEvent and
        // PaidashiEvent; it is undone only on the exit event.
        Bus.register(this);
        addScreenActionListener();

    }

    @Override
    public void onInject() {
        this.commandBaseComponent.inject(this);
    }


    /**
     * Ties recording to the screen: screen off pauses and unlock (user present) resumes, while
     * screen on and system-dialog closing only log. Since pause and resume check status, a
     * broadcast while idle or already paused changes nothing.
     */
    private void addScreenActionListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "onReceive");
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    Log.d(TAG, "screen on");
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    pause();
                    Log.d(TAG, "screen off");
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    resume();
                    Log.d(TAG, "screen unlock");
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    Log.i(TAG, " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
                }
            }
        };
        Log.d(TAG, "registerReceiver");
        context.registerReceiver(mBatInfoReceiver, filter);
    }

    @Override
    protected void execute() {
        RecorderEvent event = (RecorderEvent) mRequest;
        if ("ScreenRecorderEvent_start".equals(event.getType())) {
            start();
        } else if ("ScreenRecorderEvent_pause".equals(event.getType())) {
            pause();
        } else if ("ScreenRecorderEvent_resume".equals(event.getType())) {
            resume();
        } else if ("ScreenRecorderEvent_stop".equals(event.getType())) {
            stop();
        }
    }

    /**
     * A device exposing the checked build property key always takes the socket path; if the
     * properties cannot be read, the choice falls back to NeedRootHelper.
     */
    private void start() {
        try {
            if (BuildProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                startOnNeedRootOrShell();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (NeedRootHelper.isNeedRootOrShell(context)) {
            startOnNeedRootOrShell();
        } else {
            startOnNoRoot();
        }
    }

    private void startOnNeedRootOrShell() {
        if (!checkCanWork()) return;
        // A fresh recording may begin only from IDLE, STOPED or CANCEL; from PAUSED start acts as
        // resume, and from RECORDING it does nothing.
        if (status.equals(RecorderStatus.IDLE) || status.equals(RecorderStatus.STOPED) || status.equals(RecorderStatus.CANCEL)) {//开始或重开
            resetRecorder();
            // The recorder is started only after prepare succeeds; lastTime is set right before
            // the timers so the first 40 ms tick measures from the real start.
            if (prepareScreenRecorder()) {
                mMediaRecorderEx.start();
                lastTime = System.currentTimeMillis();
                startRecorderTimer();
                setStatus(RecorderStatus.RECORDING);
                EventDispatcherUtil.onDataEvent("record_video_root_start");
                orientationRecoder.start(rotationManager.getOrientationAsGravity());
            } else {
                // Prepare failed, so the half-configured recorder is released and the status stays
                // as it was, letting the user try again.
                mMediaRecorderEx.release();
                ToastHelper.error(context, context.getString(R.string.fail_to_record));
            }
        } else if (status.equals(RecorderStatus.PAUSED)) {//恢复
            resume();
        }
    }

    @TargetApi(21)
    private void startOnNoRoot() {
        if (CaptureHelper.RECORD_CODE != 0 && CaptureHelper.RECORD_DATA != null) {
            onAuthSuccess(CaptureHelper.RECORD_CODE, CaptureHelper.RECORD_DATA);
        } else {
            AuthRecordActivity.start(context, AUTH_RECORD_TOKEN, true);
        }
    }

    /**
     * Builds the session once per grant and configures it for a new recording; the listener's
     * onStart then does the bookkeeping that startOnNeedRootOrShell does inline, including
     * starting the timers and setting RECORDING.
     */
    private void onAuthSuccess(int resultCode, Intent data) {
        Log.i(TAG, "已经授权，开始录像吧！");
        if (recordingSession == null) {
            recordingSession = createRecordingSessionBase(context, new RecordingSessionBase.Listener() {
                @Override
                public void onStart() {
                    //开始录屏的回调
                    currentOutputVideo = recordingSession.getOutputFile();
                    startGravity = rotationManager.getOrientationsAsGravityOnSDK5();//start degree,must change Degree to gravity
                    lastTime = System.currentTimeMillis();
                    startRecorderTimer();
                    setStatus(RecorderStatus.RECORDING);
                    orientationRecoder.start(startGravity);
                    recordingSession.setWaterRotation(rotationManager.getCCDegree());
                    EventDispatcherUtil.onDataEvent("record_video_no_root_start");
                }

                @Override
                public void onStop() {
                    if (status.equals(RecorderStatus.PAUSED) || status.equals(RecorderStatus.RECORDING)) {
                        saveVideo();
                    }
                }
            }, resultCode, data);
        }
        // As on the socket path, configuration happens only from an idle, stopped or cancelled
        // state; in other states the session is left as it is.
        if (status.equals(RecorderStatus.IDLE) || status.equals(RecorderStatus.STOPED) || status.equals(RecorderStatus.CANCEL)) {//开始或重开
            resetRecorder();
            // The same quality levels as the socket path turn the portrait device size into output
            // size, bitrate and frame rate.
            AVParameters avp = AVParameters.ForScreen(this.mDeviceWidth, this.mDeviceHeight);
            avp.setParamsByQualityLevel(recorderConfig.getSizeLimitLevel(), recorderConfig.getFpsLevel(), recorderConfig.getBitrateLevel());
            avp.reverseColor = recorderConfig.isResetColor();
            mVideoWidthOut = avp.mVideoWidthOut;
            mVideoHeightOut = avp.mVideoHeightOut;
            recordingSession.setVideoWidth(avp.mVideoWidthOut);
            recordingSession.setVideoHeight(avp.mVideoHeightOut);
            recordingSession.setVideoBitRate(avp.mVideoEncodingBitRate);
            recordingSession.setFrameRate(avp.mVideoFrameRate);
            recordingSession.setAudioBitrate(avp.mAudioEncodingBitRate);
            if (recorderConfig.hasWaterMark()) {
                recordingSession.setWaterMarkPath(recorderConfig.getWatermark());
            } else {
                // Null is passed explicitly so a watermark set for an earlier recording on this
                // reused session is cleared.
                recordingSession.setWaterMarkPath(null);
            }
            recordingSession.setRecordSound(PublishConfig.getInstance().isRecordSound());
            try {
                recordingSession.start();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed start sets CANCEL and posts a save failure so listeners leave the
                // recording state.
                setStatus(RecorderStatus.CANCEL);
                RecorderCallBackEvent event = new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveFail", 0);
                Bus.post(event);
            }
        }
    }

    //创建录屏类型
    private RecordingSessionBase createRecordingSessionBase(Context context, RecordingSessionBase.Listener listener, int resultCode, Intent data) {
        // ColorOS ROMs get the JNI session, and all others get the Java one. If the build
        // properties cannot be read, the Java one is returned.
        try {
            if (BuildProperties.newInstance().getProperty("ro.rom.different.version", "unknown").contains("ColorOS")) {
                return new RecordingSessionJNI(context, listener, resultCode, data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new RecordingSessionJava(context, listener, resultCode, data);
        }
        return new RecordingSessionJava(context, listener, resultCode, data);
    }

    /**
     * Shared end of both paths. It stops timing and orientation tracking, then discards recordings
     * below the minimum length: with a minimum of 3000 and time 2500 the temp file is deleted and
     * status becomes CANCEL. Otherwise the file is moved into the video directory and handed to
     * StoryAssetCenter.
     */
    private void saveVideo() {
        stopRecorderTimer();
        orientationRecoder.stop();
        if (NeedRootHelper.isNeedRootOrShell(context)) {
            EventDispatcherUtil.onDataEvent("record_video_root_success");
        } else {
            EventDispatcherUtil.onDataEvent("record_video_no_root_success");
        }
        // Both time and the configured minimum are compared as milliseconds of recorded time,
        // pauses excluded.
        if (time < recorderConfig.getMiniVideoLenght()) {
            if (currentOutputVideo.exists())
                currentOutputVideo.delete();
            setStatus(RecorderStatus.CANCEL);
        } else {
            // The length was enough but no file exists, so a save failure is posted instead of a
            // clip being created.
            if (!FileUtil.exists(currentOutputVideo.getAbsolutePath())) {
                setStatus(RecorderStatus.CANCEL);
                RecorderCallBackEvent event = new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveFail", 0);
                Bus.post(event);
            } else {
                // One millisecond stamp names both files, so a video saved at 1700000000000 gets
                // 1700000000000.mp4 and a thumbnail 1700000000000.jpg.
                String name = String.valueOf(System.currentTimeMillis());
                String thumbName = name + ".jpg";
                String videoName = name + ".mp4";
                // The thumbnail is made before the rename, because creatThumb reads
                // currentOutputVideo's old path.
                String thumbPath = creatThumb(thumbName);
                // The orientation segments recorded during capture are passed to the clip as text.
                String orientationData = orientationRecoder.toString();
                File sdCardVideo = new File(AppDirectory.getVideoDir(), videoName);
                currentOutputVideo.renameTo(sdCardVideo);
                int videoDuration = (int) time;
                int videoWidth = mVideoWidthOut;
                int videoHeight = mVideoHeightOut;
                // STOPED is set before the clip is created, so listeners see the status change
                // first.
                setStatus(RecorderStatus.STOPED);
                StoryAssetCenter.getInstance().createVideoClip(sdCardVideo.getAbsolutePath(), thumbPath, videoDuration, videoWidth, videoHeight, orientationData, 0);
            }
        }
    }

    //pause
    private void pause() {
        // Only a RECORDING status is paused; in every other state the call does nothing. Stopping
        // the timers before setting PAUSED keeps the paused span out of time.
        if (status.equals(RecorderStatus.RECORDING)) {
            if (NeedRootHelper.isNeedRootOrShell(context)) {
                // With no socket recorder the method returns without changing status.
                if (mMediaRecorderEx == null) {
                    return;
                }
                mMediaRecorderEx.pause();
                orientationRecoder.stop();
            } else {
                // A session pause that throws is logged, and status still becomes PAUSED.
                try {
                    recordingSession.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            stopRecorderTimer();
            setStatus(RecorderStatus.PAUSED);
        }
    }

    //resume
    private void resume() {
        // The mirror of pause: only PAUSED resumes, and lastTime is reset before the timers
        // restart so the paused gap is not added; pausing at time 5000 and resuming ten seconds
        // later continues from 5000.
        if (status.equals(RecorderStatus.PAUSED)) {
            if (NeedRootHelper.isNeedRootOrShell(context)) {
                if (mMediaRecorderEx == null) {
                    return;
                }
                mMediaRecorderEx.resume();
                orientationRecoder.resume();
            } else {
                try {
                    recordingSession.resume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            lastTime = System.currentTimeMillis();
            startRecorderTimer();
            setStatus(RecorderStatus.RECORDING);
        }
    }


    /**
     * Picks the back end by the same rules as start, so a recording is stopped through the path
     * that began it as long as those checks give the same answer.
     */
    private void stop() {
        try {
            if (BuildProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                stopOnRootOrShell();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (NeedRootHelper.isNeedRootOrShell(context)) {
            stopOnRootOrShell();
        } else {
            stopOnNORoot();
        }
    }

    private void stopOnRootOrShell() {
        // In any other status there is nothing to stop, and the recorder is not touched.
        if (status.equals(RecorderStatus.PAUSED) || status.equals(RecorderStatus.RECORDING)) {
            mMediaRecorderEx.stop();
            mMediaRecorderEx.release();
            saveVideo();
        }
    }

    /**
     * Saving on this path is not done here but in the session's onStop callback; clearing the
     * reference makes the next start build a new session from the grant.
     */
    private void stopOnNORoot() {
        if (recordingSession != null) {
            try {
                recordingSession.stop();
                recordingSession = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws a thumbnail from the recording with the start gravity and output size, scaled to the
     * configured thumbnail size; if no file appears, FileUtil extracts one from the video instead.
     * The path is returned either way.
     */
    private String creatThumb(String name) {
        String thumbPath = AppDirectory.getThumbDir() + File.separator + name;
        VideoHelper.creatThumb(thumbPath, currentOutputVideo.getPath(), startGravity, mVideoWidthOut, mVideoHeightOut, recorderConfig.getThumbWidth(), recorderConfig.getThumbHeight());
        if (!FileUtil.exists(thumbPath)) {
            FileUtil.saveThumbByVideoFile(currentOutputVideo.getPath(), thumbPath);
        }
        return thumbPath;
    }

    //开始录制计时器
    private void startRecorderTimer() {
        // Cancelling first ensures only one pair of tasks runs, or time would be counted twice.
        // New task objects are made each time because a cancelled TimerTask cannot be scheduled
        // again.
        stopRecorderTimer();
        recorderHeadTimeTask = new RecorderHeadTimeTask();
        caculateTimeTask = new CaculateTimeTask();
        // Both tasks start after 100 ms and run at fixed rate on the single Timer thread, not the
        // caller's thread.
        mTimer.scheduleAtFixedRate(recorderHeadTimeTask, 100, DISAPTCH_TIME_INTERVAL);
        mTimer.scheduleAtFixedRate(caculateTimeTask, 100, CACULATE_TIME_INTERVAL);
    }

    //结束录制计时器
    private void stopRecorderTimer() {
        if (recorderHeadTimeTask != null) {
            recorderHeadTimeTask.cancel();
            recorderHeadTimeTask = null;
        }
        if (caculateTimeTask != null) {
            caculateTimeTask.cancel();
            caculateTimeTask = null;
        }
        // Removes the cancelled tasks from the Timer's queue.
        mTimer.purge();
    }

    //重置录制
    private void resetRecorder() {
        time = 0;
    }

    //设置录像状态
    private void setStatus(RecorderStatus status) {
        // A status event is posted only when the status really changes, with the current time so
        // listeners get the length at that moment.
        if (!this.status.equals(status)) {
            this.status = status;
            Bus.post(new RecorderCallBackEvent("RecorderCallBackEvent_statuChange", (int) time, status, 0));
        }
    }

    //定时分发录制时长的task
    private class RecorderHeadTimeTask extends TimerTask {
        @Override
        public void run() {
            if (status.equals(RecorderStatus.RECORDING)) {
                Bus.post(new RecorderCallBackEvent("RecorderCallBackEvent_timeChange", (int) time, 0));
            }
        }
    }

    /**
     * Adds the wall-clock gap since the last sample to time, only while RECORDING. Example:
     * lastTime 10000 and a tick at 10040 add 40 and set lastTime to 10040.
     */
    private class CaculateTimeTask extends TimerTask {
        @Override
        public void run() {
            if (status.equals(RecorderStatus.RECORDING)) {
                long currentTime = System.currentTimeMillis();
                time += (currentTime - lastTime);
                lastTime = currentTime;
            }
        }
    }

    //准备屏幕录像机
    private boolean prepareScreenRecorder() {
        // Returns false without configuring anything when framebuffer info cannot be read from the
        // socket; the caller then releases the recorder.
        boolean prepared = false;
        mMediaRecorderEx = new MediaRecorderSocket();
        FBInfo fbinfo = FBInfo.BuildFromSocket();
        if (fbinfo != null) {
            // The audio source and audio settings are applied only when sound recording is on, so
            // a silent recording never configures an audio encoder.
            if (recorderConfig.isRecordSound()) {
                mMediaRecorderEx.setAudioSource(0);
            }
            mMediaRecorderEx.setVideoSource(2);
            AVParameters avp = AVParameters.ForScreen(this.mDeviceWidth, this.mDeviceHeight);
            avp.setParamsByQualityLevel(recorderConfig.getSizeLimitLevel(), recorderConfig.getFpsLevel(), recorderConfig.getBitrateLevel());
            avp.reverseColor = recorderConfig.isResetColor();
            mVideoWidthOut = avp.mVideoWidthOut;
            mVideoHeightOut = avp.mVideoHeightOut;
            if (recorderConfig.isRecordSound()) {
                mMediaRecorderEx.setAudioSamplingRate(avp.mAudioSamplingRate);
                mMediaRecorderEx.setAudioEncodingBitRate(avp.mAudioEncodingBitRate);
                mMediaRecorderEx.setAudioChannels(avp.mAudioChannels);
                mMediaRecorderEx.setAudioFormatIn(avp.mAudioFormatIn);
                mMediaRecorderEx.setAudioEncoder("libfaac");
            }
            mMediaRecorderEx.setVideoFrameRate(avp.mVideoFrameRate);
            // Input size comes from AVParameters and output size from the quality levels; the
            // input pixel format and frame buffer size come from the socket framebuffer info.
            mMediaRecorderEx.setVideoSize(avp.mVideoWidthIn, avp.mVideoHeightIn);
            mMediaRecorderEx.setVideoSizeOut(avp.mVideoWidthOut, avp.mVideoHeightOut);
            mMediaRecorderEx.setVideoEncoder("libx264");
            mMediaRecorderEx.setVideoEncodingBitRate(avp.mVideoEncodingBitRate);
            mMediaRecorderEx.setVideoPixelFormatOut("yuv420p");
            mMediaRecorderEx.setVideoPixelFormatIn(fbinfo.getColorFormatStr());
            mMediaRecorderEx.setVideoFrameSize(fbinfo.getBufferSize());
            mMediaRecorderEx.setAdjustSizeMode(0);
            mMediaRecorderEx.setWatermarkPosition(0);
            mMediaRecorderEx.setLogo(recorderConfig.getWatermark());
            mMediaRecorderEx.setReverseColor(avp.reverseColor);

            // The logo is always set first and removed afterwards when no watermark is configured.
            if (!recorderConfig.hasWaterMark()) {
                mMediaRecorderEx.removeLogo();
            }

            // A leftover temp file from an earlier run is deleted so the recorder writes a new
            // file.
            currentOutputVideo = AppDirectory.getTempVideoFile();
            if (currentOutputVideo.exists())
                currentOutputVideo.delete();
            mMediaRecorderEx.setOutputFile(currentOutputVideo.getPath());
            startDegrees = rotationManager.getDegree();
            startGravity = rotationManager.getOrientationAsGravity();//start degree,must change Degree to gravity
            // The hint is in degrees, while startGravity keeps the same moment as gravity for the
            // thumbnail and orientation tracking.
            mMediaRecorderEx.setOrientationHint(startDegrees);
            mMediaRecorderEx.setLibx264Preset(ConvContext.getInstance().getPreset());
            prepared = mMediaRecorderEx.prepare();
        }
        return prepared;
    }

    /***
     * EventBus callback
     * @param event
     */
    public void onEvent(RecorderCallBackEvent event) {
        // Handles the once-a-second time events from RecorderHeadTimeTask by passing the value
        // from getRecorderId and the current gravity to orientationRecoder. When it returns true,
        // the session's watermark rotation is refreshed. The session path reads gravity through
        // the SDK 5 method, which onStart also uses.
        if ("RecorderCallBackEvent_timeChange".equals(event.getType())) {
            try {
                if (BuildProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                    boolean result = orientationRecoder.onRecorderTimeChange(event.getRecorderId(), rotationManager.getOrientationAsGravity());//根据录制时间分段
                    if (recordingSession != null && result) {
                        recordingSession.setWaterRotation(rotationManager.getCCDegree());
                    }
                } else if (NeedRootHelper.isNeedRootOrShell(context)) {
                    boolean result = orientationRecoder.onRecorderTimeChange(event.getRecorderId(), rotationManager.getOrientationAsGravity());//根据录制时间分段
                    if (!NeedRootHelper.isNeedRootOrShell(context) && recordingSession != null && result) {
                        recordingSession.setWaterRotation(rotationManager.getCCDegree());
                    }
                } else {
                    boolean result = orientationRecoder.onRecorderTimeChange(event.getRecorderId(), rotationManager.getOrientationsAsGravityOnSDK5());//根据录制时间分段
                    if (!NeedRootHelper.isNeedRootOrShell(context) && recordingSession != null && result) {
                        recordingSession.setWaterRotation(rotationManager.getCCDegree());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * eventbus回调
     *
     * @param event
     */
    public void onEvent(AuthEvent event) {
        // Only results carrying this command's token are handled. A result code of 0 shows a
        // prompt, and any other code hands onAuthSuccess, with the grant's code and intent, to
        // ThreadUtils.runAsync with 500 as its second argument.
        if (AUTH_RECORD_TOKEN.equals(event.getToken())) {
            //录制授权
            if (event.getResultCode() == 0) {
                ToastHelper.error(context, context.getString(R.string.click_to_record));
            } else {
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        onAuthSuccess(event.getResultCode(), event.getIntent());
                    }
                }, 500);
            }
        }
    }


    /**
     * Teardown on app exit. It unregisters from the Bus first so no new requests arrive, then
     * stops the session or socket recorder, cancels the Timer thread and unregisters the screen
     * receiver. Afterwards mTimer is null, so the timer methods must not be called on this
     * instance again.
     */
    public void onEventBackgroundThread(PaidashiEvent event) {
        if ("PaidashiEvent_exit".equals(event.getType())) {
            Bus.unregister(this);
            if (recordingSession != null) {
                try {
                    recordingSession.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recordingSession = null;
            }
            stopRecorderTimer();
            mTimer.cancel();
            mTimer = null;
            if (mMediaRecorderEx != null) {
                mMediaRecorderEx.stop();
                mMediaRecorderEx.release();
            }
            if (mBatInfoReceiver != null) {
                context.unregisterReceiver(mBatInfoReceiver);
                mBatInfoReceiver = null;
            }
        }
    }


}
