package com.privetix.framework.flash.events;

/**
 * Declares a single no-argument callback that an event can carry.
 */
public interface IEventCallBack {
	void call();
}
