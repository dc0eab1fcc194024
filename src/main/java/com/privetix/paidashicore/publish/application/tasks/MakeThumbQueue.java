/*
 * Queues five thumbnail tasks that render one origin image into fixed-name JPEG files under a
 * target directory. Each task has its own width and height and shares the degree and mode. The
 * resulting paths stay in package-visible fields so other code in the package can locate the
 * outputs.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

public class MakeThumbQueue extends TaskQueue {
    String thumbLieyouPath;
    String thumbPath;
    String thumbMiddlePath;
    String thumbSmallPath;
    String thumb400Path;

    private MakeThumbQueue() {
    }

    public MakeThumbQueue(Context context, String originPath, String targetPath, int degree, int mode) {
        super(context);

        // Names are appended with no separator, so targetPath must already end with one.
        thumbLieyouPath = targetPath + "thumb_lieyou.jpg";
        thumbPath = targetPath + "thumb.jpg";
        thumbMiddlePath = targetPath + "thumb_middle.jpg";
        thumbSmallPath = targetPath + "thumb_small.jpg";
        thumb400Path = targetPath + "thumb_400.jpg";

        // The first task passes 0 for both width and height; all five tasks report
        // THUMB_GENERATE_FAILED on error.
        MakeThumbTask lieyouTask = new MakeThumbTask(context, "", originPath, thumbLieyouPath, degree, 0, 0, mode, ErrorCodes.THUMB_GENERATE_FAILED);
        MakeThumbTask task120x87 = new MakeThumbTask(context, "", originPath, thumbPath, degree, 120, 87, mode, ErrorCodes.THUMB_GENERATE_FAILED);
        MakeThumbTask task90x65 = new MakeThumbTask(context, "", originPath, thumbMiddlePath, degree, 90, 65, mode, ErrorCodes.THUMB_GENERATE_FAILED);
        MakeThumbTask task41x30 = new MakeThumbTask(context, "", originPath, thumbSmallPath, degree, 41, 30, mode, ErrorCodes.THUMB_GENERATE_FAILED);
        MakeThumbTask task400x300 = new MakeThumbTask(context, "", originPath, thumb400Path, degree, 400, 300, mode, ErrorCodes.THUMB_GENERATE_FAILED);
        // Tasks go into the queue in this order, each added with the same second argument of 1.
        addTask(lieyouTask, 1);
        addTask(task120x87, 1);
        addTask(task90x65, 1);
        addTask(task41x30, 1);
        addTask(task400x300, 1);

    }

}
