/*
 * Has no fields; receiving an instance is the whole message.
 */
package com.privetix.system.event;

public class LogoutEvent {
}
