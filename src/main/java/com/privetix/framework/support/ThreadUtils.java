/*
 * Moves work between threads: onto a new AsyncExecutor, onto the main thread, or onto the shared
 * background thread, at once or after a delay. The run methods execute inline when the caller is
 * already on the target looper and post otherwise. The post methods always queue.
 */
package com.privetix.framework.support;

import android.os.Looper;

import de.greenrobot.event.util.AsyncExecutor;

public class ThreadUtils {
    public static void runAsync(Runnable r) {
        AsyncExecutor.create().execute(new RunnableAdapter(r));
    }
    /**
     * The delay elapses on the main handler, and only then is the runnable handed to the executor,
     * so a busy main thread can lengthen the wait.
     */
    public static void postAsyncDelayed(Runnable r, long delay) {
        Handlers.mainHandler.postDelayed(new AsyncPostRunnable(r), delay);
    }
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            Handlers.mainHandler.post(r);
        }
    }
    public static void postOnUiDelayed(Runnable r, long delay) {
        Handlers.mainHandler.postDelayed(r, delay);
    }
    public static void runOnBackgroundThread(Runnable r) {
        if (Looper.myLooper() == Handlers.backgroundHandler.getLooper()) {
            r.run();
        } else {
            Handlers.backgroundHandler.post(r);
        }
    }
    public static void postOnBackgroundDelayed(Runnable r, long delay) {
        Handlers.backgroundHandler.postDelayed(r, delay);
    }
}
