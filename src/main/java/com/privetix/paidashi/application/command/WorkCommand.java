package com.privetix.paidashi.application.command;

/**
 * Serves WorkEvent on the Bus through WorkPublishHandler.
 */
public class WorkCommand extends HandlerCommand {
}
