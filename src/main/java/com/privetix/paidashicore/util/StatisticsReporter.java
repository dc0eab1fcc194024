/*
 * Posts a StatisticsEvent named onStatisticsEvent with the given type on MvcEventBus; subscribers
 * decide what to record.
 */
package com.privetix.paidashicore.util;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.application.event.StatisticsEvent;

public class StatisticsReporter {

    public static void reportStatisticsEvent(String type) {
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", type));
    }
}
