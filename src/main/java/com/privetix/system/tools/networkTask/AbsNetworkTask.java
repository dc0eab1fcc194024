/*
 * Base for one cancellable network request that reports to a single INetWorkTaskListener. A
 * subclass calls preWork before each request and goes on only if it returns false; preWork cancels
 * any request in flight, and with no network it calls onFail at once and returns true. The
 * subclass ends the request through onSuccess or onFail and supplies cancelHttprequest, which
 * cancel calls only while isLogining is set.
 */
package com.privetix.system.tools.networkTask;

import android.content.Context;

import com.privetix.framework.exception.NetworkInvaliableException;
import com.privetix.framework.support.NetworkUtil;

import java.util.List;

import okhttp3.Cookie;

import org.json.JSONObject;

public abstract class AbsNetworkTask {
    protected static final int TIME_OUT = 10 * 1000;   //超时时间

    protected boolean isLogining = false;

    protected INetWorkTaskListener netWorkTaskListener ;

    /**
     * Raised by every preWork; the callbacks leave isLogining set when their listener started a
     * new request from inside the callback.
     */
    private int requestSerial = 0;

    protected boolean preWork(Context appContext, INetWorkTaskListener netWorkTaskListener) {
        boolean isStop = true;
        cancel();
        this.netWorkTaskListener = netWorkTaskListener;
        requestSerial++;
        isLogining = true;
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            onFail(new NetworkInvaliableException("network is invaliable"), "", "network is invaliable");
        } else isStop = false;
        return isStop;
    }

    public void cancel() {
        if (isLogining) {
            isLogining = false;
            cancelHttprequest();
            if (netWorkTaskListener != null) netWorkTaskListener.onCancel();
        }
    }

    protected abstract void cancelHttprequest();


    protected void onSuccess(List<Cookie> cookies, JSONObject result) {
        int serial = requestSerial;
        if (netWorkTaskListener != null) netWorkTaskListener.onSuccess(cookies, result);
        if (serial == requestSerial) isLogining = false;
    }

    protected void onFail(Throwable error, String serverCode, String msg) {
        int serial = requestSerial;
        if (netWorkTaskListener != null) netWorkTaskListener.onFail(error, serverCode, msg);
        if (serial == requestSerial) isLogining = false;
    }
}
