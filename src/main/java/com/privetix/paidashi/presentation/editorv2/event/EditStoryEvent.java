/*
 * A framework request that carries a source id and, when the two-argument constructor is used, a
 * track type for the story editor.
 */
package com.privetix.paidashi.presentation.editorv2.event;

import com.privetix.framework.mvc.core.BaseRequest;
import com.privetix.paidashi.presentation.timeline.TrackType;

public class EditStoryEvent extends BaseRequest {

    public static final String TYPE_PRIMARY = "1";

    public static final String TYPE_SECONDARY = "2";

    public static final String TYPE_TERTIARY = "3";

    /**
     * Null when the event is built with the one-argument constructor.
     */
    private TrackType trackItem;

    public EditStoryEvent(String sourceId) {
        super(sourceId);
    }

    public EditStoryEvent(String sourceId, TrackType item) {
        super(sourceId);
        this.trackItem = item;

    }

    public TrackType getTrackItem() {
        return trackItem;
    }
}
