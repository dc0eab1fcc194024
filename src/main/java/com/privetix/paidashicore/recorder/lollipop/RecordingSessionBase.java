/*
 * Template for a MediaProjection screen recording session. start() checks the app signature,
 * restarts a running session, measures the display, asks the subclass for an encoder input
 * Surface, mirrors the screen into it through a virtual display and starts the subclass recorder.
 * stop() undoes these steps in reverse, and each method notifies the optional listener only on
 * success. Subclasses supply the recorder through createSurface, startRecorder, stopRecorder and
 * releaseRecorder, called in that order, and read the protected settings, which take effect only
 * if set before start().
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.privetix.framework.tools.storage.AppDirs;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@TargetApi(21)
public abstract class RecordingSessionBase {
    private static final String TAG = "RecordingSessionBase";

    public interface SessionListener {
        void onStarted();

        void onStopped();
    }

    /**
     * resultCode and resultData hold the outcome of the user's screen-capture consent and are
     * passed unchanged to getMediaProjection on each start.
     */
    protected final Context context;
    protected final int resultCode;
    protected final Intent resultData;
    protected final SessionListener listener;
    protected int screenWidth;
    protected int screenHeight;
    protected int screenDensity;
    /**
     * Defaults are 720x540 video at 1 Mbit/s and 30 fps, and mono audio at 22050 Hz and 64 kbit/s;
     * subclasses put the larger of width and height first.
     */
    protected int videoWidth = 720;
    protected int videoHeight = 540;
    protected int videoBitRate = 1000000;
    protected int videoFrameRate = 30;
    protected String waterMark = null;
    protected int audioBitRate = 64000;
    protected int audioChannels = 1;
    protected int audioSampleRate = 22050;
    protected boolean audioEnabled = true;
    /**
     * The output file is fixed at construction, so every start of the same session writes to the
     * same path.
     */
    private final File outputFile;
    protected String outputPath;
    private final MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection = null;
    private VirtualDisplay virtualDisplay = null;
    private boolean running = false;

    public RecordingSessionBase(Context context, SessionListener listener, int resultCode, Intent data) {
        this.context = context;
        this.listener = listener;
        this.resultCode = resultCode;
        this.resultData = data;
        outputFile = AppDirs.getRecordTempFile();
        outputPath = outputFile.getAbsolutePath();
        projectionManager = (MediaProjectionManager) context
                .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * 对一个字符串进行md5操作，返回32位小写
     *
     * @param string the string need to be md5
     * @return 返回32位小写
     */
    private String md5(String string) {
        // Each byte is written as two lowercase hex digits with zero padding, so 0x0A gives "0a"
        // and a 16-byte digest yields 32 characters.
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }

    //验证apk签名
    private void verifySignature() {
        // Hashes the first signing certificate of the fixed package and compares the 32-character
        // digest in four 8-character slices. Any mismatch ends the process with System.exit(1); a
        // missing package only prints a stack trace, and start() goes on.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo("com.privetix.paidashi", PackageManager.GET_SIGNATURES);
            String sign = md5(pi.signatures[0].toCharsString());
            if(!"5aa9b159".equals(sign.substring(0, 8))) {
                System.exit(1);
            }

            if(!"a6512983".equals(sign.substring(8, 16))) {
                System.exit(1);
            }

            if(!"de22ccea".equals(sign.substring(16, 24))) {
                System.exit(1);
            }

            if(!"81567866".equals(sign.substring(24,32))) {
                System.exit(1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void start() throws Exception {
        // The signature check runs on every start, before any recorder or projection state
        // changes.
        verifySignature();
        // Restarting a running session goes through stop(), so the listener gets onStopped before
        // the new onStarted.
        if (isRunning()) {
            stop();
        }
        // Screen size is measured on each start, so a session started after a display change uses
        // the new size.
        initDisplayMetrics();
        // A null Surface or a failed display counts as failure. The recorder and projection are
        // released, the listener is not notified, and the exception reaches the caller.
        if (!createVirtualDisplay(createSurface())) {
            releaseRecorder();
            releaseProjection();
            RecordLogger.logError(TAG, "failed to create virtual display");
            throw new Exception("failed to create virtual display");
        }
        // A recorder that fails to start is released with the projection in the same way, and the
        // exception reaches the caller.
        try {
            startRecorder();
        } catch (RuntimeException e) {
            releaseRecorder();
            releaseProjection();
            throw e;
        }
        // running is set only after the recorder starts, so a failed start leaves the session
        // stopped and a later stop() only logs.
        setRunning(true);
        if (listener != null) {
            listener.onStarted();
        }
    }

    public void stop() throws Exception {
        // Stopping an idle session only logs; it neither throws nor notifies the listener.
        if (!isRunning()) {
            RecordLogger.logDebug(TAG, "haven't started");
            Log.d(TAG, "haven't started");
        } else {
            // The recorder is stopped before the projection is released; only then is running
            // cleared and onStopped fired.
            stopRecorder();
            releaseRecorder();
            releaseProjection();
            setRunning(false);
            if (listener != null) {
                listener.onStopped();
            }
        }
    }

    public abstract void pauseRecording() throws Exception;

    public abstract void resumeRecording() throws Exception;

    protected abstract Surface createSurface();

    protected abstract void startRecorder();

    protected abstract void stopRecorder();

    protected abstract void releaseRecorder();

    public void setVideoWidth(int width) {
        this.videoWidth = width;
    }

    public void setVideoHeight(int height) {
        this.videoHeight = height;
    }

    public void setVideoFrameRate(int frameRate) {
        this.videoFrameRate = frameRate;
    }

    public void setVideoBitRate(int bitRate) {
        this.videoBitRate = bitRate;
    }

    public void setWaterMark(String path) {
        this.waterMark = path;
    }

    /**
     * Does nothing here; a subclass that can rotate a watermark overrides it.
     */
    public void setWaterRotation(int degree) {

    }

    public void setAudioBitRate(int bitRate) {
        this.audioBitRate = bitRate;
    }

    public void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public File getOutputFile() {
        return outputFile;
    }

    private void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Width and height are swapped when needed so that width is the longer side: a 1080x2340
     * portrait screen is captured as 2340x1080, keeping the virtual display landscape like the
     * video size.
     */
    private void initDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        if (this.screenWidth < this.screenHeight) {
            int i = this.screenWidth;
            this.screenWidth = this.screenHeight;
            this.screenHeight = i;
        }
        this.screenDensity = metrics.densityDpi;
        RecordLogger.logDebug(TAG, "mScreenWidth = " + screenWidth + ", mScreenHeight = "
                + screenHeight);
    }

    private boolean createVirtualDisplay(Surface surface) {
        boolean result = false;
        // Returns false without touching the projection when the manager or the Surface is null,
        // which is where a null from createSurface ends up.
        if (projectionManager != null && surface != null) {
            mediaProjection = projectionManager.getMediaProjection(resultCode, resultData);
            // Android 14 and later refuse a virtual display to a projection without a callback.
            mediaProjection.registerCallback(new MediaProjection.Callback() { }, null);
            // The virtual display uses the measured screen size and density and renders into the
            // subclass Surface.
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder", screenWidth,
                    screenHeight, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                    surface, null, null);
            result = virtualDisplay != null;
        }
        return result;
    }

    private void releaseProjection() {
        // Both steps are null-checked and clear their field, so repeat calls do nothing.
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }
}
