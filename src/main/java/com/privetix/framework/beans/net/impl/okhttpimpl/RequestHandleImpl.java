package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.IRequestHandle;

import okhttp3.Call;

/**
 * IRequestHandle of one OkHttp call.
 */
class RequestHandleImpl implements IRequestHandle {
    private final Call call;

    RequestHandleImpl(Call call) {
        this.call = call;
    }

    @Override
    public void cancel(boolean mayInterruptIfRunning) {
        call.cancel();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCancelled() {
        return call.isCanceled();
    }
}
