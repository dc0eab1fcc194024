/*
 * A BusEvent subclass whose type codes are the decimal strings "1" to "13", one per tracked
 * function or action. An event is built either from a type alone or from a type plus an int
 * channel.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

/**
 * 功能事件
 *
 */
public class FunctionEvent extends BusEvent {

    /**
     * Codes are strings, so matching them needs equals on the strings; AD_TYPE takes "9" in the
     * same numbering.
     */
    public final static String FUNCTION_START_SCREEN = "1";

    public final static String FUNCTION_START_CAMERA = "2";

    public final static String FUNCTION_TAB_CLICK_FIRST = "3";

    public final static String FUNCTION_TAB_CLICK_SECOND = "4";

    public final static String FUNCTION_TAB_CLICK_THIRD = "5";

    public final static String FUNCTION_START_IMPORT = "6";

    public final static String FUNCTION_START_ME = "7";

    public final static String FUNCTION_START_CREAT = "8";

    public final static String AD_TYPE = "9";
    /**
     * 选择了原创录屏媒体，用于统计
     */
    public final static String FUNCTION_TAB_SELECT_MEDIA = "10";
    /**
     * 选择了原创录屏视窗，用于统计
     */
    public final static String FUNCTION_TAB_SELECT_HEAD = "11";
    /**
     * 字体下载成功
     */
    public final static String FUNCTION_DOWNLOADTTF_SUCCESS = "12";
    /**
     * 字体刷新成功
     */
    public final static String FUNCTION_REFRESHTTF_SUCCESS = "13";


    /**
     * Passes the channel on to BusEvent(String, int) unchanged.
     */
    public FunctionEvent(String type, int channel) {
        super(type, channel);
    }

    public FunctionEvent(String type) {
        super(type);
    }
}
