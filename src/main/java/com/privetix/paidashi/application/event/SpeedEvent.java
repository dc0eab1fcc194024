/*
 * Bus event type with no members of its own beyond what BusEvent provides.
 */
package com.privetix.paidashi.application.event;

import com.privetix.protocols.event.BusEvent;

public class SpeedEvent extends BusEvent {
}
