/*
 * Bus event for recording start, stop and status changes; STATUS_CHANGE has the value time_change,
 * and the int constructor attaches a number as the event data.
 */
package com.privetix.paidashi.application.event;

import com.privetix.protocols.event.BusEvent;

public class RecordEvent extends BusEvent {

    public final static String START = "start";
    public final static String STOP = "stop";
    // 时长变化的事件
    public final static String STATUS_CHANGE = "time_change";

    public RecordEvent(String type) {
        super(type);
    }

    public RecordEvent(String type, int data) {
        super(type, data);
    }

}
