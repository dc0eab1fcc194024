/*
 * A request whose type is a string, such as one of the constants below, together with the Addon it
 * concerns. The addon is set once at construction and can only be read afterwards.
 */
package com.privetix.paidashicore.story.event;

import com.privetix.framework.mvc.core.BaseRequest;
import com.privetix.paidashicore.story.domain.base.Addon;

public class StoryEvent extends BaseRequest {

    public static final String MEDIA_READY = "media_ready";
    public static final String VIDEOHEDER_TEXT = "Timeline_videoheader_text";
    public static final String CLEAR_EVENT = "clear_event";
    public static final String ACTIVE_ADDON = "active_addon";
    private Addon mAddon;

    public Addon getAddon() {
        return mAddon;
    }

    public StoryEvent(String type, Addon addon) {
        super(type);
        mAddon = addon;
    }

}
