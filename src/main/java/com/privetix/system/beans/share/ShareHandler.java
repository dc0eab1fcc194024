package com.privetix.system.beans.share;

import com.privetix.system.callback.Callback2;
import com.privetix.system.protocol.request.RequestCallback;

/**
 * Sends a registration for the device's Android ID; the callback gets the server's whole answer.
 */
public interface ShareHandler extends Callback2 {
    void register(CharSequence androidId, RequestCallback callback);
}
