/*
 * Static process-wide facade over one shared EventBus2. That bus has no outer dispatcher, so every
 * event dispatched here gets the bus itself as its target. Listeners run synchronously on the
 * thread that calls dispatch.
 */
package com.privetix.framework.event;

public class GlobalEvents {

    private static EventBus2 dispatcher = new EventBus2();

    public static void dispatch(Event event) {
        dispatcher.dispatchEvent(event);
    }

    public static void addListener(String type, EventListener listener) {
        dispatcher.addEventListener(type, listener);
    }

    public static void removeListener(String type, EventListener listener) {
        dispatcher.removeEventListener(type, listener);
    }

    public static boolean hasListener(String type, EventListener listener) {
        return dispatcher.hasEventListener(type, listener);
    }
}
