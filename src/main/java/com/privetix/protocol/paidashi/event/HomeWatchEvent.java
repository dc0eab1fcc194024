/*
 * Bus event taking a type string, with START and STOP defined as its values.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class HomeWatchEvent extends BusEvent {
    public static final String START = "start";
    public static final String STOP = "stop";

    public HomeWatchEvent(String pType) {
        super(pType);
    }
}
