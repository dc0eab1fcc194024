/*
 * Contract for adding, checking and removing listeners keyed by an event type string, and for
 * dispatching an event to the listeners of its type.
 */
package com.privetix.framework.event;

public interface EventDispatcher {

    // 添加事件侦听器
    void addEventListener(String eventType, EventListener listener);

    // 删除事件侦听器
    void removeEventListener(String eventType, EventListener listener);

    // 检查是否存在某事件侦听器
    boolean hasEventListener(String eventType, EventListener listener);

    // 丢出事件
    void dispatchEvent(Event event);
}
