/*
 * Exposes one process-wide EventDispatcher through static methods. Any code can dispatch events
 * to, and register listeners on, that single shared instance without passing a reference around.
 */
package com.privetix.framework.flash.events;

public class GlobalDispatcher {
	private static EventDispatcher dispatcher = new EventDispatcher();
	
	public static void dispatchEvent(IEvent e){
		dispatcher.dispatchEvent(e);
	}
	
	public static void addEventListener(String type,IEventListener listener){
		dispatcher.addEventListener(type, listener);
	}
	
	public static void removeEventListener(String type,IEventListener listener){
		dispatcher.removeEventListener(type, listener);
	}
	
	public static boolean hasEventListener(String type,IEventListener listener){
		return dispatcher.hasEventListener(type, listener);
	}
	
}
