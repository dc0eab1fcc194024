package com.privetix.framework.flash.events;

/**
 * Declares the single method a listener implements to receive dispatched events.
 */
public interface IEventListener {
	void onEvent(IEvent e);
}
