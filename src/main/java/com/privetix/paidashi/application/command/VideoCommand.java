package com.privetix.paidashi.application.command;

/**
 * Serves VideoEvent on the Bus through VideoListHandler.
 */
public class VideoCommand extends HandlerCommand {
}
