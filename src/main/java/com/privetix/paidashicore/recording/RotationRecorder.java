/*
 * Logs rotation changes during a recording as rotation and time pairs, starting with the initial
 * rotation at time 0, and tells an optional listener about each change. Stopping and resuming keep
 * the history, and only startRecording clears it. toString renders the history as space-separated
 * rotation,time pairs.
 */
package com.privetix.paidashicore.recording;

import java.util.ArrayList;
import java.util.List;

public class RotationRecorder {

    private boolean recording;

    private RotationListener listener;

    public interface RotationListener {
        void onRotationChanged(int degrees);
    }


    /**
     * Each entry is {rotation, time}, and getHistory hands out this live list.
     */
    private List<int[]> history = new ArrayList<int[]>();

    /**
     * Kept across stop and resume, so a rotation equal to the one before a pause is not logged
     * again.
     */
    public int lastRotation = 0;

    /**
     * Returns true only when an entry was added. Calls made while stopped, or with an unchanged
     * rotation, are ignored and return false.
     */
    public boolean recordRotation(int time, int rotation) {
        if (recording && rotation != lastRotation) {

            history.add(new int[]{rotation, time});
            lastRotation = rotation;

            if (listener != null) {
                listener.onRotationChanged(rotation);
            }

            return true;
        }
        return false;
    }

    public void startRecording(int rotation) {
        clearHistory();
        history.add(new int[]{rotation, 0});
        lastRotation = rotation;
        recording = true;
    }

    public void resumeRecording() {
        recording = true;
    }

    public void stopRecording() {
        recording = false;
    }

    private void clearHistory() {
        history.clear();
    }

    public List<int[]> getHistory() {
        return history;
    }

    @Override
    public String toString() {
        // Example: entries {0,0} and {90,1500} give "0,0 90,1500".
        if (history.isEmpty()) {
            return "";
        } else {
            boolean first = true;
            StringBuilder sb = new StringBuilder();
            for (int[] ints : history) {
                int rotation = ints[0];
                int time = ints[1];
                if (!first) {
                    sb.append(" ");
                }
                first = false;
                sb.append(rotation);
                sb.append(",");
                sb.append(time);
            }
            return sb.toString();
        }
    }

    public void setListener(RotationListener listener) {
        this.listener = listener;
    }
}
