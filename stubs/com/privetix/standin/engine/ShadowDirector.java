package com.privetix.standin.engine;

import android.content.Context;
import android.os.SystemClock;

import com.privetix.meditor.Director;
import com.privetix.meditor.event.NativeEvent;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the native editor engine behind meditor {@code Director} (libme): it keeps the
 * project settings (mode, size, fps, out_path), runs a clock for duration, seek, timestamp and
 * progress, and posts the engine's messages through {@code NativeEvent.postEventFromNative}: 514
 * after init, 515 after a seek, 513 when playback or a render reaches the end. A render (mode 2)
 * writes a plain video of the story's length at out_path, with the .jpg cover beside it (one
 * stopped early, the video rendered so far); the
 * camera (mode 4) records from start() to stop(): its file is there from the start and has the
 * recording's length once stopped. Project settings (re)applied start the clock,
 * stop() halts it. Render threads call it concurrently, so all state is under one lock.
 */
@Implements(Director.class)
public class ShadowDirector {
    /** The attribute strings handed to setAttribute, oldest first. */
    public static final List<String> attributes = Collections.synchronizedList(new ArrayList<String>());
    private static final Object lock = new Object();
    private static int mode;
    private static int width;
    private static int height;
    private static int outWidth;
    private static int outHeight;
    private static int fps = 25;
    private static String outPath;
    private static long durationUs;
    private static long positionUs;
    private static boolean running;
    private static long recordStart = -1;
    private static String flags = "{}";

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Forgets the settings and the clock, as a new process starts without them. */
    public static void reset() {
        synchronized (lock) {
            attributes.clear();
            mode = width = height = outWidth = outHeight = 0;
            fps = 25;
            outPath = null;
            durationUs = positionUs = 0;
            running = false;
            recordStart = -1;
            flags = "{}";
        }
    }

    /** The last project settings handed over (the setAttribute string holding a mode). */
    public static JSONObject lastConfig() throws JSONException {
        for (int i = attributes.size() - 1; i >= 0; i--) {
            JSONObject json = new JSONObject(attributes.get(i));
            if (json.has("mode")) {
                return json;
            }
        }
        return null;
    }

    @Implementation
    protected static int nativeInit(Context ctx) {
        // the editor's voice dub records from the device microphone
        ShadowAudioRecord.setSourceProvider(Microphone::new);
        post(514, 0);
        return 0;
    }

    @Implementation
    protected static int nativeInitFromConf(String filename) {
        try {
            nativeSetAttribute(new String(Files.readAllBytes(new File(filename).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            return -1;
        }
        return nativeInit(null);
    }

    @Implementation
    protected static void nativeRelease() {
        synchronized (lock) {
            positionUs = 0;
            durationUs = 0;
            running = false;
            recordStart = -1;
        }
    }

    @Implementation
    protected static boolean nativeIsEnd() {
        synchronized (lock) {
            return durationUs > 0 && positionUs >= durationUs;
        }
    }

    @Implementation
    protected static int nativeAddTextureItem(int textureId, int location) {
        return 0;
    }

    @Implementation
    protected static int nativeRemoveTextureItem(int textureId) {
        return 0;
    }

    @Implementation
    protected static int nativeAddDub(int dubId) {
        return 0;
    }

    @Implementation
    protected static int nativeRemoveDub(int dubId) {
        return 0;
    }

    /** One frame: the clock moves by 1/fps while running; at the end a render writes its file. */
    @Implementation
    protected static void nativeRender() {
        synchronized (lock) {
            if (!running || durationUs <= 0 || mode == Director.kCameraMode) {
                return;
            }
            positionUs = Math.min(durationUs, positionUs + 1000000L / fps);
            if (positionUs < durationUs) {
                return;
            }
            running = false;
            if (mode == Director.kRenderMode && outPath != null) {
                MediaFiles.writeVideo(outPath, outWidth, outHeight, durationUs / 1e6, fps,
                        outPath.endsWith(".mp4") ? outPath.substring(0, outPath.length() - 4) + ".jpg" : null);
            }
        }
        post(513, 0);
    }

    @Implementation
    protected static int nativeStart() {
        synchronized (lock) {
            running = true;
            if (mode == Director.kCameraMode) {
                recordStart = SystemClock.uptimeMillis();
                // the engine opens out_path as the recording starts, before its stop is reported
                if (outPath != null) {
                    MediaFiles.writeVideo(outPath, outWidth, outHeight, 0, fps, null);
                }
            }
        }
        return 0;
    }

    @Implementation
    protected static void nativeStop() {
        synchronized (lock) {
            // a render stopped early leaves the video rendered so far at out_path
            if (mode == Director.kRenderMode && running && positionUs > 0 && outPath != null) {
                MediaFiles.writeVideo(outPath, outWidth, outHeight, positionUs / 1e6, fps, null);
            }
            running = false;
            if (recordStart < 0) {
                return;
            }
            long ms = SystemClock.uptimeMillis() - recordStart;
            recordStart = -1;
            // a file the app deleted in the meantime stays deleted
            if (outPath != null && new File(outPath).isFile()) {
                MediaFiles.writeVideo(outPath, outWidth, outHeight, ms / 1000.0, fps, null);
            }
        }
    }

    @Implementation
    protected static long nativeGetTimestamp() {
        synchronized (lock) {
            return positionUs;
        }
    }

    @Implementation
    protected static int nativeGetProgress() {
        return (int) nativeGetProgressF();
    }

    @Implementation
    protected static double nativeGetProgressF() {
        synchronized (lock) {
            return durationUs <= 0 ? 0 : positionUs * 100.0 / durationUs;
        }
    }

    @Implementation
    protected static int nativeWidth() {
        synchronized (lock) {
            return width;
        }
    }

    @Implementation
    protected static void nativeSetWidth(int w) {
        synchronized (lock) {
            width = w;
        }
    }

    @Implementation
    protected static int nativeHeight() {
        synchronized (lock) {
            return height;
        }
    }

    @Implementation
    protected static void nativeSetHeight(int h) {
        synchronized (lock) {
            height = h;
        }
    }

    @Implementation
    protected static void nativeSetPackageName(String pn) {
    }

    @Implementation
    protected static void nativeSetDuration(long duration) {
        synchronized (lock) {
            durationUs = Math.max(0, duration);
            positionUs = Math.min(positionUs, durationUs);
        }
    }

    @Implementation
    protected static long nativeDuration() {
        synchronized (lock) {
            return durationUs;
        }
    }

    @Implementation
    protected static void nativeSetMode(int m) {
        synchronized (lock) {
            mode = m;
        }
    }

    @Implementation
    protected static int nativeMode() {
        synchronized (lock) {
            return mode;
        }
    }

    @Implementation
    protected static int nativeLoadSceneFromConf(String filename) {
        return new File(filename).isFile() ? 0 : -1;
    }

    @Implementation
    protected static void nativeSetUseCanvas(boolean use) {
    }

    @Implementation
    protected static void nativeSetEnableFps(boolean enable) {
    }

    @Implementation
    protected static void nativeSetEnableRecord(boolean enable) {
    }

    @Implementation
    protected static void nativeSeek(long position) {
        synchronized (lock) {
            positionUs = Math.max(0, Math.min(position, durationUs));
        }
        post(515, 0);
    }

    @Implementation
    protected static void nativeSetAttribute(String attrib) {
        attributes.add(attrib);
        try {
            JSONObject json = new JSONObject(attrib);
            if (!json.has("mode")) {
                return;
            }
            synchronized (lock) {
                mode = json.getInt("mode");
                width = json.optInt("width", width);
                height = json.optInt("height", height);
                JSONObject media = json.optJSONObject("mediainfo");
                if (media != null) {
                    outWidth = media.optInt("width", width);
                    outHeight = media.optInt("height", height);
                    fps = media.optInt("fps", 0) > 0 ? media.getInt("fps") : fps;
                    outPath = media.optString("out_path", outPath);
                }
                if (outWidth <= 0 || outHeight <= 0) {
                    outWidth = width;
                    outHeight = height;
                }
                running = true;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(attrib, e);
        }
    }

    @Implementation
    protected static void nativeSetFlags(String f) {
        synchronized (lock) {
            flags = f;
        }
    }

    @Implementation
    protected static String nativeGetFlags(int flist, int flagsIn, int format) {
        synchronized (lock) {
            return flags;
        }
    }

    @Implementation
    protected static void nativeSaveToConf(String filename) {
        try (FileOutputStream out = new FileOutputStream(filename)) {
            JSONObject config = lastConfig();
            out.write((config == null ? "{}" : config.toString()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // as the engine: where the file can't be written nothing is written (the call has no result)
        }
    }

    @Implementation
    protected static void nativeSetSoundOff(boolean soundOff) {
    }

    /** The engine's message to the Java side (NativeEvent.postEventFromNative, which only native code calls). */
    static void post(int what, int arg1) {
        try {
            Method m = NativeEvent.class.getDeclaredMethod("postEventFromNative", int.class, int.class, int.class, Object.class);
            m.setAccessible(true);
            m.invoke(null, what, arg1, 0, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
