package com.privetix.framework.flash.events;

/**
 * Declares the contract for sending events and for adding, removing and checking listeners keyed
 * by an event type string.
 */
public interface IDispatcher {
	void dispatchEvent(IEvent e);
	
	void addEventListener(String type,IEventListener listener);
	
	void removeEventListener(String type,IEventListener listener);
	
	boolean hasEventListener(String type,IEventListener listener);
}
