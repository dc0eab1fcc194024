/*
 * Request type with one type constant for the camera-recording state, built with or without a data
 * object.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class CameraEvent extends AbsRequest {

    /** 正在录像事件 */
    public final static String CAMERA_IS_RECORDING = "camera_is_recordering";

    public CameraEvent(String type) {
        super(type);
    }

    public CameraEvent(String type, Object data) {
        super(type, data);
    }

}
