/*
 * Receives an AbsNetworkTask outcome: cookies and JSON, a cancel notice, or an error with code and
 * message.
 */
package com.privetix.system.tools.networkTask;

import java.util.List;

import okhttp3.Cookie;

import org.json.JSONObject;

public interface INetWorkTaskListener {
    void onSuccess(List<Cookie> cookies, JSONObject result);

    void onCancel();

    void onFail(Throwable error, String serverCode, String msg);
}
