/*
 * Defers a granted screen-capture answer: when run, it passes the stored AuthEvent's result code
 * and intent to CapturePhotoCommand.startScreenCaptureSession.
 */
package com.privetix.paidashicore.recorder.application.command;

import com.privetix.paidashicore.recorder.application.event.AuthEvent;

class AuthEventRunnable implements Runnable {
    final CapturePhotoCommand owner;
    final AuthEvent event;


    @Override
    public void run() {
        owner.startScreenCaptureSession(event.getResultCode(), event.getIntent());
    }

    AuthEventRunnable(final CapturePhotoCommand owner, final AuthEvent event) {
        this.owner = owner;
        this.event = event;
    }
}
