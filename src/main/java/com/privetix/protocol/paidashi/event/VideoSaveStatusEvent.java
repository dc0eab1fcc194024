/*
 * Bus event built untyped or with a type string, with save success and save failure as the defined
 * types.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class VideoSaveStatusEvent extends BusEvent {
    public static final String SAVE_SUCCESS = "save_success";
    public static final String SAVE_FAILED = "save_failed";

    public VideoSaveStatusEvent() {
        super();
    }

    public VideoSaveStatusEvent(String str) {
        super(str);
    }
}
