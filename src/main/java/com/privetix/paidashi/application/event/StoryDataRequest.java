package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * Asks ContextInjectTarget for a page of story items of the given kind ("1").
 */
public class StoryDataRequest extends AbsRequest {
    private int offset;
    private int limit;

    public StoryDataRequest(String type) {
        super(type);
    }

    public StoryDataRequest(String type, Object data) {
        super(type, data);
    }

    public StoryDataRequest(String type, int offset, int limit) {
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
