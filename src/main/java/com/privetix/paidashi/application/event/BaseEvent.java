package com.privetix.paidashi.application.event;

/**
 * Plain event holder outside AbsRequest. sticky, type and data are fixed at construction, since
 * there are no setters.
 */
public class BaseEvent {
    private String type;
    private String data;
    private boolean sticky = false;

    public BaseEvent(boolean sticky, String type, String data) {
        this.sticky = sticky;
        this.data = data;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public boolean isSticky() {
        return sticky;
    }

    public String getType() {
        return type;

    }

}
