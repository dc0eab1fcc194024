/*
 * Declares a class that has no members of its own.
 */
package com.privetix.protocol.paidashi.event;

public class EventPlaceholder {
}
