/*
 * Delivers events from MediaRecorderNew's native layer on a chosen looper. Code 1 invokes the
 * screenshot callback when one was given, and any other code is only logged as an error.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.privetix.paidashicore.recorder.lollipop.RecordLogger;

class EventHandler extends Handler {

    final MediaRecorderNew.EventHandlerDelegate delegate;

    final MediaRecorderNew recorder;

    final MediaRecorderNew.ScreenShotCallback callback;

    /**
     * 构造函数
     *
     */
    EventHandler(MediaRecorderNew.EventHandlerDelegate context, Looper looper, MediaRecorderNew recorder, MediaRecorderNew.ScreenShotCallback callback) {
        super(looper);
        this.delegate = context;
        this.recorder = recorder;
        this.callback = callback;

    }

    /**
     * 消息处理
     *
     * @param msg 消息类型
     */
    @Override
    public void handleMessage(Message msg) {
        RecordLogger.logDebug(MediaRecorderNew.TAG, "handleMessage");
        // Only msg.what is read; arg1, arg2 and obj are ignored. This runs on the looper passed to
        // the constructor, not on the thread that sent the message.
        switch (msg.what) {
            case 1: // screenshot captured
                if (this.callback != null) {
                    this.callback.onCaptured();
                }
                break;
            default:
                RecordLogger.logError(MediaRecorderNew.TAG, "Unknown native event type: " + msg.what);
                break;
        }
    }
}
