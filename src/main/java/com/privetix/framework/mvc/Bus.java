/*
 * Static entry point over one shared Bus_impl, which wraps an EventBus. Plain events go through
 * post, postOnUiThread and the register methods. Requests go through postCommandEvent, where the
 * shorter overloads fill in no listener, ExecuteType.sameThread and no looper. CommandExecutor
 * receives posted requests and runs the command registered for each request class, sending its
 * Response to the listener on the chosen looper.
 */
package com.privetix.framework.mvc;

import android.os.Looper;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.Bus_impl;
import com.privetix.framework.mvc.core.ExecuteType;
import com.privetix.framework.mvc.core.ICommandResponseListener;

public class Bus {

    private static final Bus_impl sBusImpl = new Bus_impl();

    public static void post(Object event) {
        sBusImpl.post(event);
    }

    /**
     * The post happens on the UI thread, so subscribers that are delivered on the posting thread
     * run there.
     */
    public static void postOnUiThread(final Object event) {
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                post(event);
            }

        });
    }

    public static void register(Object subscriber) {
        sBusImpl.register(subscriber);
    }

    public static void registerSticky(Object subscriber) {
        sBusImpl.registerSticky(subscriber);
    }

    public static synchronized boolean isRegistered(Object subscriber) {
        return sBusImpl.isRegistered(subscriber);
    }

    public static void unregister(Object subscriber) {
        sBusImpl.unregister(subscriber);
    }

    public static void postCommandEvent(AbsRequest request) {
        sBusImpl.postCommandEvent(request, null, ExecuteType.sameThread, null);
    }

    public static void postCommandEvent(AbsRequest request, ICommandResponseListener responseListener) {
        sBusImpl.postCommandEvent(request, responseListener, ExecuteType.sameThread, null);
    }

    public static void postCommandEvent(AbsRequest request, ICommandResponseListener responseListener, ExecuteType executeType) {
        sBusImpl.postCommandEvent(request, responseListener, executeType, null);
    }

    /**
     * A null looper lets Bus_impl use the calling thread's looper, if it has one, for responses.
     */
    public static void postCommandEvent(AbsRequest request, ICommandResponseListener responseListener, ExecuteType executeType, Looper looper) {
        sBusImpl.postCommandEvent(request, responseListener, executeType, looper);
    }

    /**
     * Wraps the runnable in a RunnerRequest executed with ExecuteType.sameThread and returns that
     * request.
     */
    public static AbsRequest postRunner(Runnable pRunner) {
        return sBusImpl.postRunner(pRunner);
    }

    public static AbsRequest postRunner(Runnable pRunner, ExecuteType pExecuteType) {
        return sBusImpl.postRunner(pRunner, pExecuteType);
    }

    public static void cancelEventDelivery(Object event) {
        sBusImpl.cancelEventDelivery(event);
    }
    
    
}
