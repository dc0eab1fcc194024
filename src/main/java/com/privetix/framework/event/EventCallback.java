/*
 * A single no-argument action that an event can carry for its listeners to invoke.
 */
package com.privetix.framework.event;

public interface EventCallback {
    public void invoke();
}
