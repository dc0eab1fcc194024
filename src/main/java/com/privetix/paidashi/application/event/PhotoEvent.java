package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * Asks PhotoEventHandler to list a page of the stored photos ("PhotoEvent_queryList") or to
 * delete the photo clips it carries as data ("PhotoEvent_delteList").
 */
public class PhotoEvent extends AbsRequest {
    private int offset;
    private int limit;

    public PhotoEvent(String type) {
        super(type);
    }

    public PhotoEvent(String type, Object data) {
        super(type, data);
    }

    public PhotoEvent(String type, int offset, int limit) {
        super(type);
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
