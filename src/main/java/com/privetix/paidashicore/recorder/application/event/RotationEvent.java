/*
 * Bus event with a single type constant, ROTATION_TYPE, and optional data; the no-argument
 * constructor leaves both at BaseRequest's defaults.
 */
package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.BaseRequest;

public class RotationEvent extends BaseRequest {

    public static final String ROTATION_TYPE = "RotationEvent_1";

    public RotationEvent(String type, Object data) {
        super(type, data);
    }

    public RotationEvent(String type) {
        super(type);
    }

    public RotationEvent() {

    }

}
