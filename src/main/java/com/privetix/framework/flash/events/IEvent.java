package com.privetix.framework.flash.events;

/**
 * Describes an event with a type, a settable target and an optional callback.
 */
public interface IEvent {
	String getType();
	
	void setTarget(Object target);
	
	Object getTarget();
	
	void setEventCallBack(IEventCallBack eventCallBack);
	
	IEventCallBack getEventCallBack();
}
