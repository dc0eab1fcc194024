package com.privetix.paidashi.application.event;

import com.privetix.protocols.event.BusEvent;

/**
 * Plain event holder outside AbsRequest. sticky, type and data are fixed at construction, since
 * there are no setters. A BusEvent, so that PrivetixBus hands it to the host too: its type and
 * token are the type and data given.
 */
public class BaseEvent extends BusEvent {
    private String type;
    private String data;
    private boolean sticky = false;

    public BaseEvent(boolean sticky, String type, String data) {
        super(type, data);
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
