/*
 * Bus event class with an empty body and the default constructor.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class StartWorksListEvent extends BusEvent
{
}
