/*
 * Task registry that maps fixed integer ids to task classes through the inherited register(id,
 * class). It uses the same ids as TestShareTaskQueue but registers the Goplay share task classes.
 * Code that looks tasks up by id therefore runs the Goplay tasks when this registry is bound.
 * registerTasks() must be called once before use, as GoplayTaskQueueModule does.
 */
package com.privetix.system.beans.taskqueue.share;

import com.privetix.framework.tools.taskqueue.abs.TaskTypeRegistry;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

public class GoplayShareTaskQueue extends TaskTypeRegistry {
    private static final int TASK_QUEUE_ID = 100;
    private static final int FACEBOOK_TASK_ID = 1;
    private static final int TWITTER_TASK_ID=2;
    private static final int YOUTUBE_TASK_ID=3;

    public void registerTasks() {
        // Id 100 goes to the generic TaskQueue class, and ids 1 to 3 go to the three share task
        // classes below.
        register(TASK_QUEUE_ID, TaskQueue.class);
        register(FACEBOOK_TASK_ID, GoplayFacebookShareTask.class);
        register(TWITTER_TASK_ID, GoplayTwitterShareTask.class);
        register(YOUTUBE_TASK_ID, GoplayYoutubeShareTask.class);
    }
}
