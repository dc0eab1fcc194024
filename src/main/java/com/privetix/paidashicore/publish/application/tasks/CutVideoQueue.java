/*
 * Builds a queue of cut tasks over one origin video, one per target path, taking the delay and
 * duration at the same index as each target.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.system.beans.taskqueue.impl.TaskQueue;

public class CutVideoQueue extends TaskQueue {

    private CutVideoQueue() {
    }

    public CutVideoQueue(Context context, String originPath, String[] targetPaths, String thumbPath, int[] delays, int[] durations, int mode, boolean hasAudio) {
        super(context);
        // targetPaths needs at least one entry, and delays and durations need at least as many
        // entries as targetPaths. A single target is queued with flag 0; several targets are each
        // queued with flag 1.
        if (targetPaths.length < 2) {
            CutVideoTask task = new CutVideoTask(context, "", originPath, targetPaths[0], thumbPath, delays[0], durations[0], 0, mode, hasAudio);
            addTask(task, 1);
        } else {
            for (int index = 0; index < targetPaths.length; index++) {
                CutVideoTask task = new CutVideoTask(context, "", originPath, targetPaths[index], thumbPath, delays[index]
                        , durations[index], 1, mode, hasAudio);
                addTask(task, 1);
            }
        }
    }

}
