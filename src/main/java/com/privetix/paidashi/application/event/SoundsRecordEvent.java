/*
 * Request type with one type constant for stopping sound recording; it is built from a type string
 * only.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class SoundsRecordEvent extends AbsRequest {

    /** 停止录音的事件 */
    public final static String STOP_RECORD_SOUNDS = "Stop_Record_Sounds";

    public SoundsRecordEvent(String type) {
        super(type);
    }
}
