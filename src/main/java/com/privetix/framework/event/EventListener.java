/*
 * Receives each dispatched event whose type it was registered for.
 */
package com.privetix.framework.event;

public interface EventListener {

    void onEvent(Event event);
}
