/*
 * Kept BusEvent subclass adding no state or behaviour of its own.
 */
package com.privetix.protocol.paidashi.event;

import android.support.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep
public class GetPublishNumberEvent extends BusEvent
{
}
