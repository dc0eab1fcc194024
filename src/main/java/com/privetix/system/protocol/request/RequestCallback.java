package com.privetix.system.protocol.request;

import java.util.List;

import okhttp3.Cookie;

import org.json.JSONObject;

/**
 * 请求回调
 */

public interface RequestCallback {
    /**
     * 成功
     */
    void onSuccess(List<Cookie> cookies, JSONObject jo);

    /**
     * 错误
     */
    void onError(Throwable error, String message, String detail);

    /**
     * 取消
     */
    void onCancel();
}
