/*
 * Sends one native log line to logcat at debug level and posts it on the add-on event bus as a
 * "native_log" event whose map carries the type and the message.
 */
package com.privetix.paidashicore.helper;

import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.BingoEvent;

import java.util.HashMap;
import java.util.Map;

public class NativeLogHelper {

    /**
     * Severity codes 0 to 5 for the type argument. postNativeLog passes the number on without
     * checking it.
     */
    public static final int LOG_TYPE_VERBOSE = 0;
    public static final int LOG_TYPE_DEBUG = 1;
    public static final int LOG_TYPE_INFO = 2;
    public static final int LOG_TYPE_WARN = 3;
    public static final int LOG_TYPE_ERROR = 4;
    public static final int LOG_TYPE_FATAL = 5;

    public static void postNativeLog(int type, String message) {
        Log.d("NativeLogHelper", "log type:" + type + ",log message" + message);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("native_log_type", type);
        mapParams.put("native_log_message", message);
        PrivetixBus.post(new BingoEvent("native_log", mapParams));
    }
}
