/*
 * Result event for a screenshot request. It is tagged with one of three type strings and carries
 * an int value and optional data. CapturePhotoController reads the type, and for the success type
 * it reads the data as a String.
 */
package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.BaseRequest;

public class CapturePhotoCallBackEvent extends BaseRequest {

    public static final String CAPTURE_DONE_TYPE = "1";//截图完成
    public static final String CAPTURE_ERROR_TYPE = "CapturePhotoCallBackEvent_captureError";//截屏出错
    public static final String CAPTURE_SUCCESS_TYPE = "CapturePhotoCallBackEvent_captrueSuccess";//截屏成功

    private int value;

    public CapturePhotoCallBackEvent(String type, int value) {
        super(type);
        this.value = value;
    }

    public CapturePhotoCallBackEvent(String type, int value, Object data) {
        super(type, data);
        this.value = value;
    }

    /**
     * Leaves type and data at BaseRequest's defaults and value at 0.
     */
    public CapturePhotoCallBackEvent() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
