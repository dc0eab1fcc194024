/*
 * Bus event carrying publish or statistics data, with getData narrowed to StatisticsData.
 */
package com.privetix.protocol.paidashi.event;

import android.support.annotation.Keep;

import com.privetix.protocol.paidashi.data.PublishData;
import com.privetix.protocol.paidashi.data.StatisticsData;
import com.privetix.protocols.event.BusEvent;

@Keep
public class DataStatisticsEvent extends BusEvent
{
    public static final String PUBLISH_SUCCESS = "publish_success";
    public static final String PUBLISH_START = "publish_start";

    public DataStatisticsEvent(){}

    /**
     * The PublishData goes in the same data slot that getData below casts to StatisticsData.
     */
    public DataStatisticsEvent(String type, String token, PublishData publishData) {
        super(type, token, publishData);
    }

    public DataStatisticsEvent(String type, String token, StatisticsData data) {
        super(type, token, data);
    }

    /**
     * The cast returns null unchanged and throws ClassCastException for data of another type.
     */
    @Override
    public StatisticsData getData() {
        return (StatisticsData) super.getData();
    }
}
