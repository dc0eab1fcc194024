/*
 * Request event that hands its type and session token straight to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class RequestQQLoginEvent extends BusEvent
{
    public RequestQQLoginEvent(String pType, String sessionToken) {
        super(pType, sessionToken);
    }
}
