/*
 * Settings event passing its key as the BusEvent type, plus a token and a Bundle as data.
 */
package com.privetix.protocol.paidashi.event;

import android.os.Bundle;

import com.privetix.protocols.event.BusEvent;

public class RequestSetSettings extends BusEvent {
    public RequestSetSettings(){
        super();
    }

    public RequestSetSettings(String key, String token,Bundle response) {
        super(key, token,response);
    }
}
