/*
 * Marks the start of a share with its page URL, the ITask involved and the int platform; fields
 * are fixed at construction and have no setters.
 */
package com.privetix.system.event;

import com.privetix.framework.tools.taskqueue.ITask;

public class ShareStartEvent {

    public String getPageUrl() {return pageUrl;}
    private String pageUrl;
    public ITask getTask() {return task;}
    private ITask task;
    public int getPlatform() {return platform;}
    private int platform;

    public ShareStartEvent(String pageUrl, ITask task, int platform) {
        this.pageUrl = pageUrl;
        this.task = task;
        this.platform = platform;
    }
}
