/*
 * Empty subclass of BusEvent with only the implicit default constructor.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class StartPublishListEvent extends BusEvent
{
}
