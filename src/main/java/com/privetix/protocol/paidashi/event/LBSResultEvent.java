/*
 * Bus event with LBS_RESULT as its defined type; the second constructor also carries a token and
 * any data object.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class LBSResultEvent extends BusEvent
{
    public static String LBS_RESULT      = "LBS_RESULT";

    public LBSResultEvent(String pType)
    {
        super(pType);
    }
    public LBSResultEvent(String pType, String token, Object pData)
    {
        super(pType, token, pData);
    }
}
