/*
 * Reply event for a settings read, holding the key as type, a token and a Bundle of data.
 */
package com.privetix.protocol.paidashi.event;

import android.os.Bundle;

import com.privetix.protocols.event.BusEvent;

public class ResponseGetSettings extends BusEvent {
    public ResponseGetSettings(){
        super();
    }

    public ResponseGetSettings(String key, String token, Bundle data) {
        super(key, token, data);
    }
}
