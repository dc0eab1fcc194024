/*
 * Logout signal as a plain BusEvent subclass with no members.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class LogoutEvent extends BusEvent
{
}
