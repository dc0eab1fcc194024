package com.privetix.paidashicore.recorder.application.command;

import com.privetix.paidashicore.recorder.application.event.AuthEvent;

/**
 * The type Auth retry task.
 */
 class AuthRetryTask implements Runnable {
    /**
     * The Command.
     */
    final ScreenRecorderCommand command;
    /**
     * The Event.
     */
    final AuthEvent event;

    /**
     * Instantiates a new Auth retry task.
     *
     * @param command the command
     * @param event   the event
     */
    AuthRetryTask(ScreenRecorderCommand command, AuthEvent event) {
        this.command = command;
        this.event = event;
    }

    @Override
    public void run() {
        // Runs after the delay with the granted code and data. startRecordAuthorized itself
        // ignores it unless the status allows a start.
        command.startRecordAuthorized(event.getResultCode(), event.getIntent());
    }
}
