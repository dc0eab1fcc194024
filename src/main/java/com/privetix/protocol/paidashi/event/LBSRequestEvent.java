/*
 * Bus event created with just a type; the four static strings below are the type values defined
 * for it.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class LBSRequestEvent extends BusEvent
{
    public static String START_LOCATE      = "START_LOCATE";
    public static String STOP_LOCATE      = "STOP_LOCATE";
    public static String DESTROY_LOCATE      = "DESTROY_LOCATE";
    public static String BUILD_LOCATION      = "BUILD_LOCATION";

    public LBSRequestEvent(String pType)
    {
        super(pType);
    }
}
