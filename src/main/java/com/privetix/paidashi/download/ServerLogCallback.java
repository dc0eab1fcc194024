/*
 * Handles responses to server log requests without acting on them: success reads the code field
 * and discards it, failure prints a fixed line to standard output.
 */
package com.privetix.paidashi.download;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

// 服务器日志回调函数
class ServerLogCallback extends ObjectResponseHandler {
    final StatLogger logger;

    ServerLogCallback(StatLogger logger) {
        this.logger = logger;
    }

    @Override
    protected void onSuccess(JSONObject response) {
        try {
            // A missing or non-integer code only prints a stack trace.
            response.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onFailure(Throwable e, String errorResponse, String description) {
        System.out.println("server log error");
    }
}
