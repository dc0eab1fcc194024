/*
 * Bus event built either untyped or with a type such as the begin and end constants.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class LoginEvent extends BusEvent
{
    public static final String LOGIN_BEGIN = "login_begin";
    public static final String LOGIN_END = "login_end";
    public LoginEvent(String pType)
    {
        super(pType);
    }
    public LoginEvent()
    {
        super();
    }
}
