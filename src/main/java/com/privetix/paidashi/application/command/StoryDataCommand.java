package com.privetix.paidashi.application.command;

/**
 * Serves StoryDataRequest on the Bus through ContextInjectTarget.
 */
public class StoryDataCommand extends HandlerCommand {
}
