/*
 * Starts the media library's capture, posts a root-end and then a root-begin event on the MVC bus,
 * and keeps the numeric result for later queries. A result above zero counts as success, and the
 * -2, -4, -5 and -6 checks let callers tell those result codes apart.
 */
package com.privetix.paidashicore.recording;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.media.MediaLibrary;
import com.privetix.paidashicore.application.event.RootEvent;

public class ApplicationState {

    private static final String TAG = "application";

    public ApplicationState() {

    }

    /**
     * Zero until startRecorder runs, so isSuccess is false before the first start.
     */
    private int recordResult;

    public boolean isSuccess() {
        return recordResult > 0;
    }

    public boolean isResultCodeMinus2() {
        return recordResult == -2;
    }

    public boolean isResultCodeMinus4() {
        return recordResult == -4;
    }

    public boolean isResultCodeMinus5() {
        return recordResult == -5;
    }

    public boolean isResultCodeMinus6() {
        return recordResult == -6;
    }

    /**
     * Raised for the span of the captureImmediate call in startRecorder.
     */
    private boolean starting;

    public void startRecorder() {
        starting = true;

        // The end event is posted before the begin event, so listeners see any earlier session
        // close before the new one opens.
        MvcEventBus.post((Object) new RootEvent("RootEvent_root_end"));

        MvcEventBus.post((Object) new RootEvent("RootEvent_root_begin"));

        Log.i(TAG, "尝试启动录像进程...");
        recordResult = MediaLibrary.getInstance().captureImmediate();

        Log.i(TAG, "录像进程启动结果：" + recordResult);
        starting = false;
    }

    public boolean isStarting() {
        return starting;
    }
}
