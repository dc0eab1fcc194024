/*
 * Bus event that can carry an Android Context, passed with an empty type string.
 */
package com.privetix.protocol.paidashi.event;

import android.content.Context;

import com.privetix.protocols.event.BusEvent;

public class PublishRequirementEvent extends BusEvent {
    public PublishRequirementEvent() {
    }

    public PublishRequirementEvent(Context context) {
        super("", context);
    }
}
