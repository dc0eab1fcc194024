/*
 * Base for cancellable network requests: execute cancels any earlier request, records the callback
 * and marks the request running, then fails at once through onFailure when no network is
 * available. Subclasses send the request and report back through onSuccess or onFailure, which
 * forward to the callback and clear running. Cancel calls doCancel and onCancel only while
 * running, and clears the flag first, so a second cancel does nothing.
 */
package com.privetix.system.protocol.request;

import android.content.Context;

import com.privetix.framework.exception.NetworkException;
import com.privetix.framework.support.NetworkUtil;

import java.util.List;

import okhttp3.Cookie;

import org.json.JSONObject;

/**
 * Api请求基类
 */

public abstract class BaseRequest {
    protected static final int TIMEOUT_MS = 10000;

    public RequestCallback callback;
    protected boolean running = false;

    /**
     * 取消上一次请求并登记回调；网络不可用时直接回调错误并返回true
     */
    protected boolean execute(Context context, RequestCallback callback) {
        cancel();

        this.callback = callback;
        running = true;

        // Returning true tells the subclass the request has already ended and must not be sent.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            onFailure(new NetworkException("network is invaliable"), "", "network is invaliable");
            return true;
        }

        return false;
    }

    /**
     * 取消正在进行的请求时调用
     */
    protected abstract void doCancel();

    /**
     * 取消请求
     */
    public void cancel() {
        if (running) {
            running = false;

            doCancel();

            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    public void onSuccess(List<Cookie> cookies, JSONObject jo) {
        if (callback != null) {
            callback.onSuccess(cookies, jo);
        }

        running = false;
    }

    public void onFailure(Throwable error, String message, String detail) {
        if (callback != null) {
            callback.onError(error, message, detail);
        }

        running = false;
    }
}
