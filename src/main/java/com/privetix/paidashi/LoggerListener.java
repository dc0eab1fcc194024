/*
 * Forwards each log line from the LogServer to the event bus as an onLoggerEvent statistics event,
 * with the line as the key and the fixed value 108.
 */
package com.privetix.paidashi;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.media.download.LogServer;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;

class LoggerListener implements LogServer.LogListener {
    final StartRecorderTask task;

    LoggerListener(StartRecorderTask task) {
        this.task = task;
    }

    @Override
    public void onLogLine(String line) {
        LabelPair labelPair = new LabelPair();
        labelPair.valueText = "108";
        labelPair.keyText = line;
        MvcEventBus.post(new StatisticsEvent("onLoggerEvent", labelPair));
    }
}
