/*
 * Request type marking the start and finish of component initialisation; its only constructor
 * takes a type and a data object, which may be null.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.BaseRequest;

public class InitComponentEvent extends BaseRequest {

    /**
     * 开始启动
     */
    public final static String BEGIN = "InitComponentEvent_begin";
    /**
     * 完成启动
     */
    public final static String FINISH = "InitComponentEvent_finish";

    public InitComponentEvent(String type, Object data) {
        super(type, data);
    }

    @Override
    public String toString() {
        // Null data prints as empty, so a BEGIN event without data gives "init component.
        // type:InitComponentEvent_begin object:".
        return "init component. type:" + this.getType()
                + " object:" + (this.getData() == null ? "" : getData().toString());
    }
}
