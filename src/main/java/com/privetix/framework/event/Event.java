/*
 * Contract for events: a type string that keys listener lookup, a settable target and an optional
 * callback.
 */
package com.privetix.framework.event;

/**
 * 基础事件
 */
public interface Event {

    String getType();

    Object getTarget();

    void setTarget(Object target);

    EventCallback getEventCallBack();

    void setEventCallBack(EventCallback eventCallBack);
}
