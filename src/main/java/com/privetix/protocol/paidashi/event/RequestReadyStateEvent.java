/*
 * Ready-state request carrying a type and session token, both forwarded to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class RequestReadyStateEvent extends BusEvent
{
    public RequestReadyStateEvent(String pType, String sessionToken) {
        super(pType, sessionToken);
    }
}
