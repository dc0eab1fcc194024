/*
 * Asks the host to create an object of the named class: the constructor wraps the class name and
 * optional parameter in a CreateInstanceEvent inside a BridgeEvent and posts it on PrivetixBus.
 */
package com.privetix.addonsdk.bridge;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocols.event.bridge.BridgeEvent;
import com.privetix.protocols.event.bridge.CreateInstanceEvent;

public abstract class AbsClzFancy {
	/**
	 * Null until setHostInstance is called, because the constructor never assigns it.
	 */
	protected Object hostInstance;
	
	public AbsClzFancy(String clzName) {
		this(clzName, null);
	}
	
	/**
	 * 通过总线请求宿主创建指定类的实例，宿主实例经setHostInstance回填
	 */
	public AbsClzFancy(String clzName, String parameter) {
		BridgeEvent event = new BridgeEvent();
		CreateInstanceEvent doWhatEvent = new CreateInstanceEvent();
		doWhatEvent.setClassName(clzName);
		doWhatEvent.setParameter(parameter);
		event.setDoWhatEvent(doWhatEvent);
		// Attaching this wrapper gives whoever receives the event a reference back to it.
		event.setFancyObj(this);
		PrivetixBus.post(event);
	}

	public Object getHostInstance() {
		return hostInstance;
	}

	public void setHostInstance(Object hostInstance) {
		this.hostInstance = hostInstance;
	}
	
}
