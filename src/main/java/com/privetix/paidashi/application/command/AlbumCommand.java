package com.privetix.paidashi.application.command;

/**
 * Serves AlbumEvent on the Bus through AlbumCreateHandler.
 */
public class AlbumCommand extends HandlerCommand {
}
