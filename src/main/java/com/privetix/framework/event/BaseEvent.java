/*
 * Holds an event's type string, an optional data payload, an optional callback and a target.
 * EventBus2 overwrites the target during dispatch, so any target set beforehand is replaced by the
 * dispatcher that sent it.
 */
package com.privetix.framework.event;

/**
 * 事件基类
 */
public class BaseEvent implements Event {

    protected Object target;
    private String type;
    private EventCallback eventCallback;

    private Object data;

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public void setTarget(Object target) {
        this.target = target;
    }

    @Override
    public EventCallback getEventCallBack() {
        return eventCallback;
    }

    @Override
    public void setEventCallBack(EventCallback eventCallBack) {
        this.eventCallback = eventCallBack;
    }

    /**
     * Data and callback stay null; the target stays null until a dispatcher assigns it.
     */
    public BaseEvent(String aType) {
        this.type = aType;
    }

    public BaseEvent(String aType, Object data) {
        this(aType);
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public BaseEvent(String aType, EventCallback cb) {
        this(aType);
        this.eventCallback = cb;
    }

}
