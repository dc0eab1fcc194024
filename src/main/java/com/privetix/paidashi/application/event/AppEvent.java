/*
 * Request type built on BaseRequest rather than AbsRequest, marking the start, finish and exit of
 * the app; each event has a type and an optional data object.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.BaseRequest;

public class AppEvent extends BaseRequest {

    /**
     * 开始启动
     */
    public final static String BEGIN = "AppEvent_begin";
    /**
     * 完成启动
     */
    public final static String FINISH = "AppEvent_finish";
    /**
     * 退出
     */
    public final static String EXIT = "AppEvent_exit";

    public AppEvent(String type) {
        super(type);
    }

    public AppEvent(String type, Object data) {
        super(type, data);
    }
}
