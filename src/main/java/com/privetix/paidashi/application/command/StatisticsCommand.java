package com.privetix.paidashi.application.command;

/**
 * Serves StatisticsEvent on the Bus through StatisticsEventHandler.
 */
public class StatisticsCommand extends HandlerCommand {
}
