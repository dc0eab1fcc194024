/*
 * Bus event built untyped or with a type string; the four static values below are the types
 * defined for it.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class ScreenRecorderEvent extends BusEvent
{
    public static String OPEN_BIG      = "open_big";
    public static String OPEN_SMALL      = "open_small";
    public static String HIDE_ALL      = "hide_all";
    public static String MOVE_HOME      = "move_home";


    public ScreenRecorderEvent(){
        super();
    }

    public ScreenRecorderEvent(String pType)
    {
        super(pType);
    }

}
