/*
 * Java face of a native media recorder loaded from libmediarecord.so. Configuration, recording
 * control, the Surface and screenshot capture are native methods. The Java side only sets up the
 * native part, routes native events to a ScreenShotCallback and offers a lazily built shared
 * instance.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.privetix.paidashi.media.MediaEnvironment;

public class MediaRecorderNew {
    static final String TAG = MediaRecorderNew.class.getName();

    /**
     * Java code never reads or writes this field; only the native side can.
     */
    private long mNativeContext = 0;

    // 加载本地so库
    static {
        // Runs when the class is first loaded, so any use of the class fails if the library is
        // missing from that directory.
        System.load(MediaEnvironment.getPlatformInfo().getLibraryDir() + "/" + "libmediarecord.so");
    }

    public boolean isRecording;

    public boolean isCapturing;
    // 截图回调类
    public interface ScreenShotCallback {
        void onCaptured();
    }

    // nativeevent
    private static final int NATIVE_EVENT_CAPTURED = 1;

    // 处理截图回调
    private static EventHandlerDelegate mEventHandlerDelegate = null;

    class EventHandlerDelegate {
        private final Handler handler;

        EventHandlerDelegate(final ScreenShotCallback callback) {
            // Messages are handled on the calling thread's looper, or on the main looper when that
            // thread has none.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            handler = new EventHandler(this, looper, MediaRecorderNew.this, callback);
        }

        Handler getHandler() {
            return handler;
        }
    }

    public MediaRecorderNew() {
        this.nativeSetup();
    }

    public void setScreenShotListener(ScreenShotCallback callback) {
        mEventHandlerDelegate = new EventHandlerDelegate(callback);
    }

    // 接收截图的回调事件
    private static void postEventFromNative(int what, int arg1, int arg2, Object obj) {
        if (mEventHandlerDelegate == null)
            return;
        Handler handler = mEventHandlerDelegate.getHandler();
        if (handler == null)
            return;
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));

    }

    public void release() {
        this.nativeFinalize();
    }

    /**
     * 单例类，获取实例
     */

    private static class InstanceHolder {
        static final MediaRecorderNew INSTANCE = new MediaRecorderNew();
    }

    /**
     * The holder class builds the instance on the first call, and class initialisation makes that
     * happen only once, even across threads.
     */
    public static MediaRecorderNew getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * These declared exceptions are unchecked, so callers are not forced to handle them.
     */
    public native void setVideoFrameRate(int frameRate) throws IllegalStateException, IllegalArgumentException;

    public native void setVideoSize(int width, int height) throws IllegalStateException, IllegalArgumentException;

    public native void setVideoEncodingBitRate(int videoEncodingBitRate) throws IllegalStateException, IllegalArgumentException;

    public native void setAudioSamplingRate(int audioSamplingRate) throws IllegalStateException, IllegalArgumentException;

    public native void setAudioEncodingBitRate(int audioEncodingBitRate) throws IllegalStateException, IllegalArgumentException;

    public native void setAudioChannels(int numberOfChannels) throws IllegalStateException, IllegalArgumentException;

    public native void setWaterRotation(int rotation) throws IllegalStateException;

    public native void setWaterMark(String watermarkPath) throws IllegalStateException, IllegalArgumentException;

    public native void setPackageName(String packageName) throws IllegalStateException, IllegalArgumentException;

    public native void setOutputFile(String path) throws IllegalStateException, IllegalArgumentException;

    public native void reset() throws IllegalStateException;

    public native void prepare() throws IllegalStateException;

    public native void start() throws IllegalStateException;

    public native void pause() throws IllegalStateException;

    public native void resume() throws IllegalStateException;

    public native void stop() throws IllegalStateException;

    public native void enableAudioRecord(boolean isfor) throws IllegalStateException;

    public native void enableScreenRecord(boolean isfor) throws IllegalStateException;

    public native Surface getSurface() throws IllegalStateException;

    /**
     * The only Java route back to a ScreenShotCallback is event code 1 through
     * postEventFromNative.
     */
    public native void captureScreenShot(String screenshotPath) throws IllegalArgumentException;

    private final native void nativeSetup();

    private final native void nativeFinalize();


}
