/*
 * Completes an outer login that the host reported as failed. HostEventReceiver hands it the host's
 * ResponseLoginEvent. After MvcEventBus handles the fail account event, onResponse posts a
 * BaseEvent marked false on both the internal bus and PrivetixBus, but only when the response
 * state is not success.
 */
package com.privetix.paidashi.host;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.paidashi.application.event.BaseEvent;
import com.privetix.protocol.paidashi.event.ResponseLoginEvent;

class LoginFailureCallback implements ResponseCallback {
    final HostEventReceiver host;
    final ResponseLoginEvent loginEvent;

    LoginFailureCallback(HostEventReceiver host, ResponseLoginEvent event) {
        this.host = host;
        this.loginEvent = event;
    }

    @Override
    public void onResponse(Response2 response) {
        if (!response.getState().isSuccess()) {
            // Type and token are copied from the host's event so the host can tie this outcome to
            // its login.
            BaseEvent outcome = new BaseEvent(false, this.loginEvent.getType(), this.loginEvent.getToken());
            MvcEventBus.post(outcome);
            // and to the host, whose login this was
            PrivetixBus.post(outcome);
        }
    }
}
