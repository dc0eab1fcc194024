/*
 * Pauses the owning ScreenRecorderCommand when the screen turns off and resumes it when the screen
 * turns on; unlock and system-dialog closes are only logged.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The type Screen state receiver.
 */
 class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * The Command.
     */
    final ScreenRecorderCommand command;

    /**
     * Instantiates a new Screen state receiver.
     *
     * @param command the command
     */
    ScreenStateReceiver(ScreenRecorderCommand command) {
        this.command = command;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ScreenRecorderCommand", "onReceive");
        final String action = intent.getAction();

        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // resumeRecording acts only while PAUSED, so this also resumes a recording that was
            // paused by request, not only one paused by screen-off.
            command.resumeRecording();
            Log.d("ScreenRecorderCommand", "screen on");

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // pauseRecording acts only while RECORDING, so a screen-off while idle or already
            // paused changes nothing.
            command.pauseRecording();
            Log.d("ScreenRecorderCommand", "screen off");

        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Log.d("ScreenRecorderCommand", "screen unlock");

        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            Log.i("ScreenRecorderCommand", " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
        }
    }
}
