/*
 * Creates one named HandlerThread, started on the first getInstance call through a lazy holder
 * class, and exposes its looper and a handler for posting work to it. The thread is started before
 * the handler is built, because a HandlerThread's looper exists only once the thread is running.
 */
package com.privetix.framework.support;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class BackgroundThread {

    private HandlerThread handlerThread;
    private Handler handler;

    private void startThread() {
        handlerThread = new HandlerThread(BackgroundThread.class.getSimpleName());
        handlerThread.start();
        handler = new BackgroundHandler(this, handlerThread.getLooper());
    }

    public Looper getLooper() {
        return handlerThread.getLooper();
    }

    public Handler getHandler() {
        return handler;
    }

    public static BackgroundThread getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Class initialization runs once and is serialized by the JVM, so the instance's thread is
     * already running when any getInstance call returns.
     */
    private static class InstanceHolder {
        private static BackgroundThread instance = new BackgroundThread();
        static {
            instance.startThread();
        }
    }

}
