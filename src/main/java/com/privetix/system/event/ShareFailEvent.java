/*
 * Holds the same page URL, ITask and platform fields as ShareStartEvent and ShareSuccessEvent,
 * adding the failure's error, server code and message. Every field is set once in the constructor
 * and only read through getters, so an instance cannot change after it is posted.
 */
package com.privetix.system.event;

import com.privetix.framework.tools.taskqueue.ITask;

public class ShareFailEvent {
    public Throwable getError() {return error;}
    private Throwable error;
    public String getServerCode() {return serverCode;}
    private String serverCode;
    public String getMsg() {return msg;}
    private String msg;
    public String getPageUrl() {return pageUrl;}
    private String pageUrl;
    public ITask getTask() {return task;}
    private ITask task;
    public int getPlatform() {return platform;}
    private int platform;
    /**
     * error, serverCode and msg follow the order used by onFail.
     */
    public ShareFailEvent(String pageUrl, ITask task, int platform, Throwable error, String serverCode, String msg) {
        this.pageUrl = pageUrl;
        this.task = task;
        this.platform = platform;
        this.error = error;
        this.serverCode = serverCode;
        this.msg = msg;
    }
}
