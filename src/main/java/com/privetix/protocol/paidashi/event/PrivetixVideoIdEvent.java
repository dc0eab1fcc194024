/*
 * Kept bus event that forwards a type and an arbitrary data object to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import android.support.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep
public class PrivetixVideoIdEvent extends BusEvent
{
    public PrivetixVideoIdEvent(String pType, Object pData) {
        super(pType, pData);
    }
}
