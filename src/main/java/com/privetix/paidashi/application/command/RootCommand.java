package com.privetix.paidashi.application.command;

/**
 * Serves RootEvent on the Bus through RootEventHandler.
 */
public class RootCommand extends HandlerCommand {
}
