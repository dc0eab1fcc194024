package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * Asks MediaEventHandler for the stored video or photo clips ("get_media_items_event",
 * "get_pic_items_event"), a page of limit items from offset; -1 for both means all.
 */
public class MediaEvent extends AbsRequest {
    private int offset;
    private int limit;

    public MediaEvent(String type) {
        super(type);
    }

    public MediaEvent(String type, Object data) {
        super(type, data);
    }

    public MediaEvent(String type, int offset, int limit) {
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
