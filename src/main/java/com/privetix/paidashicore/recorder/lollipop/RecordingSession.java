/*
 * Records the device screen into a temporary video file by having a MediaProjection draw into the
 * surface of a MediaRecorderNew. The constructor stores the projection grant (result code plus
 * Intent) and the screen's real size, with the longer side kept as screenHeight. Callers set the
 * public tuning fields, then call startRecording, which configures and prepares the recorder,
 * creates a virtual display that renders into the recorder's surface, starts recording and calls
 * Listener.onStart. pause, resume and setWaterRotation are passed straight to the recorder.
 * stopRecording and destroy both end in _stopRecording, which stops and resets the recorder,
 * releases the projection and display, and calls onStop.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.privetix.framework.tools.directory.AppDirectory;
import com.privetix.framework.utils.FileUtil;
import com.privetix.framework.utils.StringUtil;
import com.privetix.paidashicore.recorder.lollipop.screenrecord.MediaRecorderNew;

import java.io.File;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class RecordingSession {
    private static final String TAG = "RecordingSession";
    private final Intent data;
    private final int resultCode;
    /**
     * Tuning fields are read only inside startRecording (through initRecorder), so changes take
     * effect only at the next start.
     */
    public int bitrate = 1000000;
    public int audioRate = 64000;
    public int videoWidth = 1080;
    public int videoHeight = 1920;
    public int frameRate = 30;
    public boolean recordSound;
    public boolean isLandscape;
    public final File outputFile;
    public String waterMark;
    private final Context context;
    private final Listener listener;
    private String outputFilePath;
    private MediaProjection projection;
    private VirtualDisplay display;
    private final MediaProjectionManager projectionManager;
    private long recordingStartNanos;
    private boolean running;

    /**
     * Normalized so screenHeight is always the longer side, whatever the current orientation.
     */
    private int screenHeight;
    private int screenWidth;

    static final class RecordingInfo {
        final int width;
        final int height;
        final int density;

        RecordingInfo(int width, int height, int density) {
            this.width = width;
            this.height = height;
            this.density = density;
        }
    }

    /**
     * One recorder object is reused across start and stop cycles; _stopRecording resets it after
     * each stop.
     */
    private MediaRecorderNew mRecorder = MediaRecorderNew.getInstance();

    public RecordingSession(Context context, Listener listener, int resultCode, Intent data) {
        this.context = context;
        this.listener = listener;
        this.resultCode = resultCode;
        this.data = data;

        outputFile = AppDirectory.getTempVideoFile();

        outputFilePath = outputFile.getAbsolutePath();

        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        d.getRealSize(point);
        // Example: a landscape 2340x1080 report gives screenHeight 2340 and screenWidth 1080, the
        // same as the portrait 1080x2340 report.
        if (point.x > point.y) {
            screenHeight = point.x;
            screenWidth = point.y;
        } else {
            screenHeight = point.y;
            screenWidth = point.x;
        }

        projectionManager =
                (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    private RecordingInfo getRecordingInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        display.getRealMetrics(metrics);
        int density = metrics.densityDpi;
        // Only the density comes from the display; width and height are the current videoWidth and
        // videoHeight, so the reassignment in startRecording leaves them unchanged.
        return new RecordingInfo(videoWidth, videoHeight, density);
    }


    /**
     * Starts recording the content of the MediaProjection into the output file.
     */
    public void startRecording() throws Exception {
        // Clears any recorder state, projection and virtual display left over from an earlier run
        // before configuring anew.
        _stopRecording();
        Log.i(TAG, "Starting screen recording...");

        FileUtil.makePath(outputFile.getAbsolutePath(), false);
        RecordingInfo recordingInfo = getRecordingInfo();
        videoWidth = recordingInfo.width;
        videoHeight = recordingInfo.height;

        initRecorder();
        // The recorder is configured and prepared before its surface is read for the virtual
        // display below.
        mRecorder.prepare();

        projection = projectionManager.getMediaProjection(resultCode, data);
        // Width and height are passed as screenHeight and screenWidth, so the virtual display
        // always has its longer side as width, e.g. 2340x1080. This matches the landscape video
        // size set in initRecorder.
        display =
                projection.createVirtualDisplay(
                        "ScreenRecorder",
                        screenHeight, //width
                        screenWidth, //height
                        recordingInfo.density, //density
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                        mRecorder.getSurface(),
                        null /* Callbacks */,
                        null /* Handler */);
        mRecorder.start();
        running = true;
        recordingStartNanos = System.nanoTime();
        listener.onStart();
    }

    /**
     * Failures are printed and not rethrown, so a pause on an idle recorder does not reach the
     * caller.
     */
    public void pause() {
        try {
            mRecorder.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        try {
            mRecorder.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops recording the content of the MediaProjection.
     */
    public void stopRecording() {
        Log.d(TAG, "Stopping screen recording...");
        // A call while not running is only logged; teardown still runs and onStop still fires.
        if (!running) {
            Log.i(TAG, "Not running.");
        }
        running = false;
        _stopRecording();
        Log.d(TAG, "Screen recording stopped. Notifying media scanner of new video.");
    }

    private void _stopRecording() {
        // Errors from stop or reset are swallowed so that the projection and display below are
        // still released.
        try {
            mRecorder.stop();
            mRecorder.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        if (display != null) {
            display.release();
            display = null;
        }
        if (listener != null) {
            listener.onStop();
        }
    }

    private void initRecorder() throws Exception {
        Log.d(TAG, "initRecorder");
        this.mRecorder.setPackageName(context.getPackageName());
        this.mRecorder.enableScreenRecord(true);                    //启用屏幕纪录
        this.mRecorder.enableAudioRecord(recordSound);
        this.mRecorder.setAudioChannels(1);
        this.mRecorder.setAudioSamplingRate(22050);

        this.mRecorder.setVideoFrameRate(frameRate);         // 视频帧率设定（Frames/Second）
        this.mRecorder.setVideoEncodingBitRate(bitrate);

        // The larger value is always used as width. Example: the defaults 1080 and 1920 give a
        // 1920x1080 video.
        this.mRecorder.setVideoSize(Math.max(videoHeight, videoWidth), Math.min(videoHeight, videoWidth));
        this.mRecorder.setOutputFile(this.outputFilePath);
        this.mRecorder.setAudioEncodingBitRate(audioRate);
        // A watermark is applied only when the text is non-empty; otherwise the recorder keeps
        // whatever it had before.
        if (!StringUtil.isEmptyOrNull(waterMark)) {
            this.mRecorder.setWaterMark(waterMark);
        }
    }

    public void setWaterRotation(int rotation) {
        try {
            mRecorder.setWaterRotation(rotation);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stops when running or a projection or display is still held, so destroy after
     * stopRecording does not fire onStop again.
     */
    public void destroy() {
        if (running || projection != null || display != null) {
            stopRecording();
        }
    }

    /**
     * onStart fires after the recorder has started, and onStop fires on each run of
     * _stopRecording.
     */
    public interface Listener {
        void onStart();

        void onStop();
    }
}
