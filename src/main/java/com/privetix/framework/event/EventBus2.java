/*
 * Keeps listeners per event type and calls them synchronously when an event is dispatched. A plain
 * HashMap, guarded by synchronizing on itself, maps each type to a copy-on-write list. Dispatch
 * therefore looks up the list under the lock but iterates it outside the lock, while other threads
 * add or remove listeners. Before listeners run, each event's target is set to the owning
 * dispatcher. dispose clears all listeners and nulls that target.
 */
package com.privetix.framework.event;

import android.util.Log;

import com.privetix.framework.support.ThreadUtils;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus2 implements EventDispatcher {

    private static final String TAG = EventBus2.class.getSimpleName();

    private HashMap<String, CopyOnWriteArrayList<EventListener>> listenerMap = new HashMap<String, CopyOnWriteArrayList<EventListener>>();

    /**
     * The object reported as each event's target: this bus itself, or an outer dispatcher that
     * wraps this bus by composition.
     */
    private EventDispatcher target;

    public EventBus2() {
        this(null);
    }

    /**
     * 使用组合方式
     *
     * @param aEventDispatcher
     */
    public EventBus2(final EventDispatcher aEventDispatcher) {
        if (aEventDispatcher == null) {
            this.target = this;
        } else {
            this.target = aEventDispatcher;
        }
    }

    @Override
    public void addEventListener(String eventType, EventListener listener) {
        // A listener already registered for this type is not added again, though the same listener
        // may be registered under several types.
        if (!hasEventListener(eventType, listener)) {
            synchronized (listenerMap) {
                CopyOnWriteArrayList<EventListener> listeners = listenerMap.get(eventType);
                if (listeners == null) {
                    listeners = new CopyOnWriteArrayList<EventListener>();
                    listenerMap.put(eventType, listeners);
                }
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeEventListener(String eventType, EventListener listener) {
        synchronized (listenerMap) {
            CopyOnWriteArrayList<EventListener> listeners = listenerMap.get(eventType);
            if (listeners != null) {
                listeners.remove(listener);
                // Empty lists are dropped, so the map holds only types that still have listeners.
                if (listeners.size() == 0) {
                    listenerMap.remove(eventType);
                }
            }
        }
    }

    @Override
    public boolean hasEventListener(String eventType, EventListener listener) {
        synchronized (listenerMap) {
            CopyOnWriteArrayList<EventListener> listeners = listenerMap.get(eventType);
            return listeners == null ? false : listeners.contains(listener);
        }
    }

    @Override
    public void dispatchEvent(Event event) {
        if (event == null) {
            Log.e(TAG, "can not dispatch null event");
            return;
        }
        String eventType = event.getType();
        // Replaces whatever target the caller set; after dispose this sets it to null.
        event.setTarget(target);

        CopyOnWriteArrayList<EventListener> listeners = null;

        // Only the lookup holds the lock. Iterating a copy-on-write list walks a snapshot, so a
        // listener that removes itself or others during onEvent does not disturb this loop.
        synchronized (listenerMap) {
            listeners = listenerMap.get(eventType);
        }

        if (listeners != null) {
            // Listeners run on the calling thread in registration order; an exception from one
            // skips the rest and reaches the caller.
            for (EventListener listener : listeners) {
                listener.onEvent(event);
            }
        }
    }

    /**
     * Runs the dispatch inline when already on the main thread, otherwise posts it there.
     */
    public void dispatchEventOnUIThread(Event event) {
        DispatchRunnable dr = new DispatchRunnable(this, event);
        ThreadUtils.runOnUiThread(dr);
    }

    /**
     * Always posts with a 400 ms delay, even from the main thread; the runnable does not go
     * through this bus.
     */
    public void callLaterOnUiThread(Runnable runnable) {
        ThreadUtils.postOnUiDelayed(runnable, 400);
    }

    public void dispose() {
        synchronized (listenerMap) {
            listenerMap.clear();
        }
        this.target = null;
    }

}
