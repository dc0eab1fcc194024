/*
 * Settings request event whose key is passed as the BusEvent type, alongside a token.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class RequestGetSettings extends BusEvent {
    public RequestGetSettings(){
        super();
    }

    public RequestGetSettings(String key, String token) {
        super(key, token);
    }
}
