package com.privetix.paidashicore.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * Root authorisation: "rootAuthAppEvent" and "rootAuthNormalEvent" ask the root handler to start
 * an authorisation; "RootEvent_root_begin" and "RootEvent_root_end" report that one began and
 * ended.
 */
public class RootEvent extends AbsRequest {
    public static final String ROOT_BEGIN = "RootEvent_root_begin";
    public static final String ROOT_END = "RootEvent_root_end";

    public RootEvent(String type) {
        super(type);
    }

    public RootEvent(String type, Object data) {
        super(type, data);
    }
}
