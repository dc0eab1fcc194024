/*
 * Login request event forwarding a type and session token to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class RequestLoginEvent extends BusEvent
{
    public RequestLoginEvent(String pType, String sessionToken) {
        super(pType, sessionToken);
    }
}
