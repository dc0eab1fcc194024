/*
 * Wraps a native media engine behind a lazily created singleton whose state lives entirely in the
 * loaded libraries. The static block loads three shared libraries from the app's files directory,
 * so EditorManager.init must run before this class is first touched. Nearly every method forwards
 * straight to a static native method. On the Java side the class only records whether a native
 * init call succeeded, and that record gates init, initFromConf and release. The mode constants
 * decide whether EditorManager drives frames through its surface view or through a RenderThread.
 */
package com.privetix.meditor;

import android.content.Context;
import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.RgbaColor;

public class Director {

    public static final String TAG = Director.class.getName();
    static {
        String libprefix = EditorManager.getInstance().getFilesDirPath();
        Log.d("@@@", "libprefix:" + libprefix);
        System.load(libprefix + "/libstlport_shared.so");
        System.load(libprefix + "/libfmod.so");
        System.load(libprefix + "/libme.so");
    }

    /**
     * The body is empty. Calling it only forces class initialization, which runs the static block
     * that loads the libraries.
     */
    public static void loadLibrary() {

    }

    /**
     * Values passed to setMode and compared with mode(). EditorManager treats 1, 3 and 4 as
     * surface-view modes and 2 as render-thread mode.
     */
    static public final int kPreviewMode = 1;
    static public final int kRenderMode = 2;
    static public final int kEditMode = 3;
    static public final int kCameraMode = 4;
    /**
     * Set only when nativeInit or nativeInitFromConf returns 0, and cleared by release.
     * RenderThread stops its loop once this reads false.
     */
    private boolean mNativeInitialized = false;

    private static Director instance;

    /**
     * Created on the first call. Every later call returns the same instance.
     */
    public static Director shareDirector() {
        if (instance == null) {
            instance = new Director();
        }
        return instance;
    }

    private Director() {
    }

    /**
     * A second call returns 0 without reaching native code, the same value a successful first call
     * gives. A nonzero native result leaves the flag false, so a later call tries native init
     * again.
     */
    public int init(Context context) {
        if (mNativeInitialized) {
            Log.w(TAG, "native has already initialized");
            return 0;
        }
        int ret = nativeInit(context);
        if (ret == 0) {
            mNativeInitialized = true;
        }
        return ret;
    }

    public boolean getInitState() {
        return mNativeInitialized;
    }

    /**
     * The flag is cleared before nativeRelease, so a RenderThread loop that checks getInitState
     * ends after its current frame.
     */
    public void release() {
        if (!mNativeInitialized) {
            Log.w(TAG, "native hasn't initialized");
            return;
        }
        mNativeInitialized = false;
        nativeRelease();
    }

    /**
     * Shares the flag with init, so after either one succeeds, both return 0 until release.
     */
    public int initFromConf(String configPath) {
        if (mNativeInitialized) {
            Log.w(TAG, "native has already initialized");
            return 0;
        }
        int ret = nativeInitFromConf(configPath);
        if (ret == 0) {
            mNativeInitialized = true;
        }
        return ret;
    }

    public int addTextureItem(int textureId, int location) {
        return nativeAddTextureItem(textureId, location);
    }

    public int removeTextureItem(int textureId) {
        return nativeRemoveTextureItem(textureId);
    }

    public int addDub(int dubId) {
        return nativeAddDub(dubId);
    }

    public int removeDub(int dubId) {
        return nativeRemoveDub(dubId);
    }

    public void render() {
        nativeRender();
    }

    public int start() {
        return nativeStart();
    }

    public void stop() {
        nativeStop();
    }

    public long getTimestamp() {
        return nativeGetTimestamp();
    }

    public int getProgress() {
        return nativeGetProgress();
    }

    public double getProgressF() {
        return nativeGetProgressF();
    }

    public int width() {
        return nativeWidth();
    }

    public void setWidth(int width) {
        nativeSetWidth(width);
    }

    public int height() {
        return nativeHeight();
    }

    public void setHeight(int height) {
        nativeSetHeight(height);
    }

    public void setPackageName(String packageName) {
        nativeSetPackageName(packageName);
    }

    public void setDuration(long duration) {
        nativeSetDuration(duration);
    }

    public long durationUs() {
        return nativeDuration();
    }

    public void setMode(int mode) {
        nativeSetMode(mode);
    }

    public int mode() {
        return nativeMode();
    }

    public int loadSceneFromConf(String confPath) {
        return nativeLoadSceneFromConf(confPath);
    }

    public void setEnableFps(boolean enable) {
        nativeSetEnableFps(enable);
    }

    public void seek(long position_us) {
        nativeSeek(position_us);
    }

    public void setAttribute(String attrib) {
        nativeSetAttribute(attrib);
    }

    public void saveToConf(String savePath) {
        nativeSaveToConf(savePath);
    }

    public String getFlags() {
        // All three native arguments are passed as 0.
        return nativeGetFlags(0, 0, 0);
    }

    public void setFlags(String json_flags) {
        nativeSetFlags(json_flags);
    }

    /**
     * Sends the colour through the same native attribute path as setAttribute, as a JSON object
     * with the key background_color. ProjectConfig.toJson writes the same key.
     */
    public void setBackgroundColor(RgbaColor color) {
        JsonStore store = new JsonStore();
        store.putQuad("background_color", color);
        String attrib = store.toString();
        nativeSetAttribute(attrib);
    }

    public void setSoundOff(boolean soundOff) {
        nativeSetSoundOff(soundOff);
    }

    /**
     * Every native entry point is static, so all calls reach the one native state, whichever Java
     * object makes them.
     */
    private static native int nativeInit(Context ctx);

    static private native void nativeRelease();

    private static native boolean nativeIsEnd();

    private static native int nativeInitFromConf(String filename);

    private static native int nativeAddTextureItem(int textureId, int location);

    private static native int nativeRemoveTextureItem(int textureId);

    private static native int nativeAddDub(int dubId);

    private static native int nativeRemoveDub(int dubId);

    private static native void nativeRender();

    private static native int nativeStart();

    private static native void nativeStop();

    private static native long nativeGetTimestamp();

    private static native int nativeGetProgress();

    private static native double nativeGetProgressF();

    private static native int nativeWidth();

    private static native void nativeSetWidth(int width);

    private static native int nativeHeight();

    private static native void nativeSetHeight(int height);

    private static native void nativeSetPackageName(String pn);

    private static native void nativeSetDuration(long duration);

    private static native long nativeDuration();

    private static native void nativeSetMode(int mode);

    private static native int nativeMode();

    private static native int nativeLoadSceneFromConf(String filename);

    private static native void nativeSetUseCanvas(boolean use);

    private static native void nativeSetEnableFps(boolean enable);

    private static native void nativeSetEnableRecord(boolean enable);

    private static native void nativeSeek(long position_us);

    private static native void nativeSetAttribute(String attrib);

    private static native void nativeSetFlags(String flags);

    private static native String nativeGetFlags(int flist, int flags,
            int format);

    private static native void nativeSaveToConf(String filename);

    private static native void nativeSetSoundOff(boolean soundOff);
}
