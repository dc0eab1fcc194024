/*
 * Bus event with only a no-argument constructor delegating to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class PDSReadyEvent extends BusEvent
{
    public PDSReadyEvent()
    {
        super();
    }
}
