/*
 * Request type for the video list. The two query types carry a page and a page size through the
 * paged constructor, while the append type carries its video list as the data.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class VideoEvent extends AbsRequest {

    public final static String QUERY_LOCAL_LIST = "VideoEvent_queryVideoEntityListLocal";
    public final static String QUERY_REMOTE_LIST = "VideoEvent_queryVideoEntityListRemote";
    public final static String APPEND_PUBLISHING_WORK_INFO = "VideoEvent_appendPublishingWorkInfo";

    /**
     * VideoListHandler falls back to its cache only for page 1; both fields stay 0 when an unpaged
     * constructor is used.
     */
    private int page;
    private int pageSize;

    public VideoEvent(String type) {
        super(type);
    }

    public VideoEvent(String type, Object data) {
        super(type, data);
    }

    public VideoEvent(String type, int page, int pageSize) {
        super(type);
        this.setPage(page);
        this.setPageSize(pageSize);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
