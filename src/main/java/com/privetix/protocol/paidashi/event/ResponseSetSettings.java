/*
 * Reply event for a settings write, passing key, token and a boolean result to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class ResponseSetSettings extends BusEvent {
    public ResponseSetSettings(){
        super();
    }

    public ResponseSetSettings(String key, String token, boolean data) {
        super(key, token, data);
    }
}
