/*
 * Command event for the recorder. It carries one of four type strings, an int value and optional
 * data, and it reports itself as cacheable.
 */
package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class RecorderEvent extends AbsRequest {

    public static final String START_TYPE = "ScreenRecorderEvent_start";//开始录屏
    public static final String PAUSE_TYPE = "ScreenRecorderEvent_pause";//暂停录屏
    public static final String RESUME_TYPE = "ScreenRecorderEvent_resume";//继续录屏
    public static final String STOP_TYPE = "ScreenRecorderEvent_stop";//停止录屏

    private int value;

    public RecorderEvent(String type, Object data, int value) {
        super(type, data);
        this.value = value;
    }

    /**
     * RecorderController uses this constructor for all four commands, always with value 0 and no
     * data.
     */
    public RecorderEvent(String type, int value) {
        super(type);
        this.value = value;
    }


    @Override
    public boolean isCacheable() {
        return true;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
