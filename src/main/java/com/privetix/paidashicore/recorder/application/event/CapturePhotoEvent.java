/*
 * Request event that CapturePhotoController posts with CAPTURE_PHOTO_TYPE and no data, asking for
 * a screenshot on a background thread; it reports itself as cacheable.
 */
package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class CapturePhotoEvent extends AbsRequest {

    public static final String CAPTURE_PHOTO_TYPE = "CaptruePhotoEvent_capture_photo";//截屏

    public CapturePhotoEvent(String type, Object data) {
        super(type, data);
    }

    public CapturePhotoEvent(String type) {
        super(type);
    }

    public CapturePhotoEvent() {

    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
