/*
 * Response handler for the load-time report. On success it logs the start time and the sent
 * parameters as a query string under the tag FirstFrameTime; failures produce no output.
 */
package com.privetix.paidashi.common.stats;

import android.util.Log;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.impl.okhttpimpl.BaseJsonHandler;

final class FirstFrameTimeCallback extends BaseJsonHandler {
    final long startTime;
    final RequestParams request;

    FirstFrameTimeCallback(long startTime, RequestParams req) {
        this.startTime = startTime;
        this.request = req;
    }

    @Override
    public void onResponse(String s) {
        // The query string is built when the response arrives, from the same params object that
        // was posted.
        Log.v("FirstFrameTime", startTime + "===" + request.toQueryString());
    }

    @Override
    public void onFailure(int i, String s) {
    }
}
