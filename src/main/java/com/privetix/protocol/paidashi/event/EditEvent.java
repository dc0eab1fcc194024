/*
 * Bus event whose type string is passed straight to BusEvent; the four constants below are the
 * codes defined for it.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class EditEvent extends BusEvent {

    public static final String ENABLE_ZOOMIN = "1";
    public static final String ENABLE_ZOOMOUT = "2";
    public static final String DISABLE_ZOOMIN = "3";
    public static final String DISABLE_ZOOMOUT = "4";


    public EditEvent(String pType) {
        super(pType);
    }
}
