/*
 * Bridges OkHttp's asynchronous Callback to a ResponseCallback for calls that OkHttpNetImpl
 * enqueues. Failures are posted to the UI thread as a FailureNotifier. Responses go straight to
 * the owning client's handleResponse on OkHttp's callback thread, together with the call, so that
 * reading can stop when the call is cancelled.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import java.io.IOException;

import com.privetix.framework.beans.net.ResponseCallback;
import com.privetix.framework.support.ThreadUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class OkHttpCallback implements Callback {

    final OkHttpNetImpl client;
    final ResponseCallback listener;

    OkHttpCallback(OkHttpNetImpl client, ResponseCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ThreadUtils.runOnUiThread(new FailureNotifier(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        client.handleResponse(response, listener, call);
    }
}
