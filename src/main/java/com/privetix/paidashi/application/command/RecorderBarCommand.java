package com.privetix.paidashi.application.command;

/**
 * Serves RecorderBarEvent on the Bus through RecorderBarEventHandler.
 */
public class RecorderBarCommand extends HandlerCommand {
}
