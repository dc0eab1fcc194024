package com.privetix.paidashi.application.command;

/**
 * Serves MediaEvent on the Bus through MediaEventHandler.
 */
public class MediaCommand extends HandlerCommand {
}
