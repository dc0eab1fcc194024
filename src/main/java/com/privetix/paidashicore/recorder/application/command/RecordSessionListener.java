/*
 * Receives the recording session's start and stop callbacks and applies them to the shared fields
 * of the ScreenRecorderCommand it was built with. A start copies the output file and orientation
 * into the command, starts its timing and marks it RECORDING. A stop runs the command's finishing
 * step.
 */
package com.privetix.paidashicore.recorder.application.command;

import com.privetix.paidashicore.recorder.lollipop.RecordLogger;
import com.privetix.paidashicore.recorder.lollipop.RecordingSessionBase;
import com.privetix.paidashicore.util.StatisticsReporter;
import com.privetix.protocol.paidashi.data.RecorderStatus;

/**
 * The type Record session listener.
 */
 class RecordSessionListener implements RecordingSessionBase.SessionListener {
    /**
     * The Command.
     */
    final ScreenRecorderCommand command;

    /**
     * Instantiates a new Record session listener.
     *
     * @param command the command
     */
    RecordSessionListener(ScreenRecorderCommand command) {
        this.command = command;
    }

    @Override
    public void onStarted() {
        RecordLogger.logDebug("ScreenRecorderCommand", "onStart");
        // finishRecording later deletes or renames this file, so it has to be captured before any
        // stop callback arrives.
        command.outputFile = command.recordingSession.getOutputFile();
        command.orientation = command.recorderSettings.getReverseGravity();
        // Set just before the timers start so the first elapsed tick counts from this moment.
        command.lastTickMillis = System.currentTimeMillis();
        command.startTimers();
        command.setStatus(RecorderStatus.RECORDING);
        command.recordingManager.startRecording(command.orientation);
        command.recordingSession.setWaterRotation(command.recorderSettings.getRotationDegrees());

        StatisticsReporter.reportStatisticsEvent("record_video_no_root_start");
        RecordLogger.logDebug("ScreenRecorderCommand", "start record successfully");
    }

    @Override
    public void onStopped() {
        RecordLogger.logDebug("ScreenRecorderCommand", "onStop");
        // A stop in any other status, such as IDLE or CANCEL, finishes nothing.
        if ((command.status.equals(RecorderStatus.PAUSED) || command.status.equals(RecorderStatus.RECORDING))) {
            command.finishRecording();
        }
    }
}
