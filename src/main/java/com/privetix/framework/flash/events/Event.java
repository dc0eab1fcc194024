/*
 * Carries an event's type string, an optional data payload, a target object and an optional
 * callback, all mutable after construction. The data and callback constructors both chain to the
 * type-only one, so the type is always set from the first argument. The payload and callback stay
 * null unless passed or set later.
 */
package com.privetix.framework.flash.events;

public class Event implements IEvent {
	private String type;

	@Override
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	@Override
	public Object getTarget() {
		return target;
	}
	
	@Override
	public void setTarget(Object target) {
		this.target = target;
	}
	
	private Object mData;
	/**
	 * Protected, so subclasses can read or assign the target directly instead of through
	 * setTarget.
	 */
	protected Object target;
	
	private IEventCallBack eventCallback;
	
	@Override
	public IEventCallBack getEventCallBack() {
		return eventCallback;
	}
	
	@Override
	public void setEventCallBack(IEventCallBack eventCallBack) {
		this.eventCallback = eventCallBack;
	}


	public Event(String type) {
		this.type = type;
	}

	public Event(String type, Object data) {
		this(type);
		mData = data;
	}
	
	public Object getData(){
		return mData;
	}

	public void setData(Object data) {
		this.mData = data;
	}
	
	public Event(String type,IEventCallBack eventCallback){
		this(type);
		this.eventCallback=eventCallback;
	}
}
