package com.privetix.paidashi.application.command;

/**
 * Serves CameraEvent on the Bus through CustomCameraCommand.
 */
public class CameraCommand extends HandlerCommand {
}
