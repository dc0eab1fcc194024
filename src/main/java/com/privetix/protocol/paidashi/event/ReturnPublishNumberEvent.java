/*
 * Bus event with RETURN_PUBLISH_NUMBER as its defined type and any object as the data.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class ReturnPublishNumberEvent extends BusEvent
{
    public static final String RETURN_PUBLISH_NUMBER = "return_publish_number";

    public ReturnPublishNumberEvent(String pType, Object pData) {
        super(pType, pData);
    }
}
