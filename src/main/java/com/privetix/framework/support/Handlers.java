/*
 * Shared handlers for the background thread and the main thread; loading this class starts the
 * background thread through BackgroundThread.getInstance.
 */
package com.privetix.framework.support;

import android.os.Handler;
import android.os.Looper;

public class Handlers {
    static final Handler backgroundHandler = BackgroundThread.getInstance().getHandler();
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
