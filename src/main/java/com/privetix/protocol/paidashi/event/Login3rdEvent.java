/*
 * Bus event whose type string, login or logout in the constants, is handed to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class Login3rdEvent extends BusEvent
{
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_LOGOUT = "logout";

    public Login3rdEvent(String pType) {
        super(pType);
    }
}
