/*
 * Marks a completed share, holding the same page URL, ITask and platform as ShareStartEvent; all
 * three are set once in the constructor.
 */
package com.privetix.system.event;

import com.privetix.framework.tools.taskqueue.ITask;

public class ShareSuccessEvent {

    public String getPageUrl() {return pageUrl;}
    private String pageUrl;
    public ITask getTask() {return task;}
    private ITask task;
    public int getPlatform() {return platform;}
    private int platform;

    public ShareSuccessEvent(String pageUrl, ITask task, int platform) {
        this.pageUrl = pageUrl;
        this.task = task;
        this.platform = platform;
    }
}
