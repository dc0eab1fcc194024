package com.privetix.paidashi.application.command;

/**
 * Serves PhotoEvent on the Bus through PhotoEventHandler.
 */
public class PhotoCommand extends HandlerCommand {
}
