package com.privetix.framework.flash.events;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps listeners per event type and calls them, on the dispatching thread, with the event
 * whose target it sets to this dispatcher (or to the one it dispatches for).
 */
public class EventDispatcher implements IDispatcher {

    private final HashMap<String, CopyOnWriteArrayList<IEventListener>> listenerMap = new HashMap<>();
    private final Object target;

    public EventDispatcher() {
        this.target = this;
    }

    public EventDispatcher(IDispatcher target) {
        this.target = target == null ? this : target;
    }

    @Override
    public void addEventListener(String type, IEventListener listener) {
        synchronized (listenerMap) {
            CopyOnWriteArrayList<IEventListener> listeners = listenerMap.get(type);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
                listenerMap.put(type, listeners);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeEventListener(String type, IEventListener listener) {
        synchronized (listenerMap) {
            CopyOnWriteArrayList<IEventListener> listeners = listenerMap.get(type);
            if (listeners != null) {
                listeners.remove(listener);
                if (listeners.isEmpty()) {
                    listenerMap.remove(type);
                }
            }
        }
    }

    @Override
    public boolean hasEventListener(String type, IEventListener listener) {
        synchronized (listenerMap) {
            CopyOnWriteArrayList<IEventListener> listeners = listenerMap.get(type);
            return listeners != null && listeners.contains(listener);
        }
    }

    @Override
    public void dispatchEvent(IEvent e) {
        if (e == null) {
            return;
        }
        e.setTarget(target);
        CopyOnWriteArrayList<IEventListener> listeners;
        synchronized (listenerMap) {
            listeners = listenerMap.get(e.getType());
        }
        if (listeners != null) {
            for (IEventListener listener : listeners) {
                listener.onEvent(e);
            }
        }
    }

    /** Drops all listeners. */
    public void removeAllEventListeners() {
        synchronized (listenerMap) {
            listenerMap.clear();
        }
    }
}
