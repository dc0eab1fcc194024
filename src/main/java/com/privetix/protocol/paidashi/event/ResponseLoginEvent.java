/*
 * Login reply event carrying type, session token and a LoginData payload; no typed getter is
 * declared.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocol.paidashi.data.LoginData;
import com.privetix.protocols.event.BusEvent;

public class ResponseLoginEvent extends BusEvent
{
    public ResponseLoginEvent(){
        super();
    }

    public ResponseLoginEvent(String pType, String sessionToken, LoginData pData) {
        super(pType, sessionToken, pData);
    }
}
