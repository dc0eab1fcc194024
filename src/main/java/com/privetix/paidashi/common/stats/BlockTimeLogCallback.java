/*
 * JSON response handler that, on success, logs its tag, start time and the request's query string
 * under the VideoBlockTimes log tag; failures produce nothing.
 */
package com.privetix.paidashi.common.stats;

import android.util.Log;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.impl.okhttpimpl.BaseJsonHandler;

final class BlockTimeLogCallback extends BaseJsonHandler {
    final String tag;
    final long startTime;
    final RequestParams callback;

    BlockTimeLogCallback(String tag, long startTime, RequestParams callback) {
        this.tag = tag;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        Log.v("VideoBlockTimes", tag + "==" + startTime + "===" + callback.toQueryString());
    }

    /**
     * Failures are dropped: no log line and no retry.
     */
    @Override
    public void onFailure(int code, String reason) {
    }
}
