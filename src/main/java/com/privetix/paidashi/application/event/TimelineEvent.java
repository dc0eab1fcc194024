/*
 * Request type for timeline updates, time changes, item activation and track item changes,
 * carrying the affected TrackItem and an extra object in public fields.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;

public class TimelineEvent extends AbsRequest {

    public static final String UPDATE = "Timeline_update";

    public static final String TIME_CHANGE = "Timeline_Time_Change";

    /**
     * 激活元素
     */
    public static final String ACTIVE_ITEM = "Timeline_Item_Active";

    /**
     * 取消激活元素
     */
    public static final String UNACTIVE_ITEM = "Timeline_Item_Unactive";

    /**
     * 当前选中的轨道所指向的数据模型
     */
    public final static String TRACK_ITEM_CHANGE = "Timeline_TrackItem_Change";

    public Object data;

    public TrackItem item;

    public TimelineEvent(String type, TrackItem item, Object data) {
        // Only the type goes to AbsRequest; the data object is stored only in this class's public
        // data field.
        super(type);
        this.item = item;
        this.data = data;
    }
}
