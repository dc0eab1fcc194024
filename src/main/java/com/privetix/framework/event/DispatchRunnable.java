/*
 * Wraps one bus and one event so the dispatch can be handed to a thread as a Runnable, as the bus
 * does for UI-thread delivery.
 */
package com.privetix.framework.event;

class DispatchRunnable implements Runnable {
    final EventBus2 dispatcher;
    final Event event;

    DispatchRunnable(EventBus2 dispatcher, Event e) {
        this.dispatcher = dispatcher;
        this.event = e;
    }

    @Override
    public void run() {
        dispatcher.dispatchEvent(event);
    }
}
