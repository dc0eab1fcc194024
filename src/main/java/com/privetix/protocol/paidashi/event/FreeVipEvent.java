/*
 * A BusEvent subclass whose single constructor forwards a type string.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

/**
 * VIP的信息
 */
public class FreeVipEvent extends BusEvent {
    public FreeVipEvent(String type) {
        super(type);
    }
}
