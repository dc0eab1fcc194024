/*
 * Recording actions the recorder bar's notification handling drives, with retryStart being what
 * the capture action calls.
 */
package com.privetix.paidashi.presentation.recorderbar;

public interface RecorderBarListener {
    void startRecording();

    void stopRecording();

    void resumeRecording();

    void pauseRecording();

    void retryStart();

    void cancelRecording();
}
