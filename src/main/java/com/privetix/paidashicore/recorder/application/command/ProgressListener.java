package com.privetix.paidashicore.recorder.application.command;

import com.privetix.paidashicore.recording.RotationRecorder;

/**
 * The type Progress listener.
 */
 class ProgressListener implements RotationRecorder.RotationListener {
    /**
     * The Command.
     */
    final ScreenRecorderCommand command;

    /**
     * Instantiates a new Progress listener.
     *
     * @param command the command
     */
    ProgressListener(ScreenRecorderCommand command) {
        this.command = command;
    }

    @Override
    public void onRotationChanged(int rotation) {
        // encoder stays null until prepareRecorder runs. Session-path watermark rotation is set in
        // onEvent instead.
        if (command.encoder != null) {
            command.encoder.setWatermarkOrientation(rotation);
        }
    }
}
