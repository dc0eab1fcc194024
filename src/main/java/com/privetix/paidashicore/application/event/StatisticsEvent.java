package com.privetix.paidashicore.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * A statistics or log record for the statistics handler. type says what the data is:
 * "onStatisticsEvent" with an event name, "onLoggerEvent" with label pairs, "export_success",
 * "publish_success" and "record_success" with a Bundle of details.
 */
public class StatisticsEvent extends AbsRequest {

    public StatisticsEvent(String type) {
        super(type);
    }

    public StatisticsEvent(String type, Object data) {
        super(type, data);
    }
}
