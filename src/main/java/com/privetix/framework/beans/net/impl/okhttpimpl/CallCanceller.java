/*
 * Adapts an OkHttp Call to the RequestHandle interface, delegating cancel and isRunning to the
 * call's cancellation state.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import okhttp3.Call;

import com.privetix.framework.beans.net.RequestHandle;

/**
 *
 * 请求监听
 *
 */
public class CallCanceller implements RequestHandle {
    private Call call;
    public CallCanceller(Call call){
        this.call = call;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isRunning() {
        // This reads only the call's canceled flag.
        return !call.isCanceled();
    }

    @Override
    public void setPaused(boolean paused) {
        // There is no pausing here: any argument, true or false, cancels the call.
        cancel();
    }
}
