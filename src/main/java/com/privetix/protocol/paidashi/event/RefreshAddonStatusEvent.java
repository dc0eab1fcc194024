/*
 * Kept bus event taking a type string, with REFRESH_EVENT as the one defined value.
 */
package com.privetix.protocol.paidashi.event;

import android.support.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep
public class RefreshAddonStatusEvent extends BusEvent
{
    public static final String REFRESH_EVENT = "refreshEvent";

    public RefreshAddonStatusEvent(String type) {
        super(type);
    }
}
